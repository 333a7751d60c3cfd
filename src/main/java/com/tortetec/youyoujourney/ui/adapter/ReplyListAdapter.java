/*
 * Renders the replies under one comment as lines reading "name回复target：text", where both names are
 * clickable and emoticons come from SmileUtils. TravelCommentAdapter creates one per comment row,
 * passing the comment author's name and uid as the target of every reply. Each row's spans and
 * long-click listener capture that reply, while the target span reads targetUid and replyToName
 * from this adapter.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseListAdapter;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.hx.yychatroom.uitls.SmileUtils;
import com.tortetec.youyoujourney.ui.activity.JourneySceneryActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

import java.util.List;

/**
 * 回复列表adapter
 *
 */

public class ReplyListAdapter extends BaseListAdapter<TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity> {

    private final TravelCommentAdapter parentAdapter;
    /**
     * Uid of the comment's author; every reply in this list is treated as directed at this user.
     */
    final String targetUid;
    private List<TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity> replies;
    private final JourneySceneryActivity activity;
    ReplyActionListener replyClickListener;
    /**
     * Display name of the comment's author; it is both the text after "回复" and the username sent
     * by the target span.
     */
    String replyToName;

    public ReplyListAdapter(TravelCommentAdapter parentAdapter, JourneySceneryActivity activity, String commentName, String targetUid, List<TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity> replys) {
        super(replys);
        this.parentAdapter = parentAdapter;
        this.activity = activity;
        this.replyToName = commentName;
        this.targetUid = targetUid;
        this.replies = replys;
    }

    public void setOnReplyClickListener(ReplyActionListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and their TextView is cached in the tag, so a recycled row only
        // has its content replaced.
        if (convertView == null) {
            convertView = AppUtils.inflateView(R.layout.item_journey_reply);
            TextHolder newHolder = new TextHolder();
            newHolder.text = (TextView) convertView.findViewById(R.id.weekdayFormatText);
            convertView.setTag(newHolder);
        }

        TextHolder holder = (TextHolder) convertView.getTag();
        TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity entity = replies.get(position);
        if (entity != null) {
            // Example: username "Amy", replyToName "Bob", content " hi " gives "Amy回复Bob：hi"; t1
            // has length 5 and t2 length 8.
            String whole = entity.username + "回复" + this.replyToName + "：" + entity.content.trim();
            String t1 = entity.username + "回复";
            String t2 = entity.username + "回复" + this.replyToName;
            SpannableString span = SmileUtils.getSmiledSpannableString(AppUtils.getAppContext(), whole);
            // Character offsets index into whole: the author span covers [0, username length),
            // here [0, 3), and the target span covers [t1 length, t2 length), here [5, 8).
            span.setSpan(new ReplyUserClickSpan(this, entity), 0, entity.username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ReplyTargetClickSpan(this, entity), t1.length(), t2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A transparent highlight stops LinkMovementMethod from tinting the pressed span.
            holder.text.setHighlightColor(Color.TRANSPARENT);

            holder.text.setText(span, TextView.BufferType.SPANNABLE);
            // Without LinkMovementMethod the TextView would not deliver taps to the
            // ClickableSpans.
            holder.text.setMovementMethod(LinkMovementMethod.getInstance());
            holder.text.setOnLongClickListener(new ReplyLongClickListener(this, entity, position));
        }

        return convertView;
    }
}
