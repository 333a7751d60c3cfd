package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

/**
 * 回复用户ClickSpan
 *
 */
class ReplyTargetClickSpan extends ClickableSpan {
    /**
     * Clickable style for the replied-to name inside a reply line.
     */
    final ReplyListAdapter owner;
    final TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity reply;

    ReplyTargetClickSpan(ReplyListAdapter owner, TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity entity) {
        this.owner = owner;
        this.reply = entity;
    }

    @Override
    public void onClick(View view) {
        // Carries the uid and name of the user replied to, which the owning adapter holds for the
        // parent comment. The row is inflated with the application context, so the screen is
        // started through startIntentSafely.
        Intent intent = new Intent(view.getContext(), UserDetailActivity.class);
        intent.putExtra("uid", this.owner.targetUid);
        intent.putExtra("username", this.owner.replyToName);
        AppUtils.startIntentSafely(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(AppUtils.getColorRes(R.color.seek_blue));
        ds.setUnderlineText(false);
    }
}
