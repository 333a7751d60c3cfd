package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * The raw response code and the message reach the view through two separate calls.
 */
public interface ResultCodeView<R> extends ListDataView<R>{
    /**
     * show response code
     * @param code  response retCode
     */
    void showResultCode(int code);

    /**
     * show response msg
     * @param msg  message
     */
    void showResultMessage(String msg);
}
