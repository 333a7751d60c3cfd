/*
 * Handles the first button on the buyer's order detail page by comparing its trimmed label with
 * string resources. The pay label opens PayOrderActivity filled from the activity's trade. The
 * delete label opens the confirm dialog. The comment, refund and any unmatched labels do nothing.
 * The label is the only state that picks the branch, so the activity must set btn_one's text to
 * one of these resources.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.order.PayOrderActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class UserBuyOrderDetailButtonOneListener implements View.OnClickListener {
    final UserBuyOrderDetailActivity2 activity;
    UserBuyOrderDetailButtonOneListener(UserBuyOrderDetailActivity2 userBuyOrderDetailActivity2) {
        this.activity = userBuyOrderDetailActivity2;
    }
    @Override
    public void onClick(View view) {
        // Comment and refund labels stop at this guard with no action taken.
        if (!AppUtils.getStringRes(R.string.pay_to_commend).equals(this.activity.btn_one.getText().toString().trim()) && !AppUtils.getStringRes(R.string.pay_refund).equals(this.activity.btn_one.getText().toString().trim())) {
            if (AppUtils.getStringRes(R.string.pay_go_to_pay).equals(this.activity.btn_one.getText().toString().trim())) {
                Intent intent = new Intent();
                intent.setClass(this.activity, PayOrderActivity.class);
                intent.putExtra("order_id", this.activity.trade.orderno);
                intent.putExtra("order_name", this.activity.trade.productname);
                // order_date and startDate are built the same way: the formatted start date, a
                // space, then the start time.
                intent.putExtra("order_date", CommonUtils.formatDate(this.activity.trade.startdate) + " " + this.activity.trade.starttime);
                intent.putExtra("order_total_money", this.activity.trade.acttotalmoney);
                // True for any type other than the string "1", including a null type.
                intent.putExtra("isService", !"1".equals(this.activity.trade.type));
                intent.putExtra("startDate", CommonUtils.formatDate(this.activity.trade.startdate) + " " + this.activity.trade.starttime);
                intent.putExtra("endDate", CommonUtils.formatDate(this.activity.trade.enddate) + " " + this.activity.trade.endtime);
                intent.putExtra("peopleCount", this.activity.trade.adultnumber);
                intent.putExtra("contactName", this.activity.trade.linkman);
                intent.putExtra("contactPhone", this.activity.trade.linkmobile);
                intent.putExtra("contactNote", this.activity.trade.meno);
                intent.putExtra("totalMoney", this.activity.trade.totalmoney);
                // True when discountsum parses to a nonzero int. For example, "5" gives true and
                // "0" gives false.
                intent.putExtra("canUseDiscount", CommonUtils.parseIntSafe(this.activity.trade.discountsum) != 0);
                intent.putExtra("discountSum", this.activity.trade.discountsum);
                this.activity.startActivity(intent);
            } else if (AppUtils.getStringRes(R.string.dl_delete).equals(this.activity.btn_one.getText().toString().trim())) {
                // Passes true with the order number. The second button's cancel path passes false
                // to the same method.
                this.activity.showConfirmDialog(true, this.activity.trade.orderno);
            }
        }
    }
}
