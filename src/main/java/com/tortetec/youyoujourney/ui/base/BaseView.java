/*
 * Root contract every view interface here extends: a Context plus error, empty, loading and status
 * displays.
 */
package com.tortetec.youyoujourney.ui.base;

import android.content.Context;
import android.view.View;

public interface BaseView {

    Context getContext();

    void showError(String type, View.OnClickListener retryListener);

    /**
     * showEmpty takes a type string, a custom layout, or text plus an int action.
     */
    void showEmpty(String type, View.OnClickListener retryListener);

    void showEmpty(View customLayout, View.OnClickListener retryListener);

    void showEmpty(String text, View.OnClickListener retryListener, int action);

    void showLoading(String action);

    void hideLoading();

    void showLoadingSuccess(String message, int status);

    void showLoadingError(String message, int status);
}
