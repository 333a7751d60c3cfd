/*
 * Click handler on a journey row's container that opens the guide's user detail screen, using the
 * user info captured at bind time.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyListBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class UserInfoClickListener
    implements View.OnClickListener
{
    final JourneyListAdapter adapter;
    final JourneyListBean.DatasEntity.ProdlistEntity.UserinfoEntity userInfo;

    UserInfoClickListener(JourneyListAdapter adapter, JourneyListBean.DatasEntity.ProdlistEntity.UserinfoEntity userInfo)
    {
        this.adapter = adapter;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View view)
    {
        //进入用户详情界面
        Intent intent = new Intent(view.getContext(),
                UserDetailActivity.class);
        // UserDetailActivity reads these two extras. JourneyListUserDetailClickListener and the local list
        // listeners pass the same keys.
        intent.putExtra("uid", userInfo.uid);
        intent.putExtra("username", userInfo.username);
        // The activity is started from the clicked view's context, so the listener keeps no
        // context of its own.
        view.getContext().startActivity(intent);
    }
}
