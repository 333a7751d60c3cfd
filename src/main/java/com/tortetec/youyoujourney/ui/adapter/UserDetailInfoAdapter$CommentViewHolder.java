/*
 * Holds the review section row, and ButterKnife fills every annotated field in the constructor.
 * The adapter then shows either the first review with its scores, the reviewed product and a
 * look-more label, or an empty-state hint. For visitors with no reviews it hides the whole
 * llComment block.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.widget.CircleImageView;

class UserDetailInfoAdapter$CommentViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.llComment)
    LinearLayout llComment;
    @Bind(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.serviceScore)
    TextView serviceScore;
    @Bind(R.id.abilityScore)
    TextView abilityScore;
    @Bind(R.id.routeScore)
    TextView routeScore;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.tvReplyUser)
    TextView tvReplyUser;
    @Bind(R.id.tvReplyContent)
    TextView tvReplyContent;
    @Bind(R.id.llReplyView)
    LinearLayout llReplyView;
    /**
     * This is a RecyclableImageView rather than a plain ImageView, and the adapter loads the
     * product's main photo into it.
     */
    @Bind(R.id.ivProductMainPic)
    RecyclableImageView ivProductMainPic;
    @Bind(R.id.tvProductTitle)
    TextView tvProductTitle;
    @Bind(R.id.rlProView)
    LinearLayout rlProView;
    @Bind(R.id.bottomView)
    View bottomView;
    @Bind(R.id.appraise_layout)
    LinearLayout appraiseLayout;
    @Bind(R.id.tNoComment)
    TextView tVNoComment;
    @Bind(R.id.tvLookMoreRight)
    TextView tvLookMoreRight;
    @Bind(R.id.rlLookMoreComment)
    RelativeLayout rlLookMoreComment;

    public UserDetailInfoAdapter$CommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
