/*
 * Declares the order commit screen: it shows order detail, pay info, a product selection and a
 * committed order, and supplies an Intent through getIntent3.
 */
package com.tortetec.youyoujourney.ui.order;

import android.content.Intent;

import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.domain.OrderInfoBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.ArrayList;

public interface OrderCommitView extends BaseView {
    void showOrderDetail(OrderInfoBean.DatasEntity datasEntity);
    void showPayInfo(String message, String orderId, String price, String date);
    void showProductSelection(ArrayList<String> travelerList, String sampleDate, String price, int storeCount, String subtotal, String storeId, String productCategoryId);
    /**
     * Quantity, travel date, starts and both city ids arrive as strings; only SubType is an int.
     */
    void showCommittedOrder(ArrayList<String> orderList, OrderBean.DatasEntity datasEntity, String quantity, String travelDate, int SubType, String starts, String departureCityId, String destinationCityId);
    Intent getIntent3();
}
