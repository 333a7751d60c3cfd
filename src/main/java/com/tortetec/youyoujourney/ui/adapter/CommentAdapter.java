/*
 * Binds a list of user comments into item_comment rows, filling the avatar, name, text, time,
 * three further text fields and an optional reply bar. Each row also gets click listeners on the
 * avatar and on the whole row. onBindViewHolder fills the views first and then attaches listeners
 * that hold the same entity.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.JourneyCommentBean.DatasEntity.EvallistEntity;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<EvallistEntity, MessageViewHolder> {
    /**
     * This is the same list object passed to the base constructor, so reads by position go
     * straight to it.
     */
    private final List<EvallistEntity> comments;
    private final Context context;

    public CommentAdapter(Context context, List<EvallistEntity> items) {
        super(context, items);
        this.context = context;
        comments = items;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes in item_comment are not
        // applied.
        View view = View.inflate(context, R.layout.item_comment, null);
        return new MessageViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        EvallistEntity msg = comments.get(position);
        bindViews(holder, msg);
        bindListeners(holder, msg);
    }

    private void bindViews(MessageViewHolder holder, EvallistEntity msg) {
        // A null entry leaves every view as it was.
        if (msg != null) {
            // The photo value is appended directly to the server's attachment path.
            ImageLoader2.loadImageCrossFade(ServerConfig.getBaseUrl() + "Data/attachment/user" + msg.photo, holder.avatar);
            holder.title.setText(msg.username);
            holder.content.setText(msg.content);
            // An empty or null date gives blank text, so a recycled row does not keep the previous
            // comment's time.
            if (TextUtils.isEmpty(msg.commentdate)) {
                holder.timeText.setText("");
            } else {
                holder.timeText.setText(CommonUtils.formatSecondsAsDateTimeSafe(msg.commentdate));
            }
            holder.firstAction.setText(msg.service);
            holder.secondAction.setText(msg.ablity);
            holder.thirdAction.setText(msg.xingcheng);

            // Both branches set the visibility, so a reused row never keeps a reply bar from an
            // earlier comment. Without a reply, GONE also takes the bar out of the layout.
            if (TextUtils.isEmpty(msg.replycontent)) {
                holder.actionBar.setVisibility(View.GONE);
            } else {
                holder.actionBar.setVisibility(View.VISIBLE);
                holder.footerText.setText(msg.replycontent);
            }
        }
    }

    private void bindListeners(MessageViewHolder holder, EvallistEntity msg) {
        // Each bind creates fresh listeners tied to this row's entity, replacing the ones from the
        // row's previous use.
        holder.avatar.setOnClickListener(new CommentUserAvatarClickListener(this, msg));

        holder.itemView.setOnClickListener(new CommentUserRowClickListener(this, msg));
    }
}
