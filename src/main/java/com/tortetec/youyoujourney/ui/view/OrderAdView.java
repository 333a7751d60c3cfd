package com.tortetec.youyoujourney.ui.view;

import android.content.Intent;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.OrderAccountBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.Map;

/**
 * The view supplies its launch Intent and the request map. Ad and account results come back
 * through showAd and showOrderAccount.
 */
public interface OrderAdView extends BaseView{
    /**
     * show ad data view
     * @param modelBean  ad data
     */
    void showAd(DdrAdBean modelBean);

    /**
     * show account data
     * @param orderBean  order data
     */
    void showOrderAccount(OrderAccountBean orderBean);

    /**
     * get launch intent
     * @return  start intent
     */
    Intent getIntent();

    /**
     * get request params
     * @return 返回请求消息体
     */
    Map<String, String> getAdParams();
}
