/*
 * Click listener for the failure view's retry button; a click restarts the owning pager's load.
 */
package com.tortetec.youyoujourney.view;

import android.view.View;

/**
 * 加载失败视图的“重试”按钮：重新加载
 */
class RetryClickListener implements View.OnClickListener {

    final LoadPager pager;

    RetryClickListener(LoadPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View view) {
        pager.load();
    }
}
