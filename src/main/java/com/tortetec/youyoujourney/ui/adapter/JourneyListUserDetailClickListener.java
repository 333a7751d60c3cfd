/*
 * Click handler on a journey row's avatar that opens the user detail screen for the bound guide.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyListBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class JourneyListUserDetailClickListener
    implements View.OnClickListener
{
    final JourneyListAdapter adapter;
    final JourneyListBean.DatasEntity.ProdlistEntity.UserinfoEntity userInfo;

    JourneyListUserDetailClickListener(JourneyListAdapter adapter, JourneyListBean.DatasEntity.ProdlistEntity.UserinfoEntity userInfo)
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
        // Both extras come from the user info captured at bind time. The activity is started from
        // the clicked view's context, so no activity reference is stored.
        intent.putExtra("uid", userInfo.uid);
        intent.putExtra("username", userInfo.username);
        view.getContext().startActivity(intent);
    }
}
