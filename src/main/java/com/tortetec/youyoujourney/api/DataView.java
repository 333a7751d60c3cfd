/*
 * View contract that adds one callback, showGetData, to BaseView.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.ui.base.BaseView;

public interface DataView extends BaseView{
    void showGetData();
}
