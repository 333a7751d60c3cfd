/*
 * Handles a tap on a review row's avatar: it starts UserDetailActivity with the reviewer's uid and
 * username as the extras "uid" and "username", using the app context from AppUtils and launching
 * through AppUtils.startIntentSafely. The entity is captured when the row is bound, so the tap
 * always opens the reviewer shown at that time.
 */
package com.tortetec.youyoujourney.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class EvaluationUserClickListener implements View.OnClickListener {
    final EvaluationAdapter adapter;
    final JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity entity;

    EvaluationUserClickListener(EvaluationAdapter adapter, JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
        intent.putExtra("uid", entity.uid);
        intent.putExtra("username", entity.username);
        AppUtils.startIntentSafely(intent);
    }
}
