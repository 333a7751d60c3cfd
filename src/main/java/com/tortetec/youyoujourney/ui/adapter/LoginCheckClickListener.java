/*
 * Follow button handler for journey rows that makes sure a user is signed in before letting the
 * follow view toggle.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class LoginCheckClickListener
  implements View.OnClickListener
{
  final JourneyListAdapter adapter;
  final JourneyViewHolder holder;

  LoginCheckClickListener(JourneyListAdapter adapter, JourneyViewHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }
  
  @Override
  public void onClick(View view)
  {
    // Refreshing the adapter field means later binds pass the new id into setFollowInfo.
    adapter.userId = SharedPrefs.getStringPref("userid","");
    if (TextUtils.isEmpty(adapter.userId))
    {
      AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
      return;
    }
    // The id just read is given to the follow view before the toggle, replacing the one set at
    // bind time.
    holder.followView.setUserId(adapter.userId);
    holder.followView.toggleFollow();
  }
}
