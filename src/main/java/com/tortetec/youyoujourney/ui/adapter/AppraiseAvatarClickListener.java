/*
 * Forwards an avatar tap on an appraisal row to the adapter's listener as a user click, carrying
 * the bound evaluation's uid and username.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.UserAppraiseBean;

class AppraiseAvatarClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The listener is read at click time, and the tap is dropped while none is set.
        if (this.owner.listener != null) {
            this.owner.listener.onUserClick(evaluation.uid, evaluation.username);
        }

    }

    final UserAppraiseAdapter owner;
    final UserAppraiseBean.Eval evaluation;

    AppraiseAvatarClickListener(UserAppraiseAdapter adapter, UserAppraiseBean.Eval evaluation) {
        super();
        this.owner = adapter;
        this.evaluation = evaluation;
    }
}
