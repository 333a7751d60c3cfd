/*
 * Shows a user's account history rows grouped under month headers. The base list adapter holds the
 * entries in items. onCreateViewHolder and onBindViewHolder forward to createItemViewHolder and
 * bindViewHolder, and bindItem fills a row from its entry. A month header and spacer show on the
 * first row and wherever an entry's year-month differs from the previous entry's, so entries must
 * arrive ordered for each month to appear once. The entry type chooses the label, the secondary
 * text, and the sign and color of the amount.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserAccountBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;

public class UserAccountDetailFragmentAdapter extends BaseListAdapter {

    public UserAccountDetailFragmentAdapter(Context context) {
        // Starts with an empty list of entries; rows appear only after the base class's items are
        // filled.
        super(context, new ArrayList<UserAccountBean.WaterlistEntity>());
    }

    private void bindItem(UserAccountDetailFragmentAdapter$AccountEntryViewHolder holder, UserAccountBean.WaterlistEntity dataEntity, int position) {
        // Position 0 has no previous entry, so its header and spacer are always shown.
        if (position == 0) {
            holder.tv_space_item.setVisibility(View.VISIBLE);
            holder.tv_month_time.setVisibility(View.VISIBLE);
            holder.tv_month_time.setText(CommonUtils.formatYearMonth(dataEntity.operationtime));
        } else {
            // Compares formatted year-month strings. An entry from the same month as the row above
            // hides its header and spacer, so two entries in one month show the header once, on
            // the first.
            String prveDate = CommonUtils.formatYearMonth(((UserAccountBean.WaterlistEntity) items.get(position - 1)).operationtime);
            String currentNowDate = CommonUtils.formatYearMonth(dataEntity.operationtime);
            holder.tv_month_time.setText(currentNowDate);
            holder.tv_month_time.setVisibility(prveDate.equals(currentNowDate) ? View.GONE : View.VISIBLE);
            holder.tv_space_item.setVisibility(prveDate.equals(currentNowDate) ? View.GONE : View.VISIBLE);
        }
        // Every row shows its own month-day time, whether or not its header is visible.
        holder.tv_dec_time.setText(CommonUtils.formatMonthDayTime(dataEntity.operationtime));
        // A missing balance clears the text, so a reused row doesn't show another entry's balance.
        if (!TextUtils.isEmpty(dataEntity.balance)) {
            holder.tv_last_money.setText("余额:" + dataEntity.balance + "元");
        } else {
            holder.tv_last_money.setText("");
        }

        // Type 1 is a withdrawal shown as a negative amount, pending when flag is 0 and succeeded
        // otherwise. Type 2 is income, shown positive in its own color with the product name. Type
        // 3 is a fine shown negative, and any other value blanks the texts.
        switch (CommonUtils.parseIntSafe(dataEntity.type)) {
            case 1: {
                if (CommonUtils.parseIntSafe(dataEntity.flag) == 0) {
                    holder.tv_des.setText("提现");
                    holder.tv_desc2.setText("进行中");
                } else {
                    holder.tv_des.setText("提现");
                    holder.tv_desc2.setText("已成功");
                }
                holder.tv_about_money.setTextColor(Color.parseColor("#525252"));
                holder.tv_about_money.setText("-" + dataEntity.cash + "元");
                break;
            }
            case 2: {
                holder.tv_des.setText("收入");
                holder.tv_desc2.setText(dataEntity.productname);
                holder.tv_about_money.setTextColor(Color.parseColor("#FF9933"));
                holder.tv_about_money.setText("+" + dataEntity.cash + "元");
                break;
            }
            case 3: {
                holder.tv_des.setText("罚金");
                holder.tv_desc2.setText("");
                holder.tv_about_money.setTextColor(Color.parseColor("#525252"));
                holder.tv_about_money.setText("-" + dataEntity.cash + "元");
                break;
            }
            // This branch sets the amount color as every other branch does, because a recycled row
            // may still carry the income color.
            default: {
                holder.tv_des.setText("");
                holder.tv_desc2.setText("");
                holder.tv_about_money.setTextColor(Color.parseColor("#525252"));
                holder.tv_about_money.setText("");
            }
        }
        // Each bind makes a listener tied to this row's entry.
        holder.itemView.setOnClickListener(new WaterOrderClickListener(this, dataEntity));
    }

    public UserAccountDetailFragmentAdapter$AccountEntryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new UserAccountDetailFragmentAdapter$AccountEntryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_water_rv, parent, false));
    }

    public void bindViewHolder(UserAccountDetailFragmentAdapter$AccountEntryViewHolder holder, int position) {
        // Nothing is bound when the list is empty; otherwise the position must lie within items.
        if (!CommonUtils.isCollectionEmpty(items)) {
            bindItem(holder, (UserAccountBean.WaterlistEntity) items.get(position), position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((UserAccountDetailFragmentAdapter$AccountEntryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
