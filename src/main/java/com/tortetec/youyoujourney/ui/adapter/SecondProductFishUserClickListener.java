/*
 * Logs a Umeng event, then opens UserDetailActivity for the user of a HomeSecondProductAdapter
 * product, taking uid and username straight from the product.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.umeng.analytics.MobclickAgent;

class SecondProductFishUserClickListener implements View.OnClickListener {

    final HomeSecondProductAdapter adapter;
    final HomeBean.DatasBean.ProdlistBean product;

    SecondProductFishUserClickListener(HomeSecondProductAdapter adapter, HomeBean.DatasBean.ProdlistBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {

        MobclickAgent.onEvent(v.getContext(), "ClickRecommendFish");

        // Started from the clicked view's context, as the other user-detail listeners here are.
        Intent intent1 = new Intent(v.getContext(), UserDetailActivity.class);
        intent1.putExtra("uid", product.uid);
        intent1.putExtra("username", product.username);
        v.getContext().startActivity(intent1);
    }
}
