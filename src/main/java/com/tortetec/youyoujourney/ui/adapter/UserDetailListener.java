/*
 * Callbacks from the user detail adapter and its click listeners to the host, covering selections,
 * paging, retry, loading more and edit requests.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;

public interface UserDetailListener {
    void onIntentReady(Intent intent);

    void onItemPicked(String pid, String type);

    void onTagSelected(String uid);

    void onRefresh();

    void onRetry();

    void onLoadMore();

    void onEditClicked();

    void onPageSelected(int position);
}
