/*
 * Callbacks the product detail presenter makes on the main thread to deliver collect state,
 * publisher contact details, journey or service prices, and request errors.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail;

import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

public interface IProductView extends BaseView {
    void requestError(Throwable e);

    void setCollectState(boolean state);

    void setUserInfo(String phone, String userName);

    void setOrderBeanData(OrderBean orderBean);

    void setServicePriceData(ServicePriceBean servicePriceBean);
}
