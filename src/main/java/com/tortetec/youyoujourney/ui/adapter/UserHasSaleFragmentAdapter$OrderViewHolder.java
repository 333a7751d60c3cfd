/*
 * Holds the views of one sale order row plus the adapter that built it. The constructor calls
 * ButterKnife.bind, which fills each @Bind field from itemView, so every field is null until the
 * constructor finishes. The adapter's bindContent then writes text, images and visibility into
 * these fields.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.CircleImageView;

public class UserHasSaleFragmentAdapter$OrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set once from the adapter that calls the constructor in onCreateViewHolder.
         */
        final UserHasSaleFragmentAdapter adapter;

        @Bind(R.id.iv_user_icon)
        CircleImageView iv_user_icon;
        @Bind(R.id.tv_user_name)
        TextView tv_user_name;
        @Bind(R.id.tv_statue)
        TextView tv_statue;
        @Bind(R.id.iv_vacation_icon)
        ImageView iv_vacation_icon;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_vacation_name)
        TextView tv_vacation_name;
        @Bind(R.id.tv_vacation_time)
        TextView tv_vacation_time;
        @Bind(R.id.tv_join_number)
        TextView tv_join_number;
        @Bind(R.id.tv_real_pay_money)
        TextView tv_real_pay_money;
        @Bind(R.id.tv_one)
        TextView tv_one;
        @Bind(R.id.tv_two)
        TextView tv_two;

        public UserHasSaleFragmentAdapter$OrderViewHolder(UserHasSaleFragmentAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Must follow super(itemView); binding reads views out of the row just passed in.
            ButterKnife.bind(this, itemView);
        }
    }
