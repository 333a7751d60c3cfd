/*
 * Caches the views of one customer comment row so the adapter's bind step can fill them without
 * looking views up again: avatar, name, time, three scores, comment text, reply block, product
 * block and bottom view. ButterKnife fills every field in the constructor, so each field is set
 * once the holder exists.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.widget.CircleImageView;

class ServiceCommentAdapter$ServiceCommentViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.service_score)
    TextView serviceScore;
    @Bind(R.id.ability_score)
    TextView abilityScore;
    @Bind(R.id.route_score)
    TextView routeScore;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.linear_layout)
    LinearLayout linearLayout;
    @Bind(R.id.tv_reply_user)
    TextView tvReplyUser;
    @Bind(R.id.tv_reply_content)
    TextView tvReplyContent;
    @Bind(R.id.ll_reply_view)
    LinearLayout llReplyView;
    @Bind(R.id.iv_product_main_pic)
    RecyclableImageView ivProductMainPic;
    @Bind(R.id.tv_product_title)
    TextView tvProductTitle;
    @Bind(R.id.rl_pro_view)
    LinearLayout rlProView;
    @Bind(R.id.bottom_view)
    View bottomView;
    @Bind(R.id.appraise_layout)
    LinearLayout appraiseLayout;

    public ServiceCommentAdapter$ServiceCommentViewHolder(View itemView) {
        super(itemView);
        // Binding right after the base constructor has stored itemView means the adapter never
        // receives a holder whose view fields are unset.
        ButterKnife.bind(this, itemView);
    }
}
