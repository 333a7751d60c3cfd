/*
 * Holds the views of one account-history row, along with the adapter that built it: month header,
 * spacer, description, secondary text, time, amount and balance. ButterKnife fills the annotated
 * fields in the constructor, after the base class has stored the row view.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserAccountDetailFragmentAdapter$AccountEntryViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_month_time)
    TextView tv_month_time;
    @Bind(R.id.tv_des)
    TextView tv_des;
    @Bind(R.id.tv_dec_time)
    TextView tv_dec_time;
    @Bind(R.id.tv_about_money)
    TextView tv_about_money;
    @Bind(R.id.tv_last_money)
    TextView tv_last_money;
    @Bind(R.id.tv_space_item)
    View tv_space_item;
    @Bind(R.id.tv_desc2)
    TextView tv_desc2;
    /**
     * Set from the constructor argument and never reassigned.
     */
    final UserAccountDetailFragmentAdapter adapter;

    public UserAccountDetailFragmentAdapter$AccountEntryViewHolder(UserAccountDetailFragmentAdapter userAccountDetailFragmentAdapter, View view) {
        super(view);
        adapter = userAccountDetailFragmentAdapter;
        ButterKnife.bind(this, view);
    }
}
