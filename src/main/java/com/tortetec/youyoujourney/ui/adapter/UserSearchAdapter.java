/*
 * Binds search results with a layout picked per adapter type by SearchItemTypeProvider: types 1
 * and 2 show products with picture, title and price, while any other type shows users with a
 * description line and a category tag. Clicking a row opens the product or user detail and, on a
 * new thread, adds the entry to SearchHistory through a runnable.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;

public class UserSearchAdapter extends MultiViewRecyclerAdapter<SearchBean> {

    /**
     * Fixed at construction; it selects the layout, the bind method and the detail type string
     * passed to openProductDetail.
     */
    private int type;

    public UserSearchAdapter(Context context, int type) {
        // The list starts empty, and the provider gives every row this same view type.
        super(context, new ArrayList<SearchBean>(), new SearchItemTypeProvider(type));
        this.type = type;
    }

    void handleProductClick(SearchBean searchBean) {
        recordPid(searchBean);
        saveFishAsync(searchBean);
    }

    void handleUserClick(SearchBean searchBean) {
        openUserDetail(searchBean);
        saveUserAsync(searchBean);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, SearchBean searchBean, int position) {
        // Matches SearchItemTypeProvider, where 1 and 2 map to item_found_fish and 0 to
        // item2_found_fish.
        if (type == 1 || type == 2) {
            bindProduct(holder, searchBean, position);
        } else {
            bindUser(holder, searchBean, position);
        }
    }

    private void bindProduct(RecyclerViewHolder holder, SearchBean searchBean, int position) {
        holder.loadImageUrl(R.id.findfish_userphotoiv, searchBean.mainphoto);
        holder.setText(R.id.findfish_title, searchBean.productname);
        holder.setText(R.id.findfish_price, "￥" + CommonUtils.trimAfterDot(searchBean.price));
        holder.setItemClickListener(new SearchProductClickListener(this, searchBean));
    }

    private void recordPid(SearchBean searchBean) {
        AppUtils.openProductDetail(String.valueOf(type), searchBean.pid);
    }

    private void bindUser(RecyclerViewHolder holder, SearchBean searchBean, int position) {
        holder.loadImageFromPath(R.id.findfish_userphotoiv, searchBean.photo);
        holder.setText(R.id.findfish_title, searchBean.username);
        // buffer is the inherited builder shared by all rows, so it is cleared before each of its
        // two uses in this method.
        buffer.setLength(0);
        String years = CommonUtils.getYearsSince(searchBean.birthday, 0L);
        buffer.append(years);
        if (!TextUtils.isEmpty(searchBean.career)) {
            if (!TextUtils.isEmpty(years)) {
                buffer.append(" / ");
            }
            buffer.append(searchBean.career);
        }
        // A score parsed as 0 or below is left out entirely, separator included.
        if (CommonUtils.parseDoubleSafe(searchBean.totalscore) > 0) {
            if (buffer.length() > 0) {
                buffer.append(" / ");
            }
            // Example: years "25", career "Teacher" and totalscore "4.5" give 25 / Teacher / 4.5分
            // with the score in an orange font tag; with empty years it starts at Teacher.
            buffer.append("<font color='#FF9933'>").append(searchBean.totalscore).append("</font>").append("分");
        }
        // Set as HTML so the font tag colours the score.
        holder.setHtmlText(R.id.findfish_userdesc, buffer.toString());
        // The tag puts typealias2 first, then typealias, joined by a vertical bar, so typealias
        // "A" and typealias2 "B" give B | A; when both are empty the view is hidden, and the other
        // branch makes it visible again for recycled rows.
        if (TextUtils.isEmpty(searchBean.typealias) && TextUtils.isEmpty(searchBean.typealias2)) {
            holder.setGone(R.id.findfish_category, true);
        } else {
            buffer.setLength(0);
            if (!TextUtils.isEmpty(searchBean.typealias2)) {
                buffer.append(searchBean.typealias2);
            }
            if (!TextUtils.isEmpty(searchBean.typealias)) {
                if (buffer.length() > 0) {
                    buffer.append(" | ");
                }
                buffer.append(searchBean.typealias);
            }
            holder.setVisible(R.id.findfish_category, true);
            holder.setText(R.id.findfish_category, buffer.toString());
        }
        holder.setItemClickListener(new SearchUserClickListener(this, searchBean));
    }

    private void openUserDetail(SearchBean searchBean) {
        Intent intent = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
        intent.putExtra("uid", searchBean.uid);
        intent.putExtra("username", searchBean.username);
        AppUtils.startIntentSafely(intent);
    }

    private void saveUserAsync(SearchBean searchBean) {
        new Thread(new SaveUserSearchRunnable(this, searchBean)).start();
    }

    private void saveFishAsync(SearchBean searchBean) {
        new Thread(new SaveFishSearchRunnable(this, searchBean)).start();
    }
}
