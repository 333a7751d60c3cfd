package com.tortetec.youyoujourney.ui.view;

import android.content.Intent;

import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

/**
 * Combines pushed results (detail, order, error) with pulls that read state back from the view:
 * getJourneyData and getDetailIntent. onRefresh and onRetry are separate entry points.
 */
public interface JourneyDetailView extends BaseView{
    /**
     * show journey detail data
     * @param bean   travel result
     */
    void showJourneyDetail(JourneyDetailBean bean);

    /**
     * show journey order
     * @param bean   order data
     */
    void showOrder(OrderBean bean);

    /**
     * @param error  journey error
     */
    void showError2(Throwable error);

    /**
     * @return journey data
     */
    JourneyDetailBean.DatasEntity getJourneyData();

    /**
     * refresh view
     */
    void onRefresh();

    /**
     * request data
     */
    void onRetry();

    /**
     * get detail intent
     * @return StartIntent
     */
    Intent getDetailIntent();
}
