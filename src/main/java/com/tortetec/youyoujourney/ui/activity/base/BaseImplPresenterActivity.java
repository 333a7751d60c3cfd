/*
 * Adds showNetError to the presenter activity base; it switches on the inherited network-error
 * state and passes the caller's click listener through unchanged.
 */
package com.tortetec.youyoujourney.ui.activity.base;

import android.view.View;

import com.tortetec.youyoujourney.ui.base.BaseView;

/**
 * 实现 BaseView 的 Activity 基类：缺省布局（加载中、空、错误）交给 getLoadingTargetView 的控件
 */
public abstract class BaseImplPresenterActivity extends BasePresenterActivity implements BaseView {

    public void showNetError(View.OnClickListener onClickListener) {
        toggleNetworkError(true, onClickListener);
    }
}
