/*
 * Opens the post's detail screen from the comment-count view, just as a row tap does, passing
 * travel id and isMine with request code 86 through the pager activity. The guard here is on
 * commentnum, so a blank count ignores the tap while "0" still opens the screen.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.TraverListInfoBean.DatasEntity.TravlelistEntity;
import com.tortetec.youyoujourney.ui.activity.TravelDetailActivity;
import com.tortetec.youyoujourney.ui.activity.TravelListPagerActivity;

class TravelListCommentClickListener implements View.OnClickListener {

    final TravelListAdapter adapter;
    final TravlelistEntity entity;

    TravelListCommentClickListener(TravelListAdapter adapter, TravlelistEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(entity.commentnum)) {
            return;
        }
        Intent intent = new Intent(adapter.context, TravelDetailActivity.class);
        intent.putExtra("travelId", entity.travelid);
        intent.putExtra("isMine", adapter.isMine);
        ((TravelListPagerActivity) adapter.context).startActivityForResult(intent, 86);
    }
}
