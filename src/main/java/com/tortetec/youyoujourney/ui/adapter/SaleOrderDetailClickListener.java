/*
 * On click, opens UserSaleOrderDetailActivity2 from the adapter's activity for the bound order. It
 * passes only the order number, under the key orderNo, and no other order field.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.UserJoinBean.Order;
import com.tortetec.youyoujourney.ui.activity.product.UserSaleOrderDetailActivity2;

class SaleOrderDetailClickListener implements View.OnClickListener {
    final UserHasSaleFragmentAdapter adapter;
    final Order order;

    SaleOrderDetailClickListener(UserHasSaleFragmentAdapter userHasSaleFragmentAdapter, Order orderNo) {
        adapter = userHasSaleFragmentAdapter;
        order = orderNo;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        intent = new Intent(adapter.activity,
                UserSaleOrderDetailActivity2.class);
        intent.putExtra("orderNo", order.orderno);
        adapter.activity.startActivity(intent);
    }
}
