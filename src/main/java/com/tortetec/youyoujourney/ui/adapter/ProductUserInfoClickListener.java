/*
 * Opens UserDetailActivity using a product's nested user-info object, not the uid and username
 * fields on the product itself.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class ProductUserInfoClickListener implements View.OnClickListener {

    final HomeProductAdapter adapter;
    final HomeBean.DatasBean.ProdlistBean.UserinfoBean userInfo;

    ProductUserInfoClickListener(HomeProductAdapter adapter, HomeBean.DatasBean.ProdlistBean.UserinfoBean userInfo) {
        this.adapter = adapter;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        // userInfo is fixed at construction, so a row rebound to another product needs a new
        // listener to open the right user.
        Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
        intent.putExtra("uid", userInfo.uid);
        intent.putExtra("username", userInfo.username);
        v.getContext().startActivity(intent);
    }
}
