/*
 * Binds search history results to the single item_follow_list layout in three shapes: edit mode
 * shows user or product rows with a remove action, type 0 shows product rows, and any other type
 * shows user rows with sex and age. Row and action clicks come back through small listener classes
 * to the package-private handlers here, which open a detail screen and, outside edit mode, add the
 * entry to SearchHistory on a new thread; remove actions drop the row and delete the history entry
 * the same way.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

/**
 * 搜索列表适配器
 */
public class SearchResultAdapter extends BaseRecyclerAdapter<SearchBean> {

    /**
     * Chooses the row shape outside edit mode: 0 binds products, every other value binds users.
     */
    private int type;
    /**
     * While true, bindItem ignores type and decides user versus product per entry from whether its
     * pid is empty.
     */
    private boolean editMode;

    public SearchResultAdapter(Context context, int type) {
        super(context, R.layout.item_follow_list);
        this.type = type;
    }

    void handleItemClick(SearchBean searchBean) {
        openUserDetail(searchBean);
        saveUserAsync(searchBean);
    }

    // removes the entry from the list, then from the saved data
    void handleRemove(boolean isUser, SearchBean searchBean) {
        // The row goes away on the calling thread before the history thread starts, so a failed
        // background delete is only logged by the runnable.
        removeItem(searchBean);
        saveRemovalAsync(isUser, searchBean);
    }

    /**
     * Each call starts a new thread that is never joined; non-user entries are removed by pid,
     * user entries by uid.
     */
    private void saveRemovalAsync(boolean isUser, SearchBean searchBean) {
        if (!isUser) {
            new Thread(new SaveProductRunnable(this, searchBean)).start();
        } else {
            new Thread(new SaveUserRunnable(this, searchBean)).start();
        }
    }

    void handleFishClick(SearchBean searchBean) {
        recordProductView(searchBean);
        saveFishAsync(searchBean);
    }

    void openUserDetail(SearchBean searchBean) {
        Intent intent = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
        intent.putExtra("uid", searchBean.uid);
        intent.putExtra("username", searchBean.username);
        AppUtils.startIntentSafely(intent);
    }

    /**
     * Always passes the string "1" as the detail type, whereas UserSearchAdapter passes its own
     * type.
     */
    final void recordProductView(SearchBean searchBean) {
        AppUtils.openProductDetail("1", searchBean.pid);
    }

    private void saveUserAsync(SearchBean searchBean) {
        new Thread(new SaveSearchBeanRunnable(this, searchBean)).start();
    }

    private void saveFishAsync(SearchBean searchBean) {
        new Thread(new SaveFishRunnable(this, searchBean)).start();
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, SearchBean searchBean, int position) {
        // Edit mode is checked first, so it overrides type; every branch sets all four toggled
        // views (user_icon_circle, avatar, sex_age, action) because a recycled holder may still
        // carry another branch's visibility.
        if (editMode) {
            // entries without a pid are users
            boolean isUser = TextUtils.isEmpty(searchBean.pid);
            holder.setGone(R.id.user_icon_circle, true);
            holder.setVisible(R.id.avatar, true);
            holder.setGone(R.id.sex_age, true);
            holder.setVisible(R.id.action, true);
            // Example: an entry with an empty pid shows its photo and username, while one with a
            // pid shows mainphoto and productname.
            String mainphoto = isUser ? searchBean.photo : searchBean.mainphoto;
            holder.loadImageUrl(R.id.avatar, mainphoto);
            String name = isUser ? searchBean.username : searchBean.productname;
            holder.setText(R.id.name, CommonUtils.ellipsize(name, 14));
            holder.setOnClickListener(R.id.action, new ResultActionClickListener(this, isUser, searchBean));
            // In edit mode a row click only opens the detail screen and saves nothing, unlike the
            // listeners used in the other two branches.
            holder.setItemClickListener(new ResultClickListener(this, isUser, searchBean));
        } else if (type == 0) {
            holder.setGone(R.id.user_icon_circle, true);
            holder.setGone(R.id.action, true);
            holder.setGone(R.id.sex_age, true);
            holder.setVisible(R.id.avatar, true);
            holder.loadImageUrl(R.id.avatar, searchBean.mainphoto);
            holder.setText(R.id.name, CommonUtils.ellipsize(searchBean.productname, 14));
            holder.setItemClickListener(new ResultItemClickListener(this, searchBean));
        } else {
            holder.setGone(R.id.action, true);
            holder.setGone(R.id.avatar, true);
            holder.setVisible(R.id.user_icon_circle, true);
            holder.setVisible(R.id.sex_age, true);
            holder.loadImageUrl(R.id.user_icon_circle, searchBean.photo);
            holder.setText(R.id.name, CommonUtils.ellipsize(searchBean.username, 14));
            holder.setSexAndAge(R.id.sex_age, CommonUtils.parseIntSafe(searchBean.sex),
                    CommonUtils.getYearsSince(searchBean.birthday, 0L));
            holder.setItemClickListener(new ResultFollowClickListener(this, searchBean));
        }
    }

    /**
     * Only stores the flag; rows already on screen keep their old shape until the adapter is
     * notified and rebinds them.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
