/*
 * Opens the reply screen for one evaluation, passing its replyflag as "type" and the whole Eval as
 * "item".
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.ui.activity.user.UserReplyCustomerActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class EvalReplyClickListener implements View.OnClickListener {
    final UserEvalAdapter owner;
    final UserAppraiseBean.Eval eval;

    EvalReplyClickListener(UserEvalAdapter owner, UserAppraiseBean.Eval eval) {
        this.owner = owner;
        this.eval = eval;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(AppUtils.getAppContext(), UserReplyCustomerActivity.class);
        in.putExtra("type", eval.replyflag);
        in.putExtra("item", eval);
        // Started through the adapter's activity because only an Activity can start another for a
        // result; the result comes back with request code 10.
        owner.activity.startActivityForResult(in, 10);
    }
}
