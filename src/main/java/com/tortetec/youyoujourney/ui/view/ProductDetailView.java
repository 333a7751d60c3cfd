package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.List;

/**
 * onLoadStart and onLoadFinish bracket a load. showProductDetail gets the detail entity together
 * with its eval list, product info and local entry, all nested types of JourneyDetailBean.
 */
public interface ProductDetailView extends BaseView {
    /**
     * show journey detail
     * @param bean   journey detail data
     */
    void showJourneyDetail(JourneyDetailBean bean);

    /**
     * @param t  error data
     */
    void showError3(Throwable t);

    /**
     * 数据加载开始
     */
    void onLoadStart();

    /**
     * 数据加载完成
     */
    void onLoadFinish();

    /**
     * show product detail data
     * @param listEntity  detail data
     * @param list  eval data
     * @param pp  product data
     * @param ppEntity  local travel data
     */
    void showProductDetail(JourneyDetailBean.DatasEntity listEntity
            , List<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> list
            , JourneyDetailBean.DatasEntity.ProdinfoEntity pp, JourneyDetailBean.DatasEntity.ProdinfoEntity.LocalppEntity ppEntity);

}
