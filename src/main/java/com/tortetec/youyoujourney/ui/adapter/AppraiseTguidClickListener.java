/*
 * Turns a tap on an appraisal's reply area into a user click for the evaluation's tguid.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.UserAppraiseBean;

class AppraiseTguidClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (this.owner.listener != null) {
            // Unlike the other row listeners, this one passes an empty username, so receivers must
            // not rely on the name here.
            this.owner.listener.onUserClick(evaluation.tguid, "");
        }

    }

    final UserAppraiseAdapter owner;
    final UserAppraiseBean.Eval evaluation;

    AppraiseTguidClickListener(UserAppraiseAdapter adapter, UserAppraiseBean.Eval evaluation) {
        super();
        this.owner = adapter;
        this.evaluation = evaluation;
    }
}
