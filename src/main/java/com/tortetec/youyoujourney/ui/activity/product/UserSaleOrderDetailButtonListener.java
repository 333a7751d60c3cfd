/*
 * Handles the first button on the seller's order detail page by matching its label against string
 * resources. The comment label opens UserToCommentActivity with the product and contact details,
 * and the confirm label opens UserToConfirmOrderActivity with the order number. Any other label
 * does nothing. All data comes from the TradeEntity captured when the listener was built.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.OrderDetailBean.TradeEntity;
import com.tortetec.youyoujourney.ui.activity.user.UserToCommentActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserToConfirmOrderActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class UserSaleOrderDetailButtonListener implements View.OnClickListener {
    final UserSaleOrderDetailActivity2 activity;
    final TradeEntity entity;

    UserSaleOrderDetailButtonListener(UserSaleOrderDetailActivity2 userSaleOrderDetailActivity2, TradeEntity tradeEntity) {
        this.activity = userSaleOrderDetailActivity2;
        this.entity = tradeEntity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Unlike the buyer page, the label is not trimmed, so surrounding spaces prevent a match.
        if (AppUtils.getStringRes(R.string.pay_to_commend).equals(this.activity.btn_one.getText().toString())) {
            intent = new Intent(this.activity, UserToCommentActivity.class);
            intent.putExtra("product_id", this.entity.pid);
            intent.putExtra("order_no", this.entity.orderno);
            intent.putExtra("product_name", this.entity.productname);
            // Joins the formatted start date and the start time with a space.
            intent.putExtra("product_time", CommonUtils.formatDate(this.entity.startdate) + " " + this.entity.starttime);
            intent.putExtra("product_price", this.entity.totalmoney);
            intent.putExtra("product_pic", this.entity.mainphoto);
            intent.putExtra("product_user_name", this.entity.linkman);
            intent.putExtra("product_user_phone", this.entity.linkmobile);
            intent.putExtra("product_user_yyid", this.entity.linkyyid);
            intent.putExtra("user_id", this.entity.uid);
            // Both branches use request code 51, so the activity's result handling cannot tell
            // them apart by code.
            this.activity.startActivityForResult(intent, 51);
        } else if (AppUtils.getStringRes(R.string.pay_to_confrim).equals(this.activity.btn_one.getText().toString())) {
            intent = new Intent(this.activity, UserToConfirmOrderActivity.class);
            intent.putExtra("orderNo", this.entity.orderno);
            this.activity.startActivityForResult(intent, 51);
        }
    }
}
