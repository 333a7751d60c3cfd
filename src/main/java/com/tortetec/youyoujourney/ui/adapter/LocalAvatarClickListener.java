/*
 * Click handler on a local user's avatar that opens that user's detail screen with uid and
 * username extras.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.LocalListBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class LocalAvatarClickListener
  implements View.OnClickListener
{
  final LocalListAdapter adapter;
  final LocalListBean.DatasEntity.LocallistEntity entity;

  LocalAvatarClickListener(LocalListAdapter adapter, LocalListBean.DatasEntity.LocallistEntity entity)
  {
    this.adapter = adapter;
    this.entity = entity;
  }
  
  @Override
  public void onClick(View view)
  {
    // The intent is built and started from the clicked view's context, so this listener needs no
    // activity reference. The entity is the one captured at bind time.
    Intent intent = new Intent(view.getContext(), UserDetailActivity.class);
    intent.putExtra("uid", entity.uid);
    intent.putExtra("username", entity.username);
    view.getContext().startActivity(intent);
  }
}
