/*
 * Declares what a price screen supplies and shows: three string parameter maps, a selection check,
 * a price reset, and error and result callbacks.
 */
package com.tortetec.youyoujourney.ui.account;

import com.tortetec.youyoujourney.domain.AccompanyPriceBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.Map;

public interface AccompanyPriceView extends BaseView {
    Map<String, String> getRequestParams();
    Map<String, String> getContactParams();
    Map<String, String> getTravelerParams();
    boolean isSelectionValid();
    void resetPrices();
    void showPriceError(String message);
    void showAccompanyPrice(AccompanyPriceBean accompanyPriceBean);
}
