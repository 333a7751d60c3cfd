/*
 * Reports a tap on the row's divider view, where the adapter attaches it, as a product click
 * carrying the evaluation's type and pid.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.UserAppraiseBean;

class AppraiseProductClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The listener is read at click time, and the tap is dropped while none is set.
        if (this.owner.listener != null) {
            this.owner.listener.onProductClick(evaluation.type, evaluation.pid);
        }

    }

    final UserAppraiseAdapter owner;
    final UserAppraiseBean.Eval evaluation;

    AppraiseProductClickListener(UserAppraiseAdapter adapter, UserAppraiseBean.Eval evaluation) {
        super();
        this.owner = adapter;
        this.evaluation = evaluation;
    }
}
