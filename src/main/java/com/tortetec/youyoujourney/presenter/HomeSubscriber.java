/*
 * Applies a zipped home and ad result on the main thread, and saves the requested area as home
 * only when the response returned content.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.HomeParserBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import rx.Subscriber;

class HomeSubscriber extends Subscriber {
    final HomePresenter presenter;
    final boolean isRefresh;
    final String areaName;
    final String areaCode;

    HomeSubscriber(HomePresenter presenter, boolean isRefresh, String areaName, String areaCode) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
        this.areaName = areaName;
        this.areaCode = areaCode;
    }

    public void handleHome(HomeParserBean parserBean) {
        // All view work is skipped if the view has detached.
        if (presenter.getMvpView() != null) {
            // The area counts as having content when the local and product lists together hold at
            // least one item, for example 0 local and 2 products. In that case the area is saved
            // as home before the view gets the data. If both lists are empty, nothing is saved and
            // the view switches to its default city.
            if (parserBean.homeBean.datas.locallist.size() + parserBean.homeBean.datas.prodlist.size() > 0) {
                SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_home", areaName);
                SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_home", areaCode);
                if (!isRefresh) {
                    presenter.getMvpView().hideLoading();
                }
                presenter.getMvpView().setAdBean(parserBean.adBean);
                presenter.getMvpView().setHomeBean(parserBean.homeBean);
            } else {
                presenter.getMvpView().setRefreshDefaultCity();
            }
        }

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Hides the loading view only for non-refresh loads, mirroring where loadHome showed it.
        if (!isRefresh && presenter.getMvpView() != null) {
            presenter.getMvpView().hideLoading();
        }
        presenter.showLoadError();

    }

    @Override
    public void onNext(Object bean) {
        handleHome((HomeParserBean) bean);
    }
}
