package com.tortetec.youyoujourney.ui.activity.base;

import android.content.Context;
import android.view.View;

import com.tortetec.youyoujourney.ui.base.BaseView;

/**
 * 实现 BaseView 的 Activity 基类：缺省布局（加载中、空、错误）交给 getLoadingTargetView 的控件
 */
public abstract class BaseImplPresenterActivity extends BasePresenterActivity implements BaseView {

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String text, View.OnClickListener listener) {
        toggleShowError(true, text, listener);
    }

    @Override
    public void showEmpty(String text, View.OnClickListener listener) {
        toggleShowEmpty(true, text, listener);
    }

    @Override
    public void showEmpty(View view, View.OnClickListener listener) {
        toggleShowEmpty(true, view, listener);
    }

    @Override
    public void showEmpty(String text, View.OnClickListener listener, int drawableRes) {
        toggleShowEmpty(true, text, drawableRes, listener);
    }

    @Override
    public void showLoading(String text) {
        toggleShowLoading(true, text);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    public void showLoadingSuccess(String text, int imageResId) {
    }

    @Override
    public void showLoadingError(String text, int imageResId) {
    }

    public void showNetError(View.OnClickListener onClickListener) {
        toggleNetworkError(true, onClickListener);
    }
}
