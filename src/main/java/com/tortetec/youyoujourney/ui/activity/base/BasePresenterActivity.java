/*
 * Maps every LocalRemoteDataView display call onto the toggle helpers inherited from
 * BaseAppCompatActivity, so a form page subclass overrides only what it needs. The show calls pass
 * true and hideLoading passes false to the same helpers. showLoadingSuccess and showLoadingError
 * are left empty here.
 */
package com.tortetec.youyoujourney.ui.activity.base;

import android.content.Context;
import android.view.View;

import com.tortetec.youyoujourney.ui.account.LocalRemoteDataView;

/**
 * 登录、发布等表单页面的基类：LocalRemoteDataView 的缺省实现
 */
public abstract class BasePresenterActivity<T, H> extends BaseAppCompatActivity implements LocalRemoteDataView<T, H> {

    // LocalRemoteDataView：缺省布局交给 getLoadingTargetView 的控件，数据回调默认不处理
    @Override
    public Context getContext() {
        // Returns the activity itself, so callers get an Activity context rather than the
        // application one.
        return this;
    }

    @Override
    public void setDataFromRemoteSource(T data) {
    }

    @Override
    public void getDataFromLocalSource(H data) {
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
        // The toggle takes drawableRes before the listener, the reverse of this method's parameter
        // order.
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
}
