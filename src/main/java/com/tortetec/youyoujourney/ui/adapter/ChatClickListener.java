/*
 * Click handler on a local-list row that opens a chat with that row's user. Guests are sent to
 * login first, and a chat with oneself is refused.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.LocalListBean;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;

class ChatClickListener
  implements View.OnClickListener
{
  final LocalListAdapter adapter;
  final LocalListBean.DatasEntity.LocallistEntity entity;

  ChatClickListener(LocalListAdapter adapter, LocalListBean.DatasEntity.LocallistEntity entity)
  {
    this.adapter = adapter;
    this.entity = entity;
  }
  
  @Override
  public void onClick(View view)
  {
    // The id is read from preferences on every click, so a login made after binding takes effect
    // at once.
    String userId = SharedPrefs.getStringPref("userid", "");
    if (TextUtils.isEmpty(userId))
    {
      AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
      return;
    }
    // The signed-in id is compared with the row's uid, and a match shows a toast and stops.
    if (userId.equals(entity.uid))
    {
      ToastUtils.showBottomShortToast(AppUtils.getAppContext(),"本人不能聊天");
      return;
    }
    Intent intent = new Intent(AppUtils.getAppContext(), ChatActivity.class);
    intent.putExtra("username", entity.username);
    // The userId extra carries the entity's mobile value, while the uid extra carries its uid.
    intent.putExtra("userId", entity.mobile);
    intent.putExtra("uid", entity.uid);
    AppUtils.startIntentSafely(intent);
  }
}
