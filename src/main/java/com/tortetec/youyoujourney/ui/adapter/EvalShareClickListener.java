/*
 * Sends a tap on an evaluation's share image to AppUtils.openProductDetail with that evaluation's
 * type and pid, which opens the product's detail page.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.uitls.AppUtils;

class EvalShareClickListener implements View.OnClickListener {
    final UserEvalAdapter owner;
    final UserAppraiseBean.Eval eval;

    EvalShareClickListener(UserEvalAdapter owner, UserAppraiseBean.Eval eval) {
        this.owner = owner;
        this.eval = eval;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openProductDetail(eval.type, eval.pid);
    }
}
