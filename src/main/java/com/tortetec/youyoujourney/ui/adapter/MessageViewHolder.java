/*
 * Caches the child views of one comment row for CommentAdapter. The constructor looks up every
 * child by id once, so binding can reuse the views without further lookups. The fields are
 * package-visible so code in this package can set them directly.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.CircleImageView;

public class MessageViewHolder extends RecyclerView.ViewHolder{

        final CommentAdapter adapter;
        /**
         * This public field hides RecyclerView.ViewHolder's own itemView, and both hold the same
         * view passed to the constructor.
         */
        public View itemView;

        CircleImageView avatar;//头像
        TextView title;//标题
        TextView content;//内容
        TextView timeText;//时间
        TextView firstAction;//第一个操作
        TextView secondAction;//第二个操作
        TextView thirdAction;//第三个操作
        final LinearLayout actionBar;//操作栏
        private final TextView badgeText;
        final TextView footerText;

        public MessageViewHolder(CommentAdapter adapter,View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.itemView = itemView;
            // Each cast assumes the row layout has the id with this view type. A missing id leaves
            // the field null, and a different type throws ClassCastException here.
            avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            firstAction = (TextView) itemView.findViewById(R.id.first_tv);
            secondAction = (TextView) itemView.findViewById(R.id.second_tv);
            thirdAction = (TextView) itemView.findViewById(R.id.third_tv);
            actionBar = (LinearLayout) itemView.findViewById(R.id.action_ll);
            badgeText = (TextView) itemView.findViewById(R.id.badge);
            footerText = (TextView) itemView.findViewById(R.id.footer);
        }

    }
