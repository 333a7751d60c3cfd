/*
 * Forwards a tap on the whole appraisal row to the listener as a user click with uid and username;
 * the adapter attaches it to the row's root view.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.UserAppraiseBean;

class AppraiseNameClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The listener is read at click time, and the tap is dropped while none is set.
        if (this.owner.listener != null) {
            this.owner.listener.onUserClick(evaluation.uid, evaluation.username);
        }

    }

    final UserAppraiseAdapter owner;
    final UserAppraiseBean.Eval evaluation;

    AppraiseNameClickListener(UserAppraiseAdapter adapter, UserAppraiseBean.Eval evaluation) {
        super();
        this.owner = adapter;
        this.evaluation = evaluation;
    }
}
