/*
 * Holds the views of one review row, found once when EvaluationAdapter inflates it and reused
 * through the row's tag.
 */
package com.tortetec.youyoujourney.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.widget.CircleImageView;

class EvaluationViewHolder {
    CircleImageView avatarView;
    TextView nameView, contentView, dateView;
    TextView serviceView, abilityView, tripView;
    View divider;
    public TextView replyTitleView, replyContentView;
    public LinearLayout replyLayout;
}
