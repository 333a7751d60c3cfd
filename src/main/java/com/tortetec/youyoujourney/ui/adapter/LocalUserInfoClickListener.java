/*
 * Click handler for a whole local user row that opens the user detail screen for the entity
 * captured at bind time.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.LocalListBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class LocalUserInfoClickListener
  implements View.OnClickListener
{
  final LocalListAdapter adapter;
  final LocalListBean.DatasEntity.LocallistEntity entity;

  LocalUserInfoClickListener(LocalListAdapter adapter, LocalListBean.DatasEntity.LocallistEntity entity)
  {
    this.adapter = adapter;
    this.entity = entity;
  }
  
  @Override
  public void onClick(View view)
  {
    // The activity is started from the clicked view's context, with the same uid and username keys
    // the avatar listener uses.
    Intent i = new Intent(view.getContext(), UserDetailActivity.class);
    i.putExtra("uid", entity.uid);
    i.putExtra("username", entity.username);
    view.getContext().startActivity(i);
  }
}
