package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * Adds show/hide dialog calls and success/error feedback to ListDataView. The follow status is an int
 * here.
 */
public interface LoadingView<T> extends ListDataView<T> {

    /**
     * show dialog
     */
    void showDialog();

    /**
     * hide dialog
     */
    void hideDialog();

    /**
     * show success message
     * @param success   show success result
     * @param followStatus    follow status code
     */
    void showSuccessMsg(boolean success, int followStatus);

    /**
     * show error message toast
     * @param errorMsg  error message
     */
    void showErrorMsg(String errorMsg);

}
