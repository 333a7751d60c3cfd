/*
 * Opens UserDetailActivity using the nested user-info object of a HomeSecondProductAdapter
 * product, not the product's own uid and username fields.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class SecondProductUserInfoClickListener implements View.OnClickListener {

    final HomeSecondProductAdapter adapter;
    final HomeBean.DatasBean.ProdlistBean.UserinfoBean userInfo;

    SecondProductUserInfoClickListener(HomeSecondProductAdapter adapter, HomeBean.DatasBean.ProdlistBean.UserinfoBean userInfo) {
        this.adapter = adapter;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        // No analytics event is logged on this path, unlike the fish-user listener for the same
        // adapter.
        Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
        intent.putExtra("uid", userInfo.uid);
        intent.putExtra("username", userInfo.username);
        v.getContext().startActivity(intent);
    }
}
