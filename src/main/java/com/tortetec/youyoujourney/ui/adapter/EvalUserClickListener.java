/*
 * Opens the detail page of the user who wrote one evaluation, passing uid and username as extras.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class EvalUserClickListener implements View.OnClickListener {
    final UserEvalAdapter owner;
    final UserAppraiseBean.Eval eval;

    EvalUserClickListener(UserEvalAdapter owner, UserAppraiseBean.Eval eval) {
        this.owner = owner;
        this.eval = eval;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
        in.putExtra("uid", eval.uid);
        in.putExtra("username", eval.username);
        // Built on the application context and launched through AppUtils.startIntentSafely; unlike
        // the reply screen, no result comes back to the activity.
        AppUtils.startIntentSafely(in);
    }
}
