/*
 * Shows a product's customer comments in a RecyclerView, followed by one extra row. getItemCount
 * reports one more row than there are comments. getItemViewType marks that last row as type 5, or
 * the only row when there are no comments, and marks every comment row as type 6.
 * onCreateViewHolder and onBindViewHolder switch on that type to inflate and fill the matching
 * holder. The extra row's text depends on whether the comment list is empty.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ServiceCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Starts empty. Every position below its size is a comment row, and the position equal to its
     * size is the extra row.
     */
    private List<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> evaluations = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 5: {
                return new ServiceCommentAdapter$NoneCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_has_no_comment, parent, false));
            }
            case 6: {
                return new ServiceCommentAdapter$ServiceCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_appraise, parent, false));
            }
            // Any other type also gets the extra-row layout; getItemViewType only ever produces 5
            // or 6.
            default: {
                return new ServiceCommentAdapter$NoneCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_has_no_comment, parent, false));
            }
        }
    }


    /**
     * With an empty list the row reads as a no-comments notice; otherwise it is the trailing row
     * inviting the user to see more comments.
     */
    private void bindNoneComment(ServiceCommentAdapter$NoneCommentViewHolder viewHolder) {
        if (evaluations.size() == 0) {
            viewHolder.tvStateComment.setText("暂无评价");
        } else {
            viewHolder.tvStateComment.setText("查看更多评价");
        }
    }

    private void bindServiceComment(ServiceCommentAdapter$ServiceCommentViewHolder viewHolder, int position) {
        // Positions at or past the end of the list belong to the extra row, so they are skipped
        // here.
        if (position < evaluations.size()) {
            final JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity comment = evaluations.get((position));
            if (comment != null) {
                // The avatar URL joins the server base URL, a fixed user-attachment path and the
                // comment's photo value as plain strings, and passes a default drawable id along
                // with it.
                ImageLoader2.loadImageNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + comment.photo, viewHolder.ivUserIcon, R.drawable.ic_hotel_yy_default);
                // Names of ten or more characters are cut to their first ten plus an ellipsis. A
                // 12-letter name keeps 10 letters and gains "...", and a name of exactly 10
                // letters gains it too.
                if (comment.username.length() >= 10) {
                    viewHolder.tvTitle.setText(String.valueOf(comment.username.substring(0, 10) + "..."));
                } else {
                    viewHolder.tvTitle.setText(comment.username);
                }
                viewHolder.tvContent.setText(comment.content);
                // An empty or null date clears the time text, so a recycled row never keeps the
                // previous comment's time.
                if (TextUtils.isEmpty(comment.commentdate)) {
                    viewHolder.tvTime.setText("");
                } else {
                    viewHolder.tvTime.setText(CommonUtils.formatSecondsAsDateTimeSafe(String.valueOf(comment.commentdate)));
                }
                viewHolder.serviceScore.setText(comment.service);
                viewHolder.abilityScore.setText(comment.ablity);
                viewHolder.routeScore.setText(comment.xingcheng);
                // Both branches set visibility because holders are reused across comments: the
                // reply block is hidden when there is no reply and shown with the reply text
                // otherwise.
                if (TextUtils.isEmpty(comment.replycontent)) {
                    viewHolder.llReplyView.setVisibility(View.GONE);
                } else {
                    viewHolder.llReplyView.setVisibility(View.VISIBLE);
                    viewHolder.tvReplyContent.setText(comment.replycontent);
                }

                // A new listener is made on each bind, so a click refers to this row's current
                // comment rather than one the recycled holder showed earlier.
                viewHolder.ivUserIcon.setOnClickListener(new ServiceCommentAvatarClickListener(this, comment));
                viewHolder.bottomView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        AppLog.info("=========getChildCount========" + recyclerView.getChildCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types come from getItemViewType, so the cast in each branch matches the holder that
        // onCreateViewHolder made for that type.
        switch (getItemViewType(position)) {
            case 5: {
                bindNoneComment((ServiceCommentAdapter$NoneCommentViewHolder) holder);
                break;
            }
            case 6: {
                bindServiceComment((ServiceCommentAdapter$ServiceCommentViewHolder) holder, position);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Defaults to a comment row. With 3 comments, positions 0 to 2 stay type 6 and position 3
        // becomes type 5; with none, the single position 0 is type 5.
        int viewType = 6;
        if (evaluations.size() == 0) {
            viewType = 5;
        } else {
            if (position == evaluations.size()) {
                viewType = 5;
            }
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        // The added row is the extra row, so an empty list still yields one item for the
        // no-comments notice.
        return evaluations.size() + 1;
    }
}
