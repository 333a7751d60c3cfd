/*
 * Zip function that packs one home response and one ad response into a HomeParserBean for
 * HomeSubscriber.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.domain.HomeParserBean;

import rx.functions.Func2;

class HomeZipFunc implements Func2<HomeBean, DdrAdBean, HomeParserBean> {
    final HomePresenter presenter;

    HomeZipFunc(HomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Fields are assigned by reference. The argument order follows the zip sources in loadHome,
     * home first and ads second.
     */
    public HomeParserBean combineHome(HomeBean homeBean, DdrAdBean adBean) {
        HomeParserBean homeParserBean = new HomeParserBean();
        homeParserBean.adBean = adBean;
        homeParserBean.homeBean = homeBean;
        return homeParserBean;
    }

    @Override
    public HomeParserBean call(HomeBean homeBean, DdrAdBean adBean) {
        return combineHome(homeBean, adBean);
    }
}
