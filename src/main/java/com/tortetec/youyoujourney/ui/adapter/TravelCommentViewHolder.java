/*
 * Caches the views of one comment row so TravelCommentAdapter finds them without repeated lookups.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.widget.CircleImageView;

/**
 * viewholder for journey comment
 */
class TravelCommentViewHolder {
    CircleImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    LinearLayout replyContainer;
}
