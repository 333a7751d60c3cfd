/*
 * Maps the BaseView calls onto the loading, empty, error and network-error toggles inherited from
 * BaseLazyFragment. Each show method passes true, and hideLoading passes false, which restores the
 * original content. Every one of these calls reaches the VaryViewController built in
 * onViewCreated, so they throw if the subclass returned no loading target view.
 */
package com.tortetec.youyoujourney.ui.fragment.base;

import android.view.View;

import com.tortetec.youyoujourney.ui.base.BaseView;

/**
 * Fragment Base of  View Interface(点击缺省布局中的重试) Implementing
 */
public abstract class BaseImplFragment extends BaseNormalFragment implements BaseView {
    /**
     * Plain position value that callers set and read through setIndex and getIndex; it defaults to
     * 0.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void showEmpty(View view, View.OnClickListener listener) {
        toggleShowEmpty(true, view, listener);
    }

    @Override
    public void showEmpty(String text, View.OnClickListener listener) {
        toggleShowEmpty(true, text, listener);
    }

    @Override
    public void showEmpty(String text, View.OnClickListener listener, int drawableRes) {
        toggleShowEmpty(true, text, drawableRes, listener);
    }

    @Override
    public void showError(String text, View.OnClickListener listener) {
        toggleShowError(true, text, listener);
    }

    @Override
    public void showLoading(String text) {
        toggleShowLoading(true, text);
    }

    @Override
    public void showLoadingError(String text, int imageResId) {

    }

    @Override
    public void showLoadingSuccess(String text, int imageResId) {

    }

    /**
     * This is not an override; it shows the network-error layout and sends its retry click to the
     * given listener.
     */
    public void showNetError(View.OnClickListener onClickListener) {
        toggleNetworkError(true, onClickListener);
    }

    public void toReLoadData() {

    }
}
