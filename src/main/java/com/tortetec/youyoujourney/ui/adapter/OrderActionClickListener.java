/*
 * Handles the action button on a sold-order row and picks the screen to open by comparing the
 * button's current text with two string resources. If the text equals order_btn_left_2,
 * UserToCommentActivity opens with the order's product, price, time, picture and contact fields as
 * extras. If it equals order_btn_left_4, UserToConfirmOrderActivity opens with only the order
 * number. Any other text does nothing.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserJoinBean.Order;
import com.tortetec.youyoujourney.ui.activity.user.UserToCommentActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserToConfirmOrderActivity;
import com.tortetec.youyoujourney.ui.adapter.UserHasSaleFragmentAdapter$OrderViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class OrderActionClickListener implements View.OnClickListener {
    final UserHasSaleFragmentAdapter adapter;
    final UserHasSaleFragmentAdapter$OrderViewHolder holder;
    final Order order;

    OrderActionClickListener(UserHasSaleFragmentAdapter userHasSaleFragmentAdapter, UserHasSaleFragmentAdapter$OrderViewHolder orderViewHolder, Order orderNo) {
        adapter = userHasSaleFragmentAdapter;
        holder = orderViewHolder;
        order = orderNo;
    }

    @Override
    public void onClick(View v) {
        // The label is trimmed before the comparison, so whitespace around the text in the view
        // does not change which branch runs.
        if (AppUtils.getStringRes(R.string.order_btn_left_2).equals(holder.tv_one.getText().toString().trim())) {
            Intent intent = new Intent(adapter.activity,
                    UserToCommentActivity.class);
            intent.putExtra("product_id", order.pid);
            intent.putExtra("order_no", order.orderno);
            intent.putExtra("product_name", order.productname);
            // The formatted start date and the raw start time are joined by a single space.
            intent.putExtra("product_time", CommonUtils.formatDate(order.startdate)
                    + " " + order.starttime);
            intent.putExtra("product_price", order.totalmoney);
            intent.putExtra("product_pic", order.mainphoto);
            intent.putExtra("product_user_name", order.linkman);
            intent.putExtra("product_user_phone", order.linkmobile);
            intent.putExtra("product_user_yyid", order.linkyyid);
            intent.putExtra("user_id", order.uid);
            adapter.activity.startActivity(intent);

        } else if (AppUtils.getStringRes(R.string.order_btn_left_4).equals(holder.tv_one.getText().toString().trim())) {
            Intent intent = new Intent(adapter.activity, UserToConfirmOrderActivity.class);
            // This screen reads the key orderNo in camel case, unlike the snake_case keys above,
            // so the receiving screen has to use the matching name.
            intent.putExtra("orderNo", order.orderno);
            adapter.activity.startActivity(intent);
        }
    }
}
