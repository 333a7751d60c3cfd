package com.tortetec.youyoujourney.ui.fragment;

/**
 * Method desc：用户已发布的当地体验或者草稿页面：与随行服务列表相同，产品类型 1，
 * 监听 JourneyPublishActivity 发布后发出的通知
 */
public class UserNewJourneyFragment extends UserNewAccompanyFragment {

    public static final String RX_JOURNEY_ALL = "rx_journey_all";
    public static final String RX_JOURNEY_TEMP = "rx_journey_temp";

    @Override
    protected String rxEventAll() {
        return RX_JOURNEY_ALL;
    }

    @Override
    protected String rxEventTemp() {
        return RX_JOURNEY_TEMP;
    }

    @Override
    protected String productType() {
        return "1";
    }

    @Override
    protected String showEmptyMessage() {
        return "您还没有发布当地体验哦～";
    }
}
