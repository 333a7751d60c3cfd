/*
 * Adds a verify start step and a string result display to DataSourceView.
 */
package com.tortetec.youyoujourney.ui.account;

import com.tortetec.youyoujourney.ui.base.DataSourceView;

public interface VerifyDataView<T, H> extends DataSourceView<T, H> {

    void startVerify();

    void showVerifyResult(String result);
}
