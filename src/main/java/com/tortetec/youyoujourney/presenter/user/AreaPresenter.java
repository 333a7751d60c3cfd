/*
 * Loads area lists for a LocalRemoteDataView. loadAreas shows loading, builds the common
 * parameters plus an action and area code, requests them on the IO scheduler, maps the response
 * with AreaListMapper, and delivers the result on the main thread to AreaListSuccessAction or
 * AreaListErrorAction. The last arguments are kept in fields so that AreaRetryListener can repeat
 * the same request.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.account.LocalRemoteDataView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AreaPresenter extends BasePresenter {
    String areaCode;
    boolean isFirstPage;

    public AreaPresenter(LocalRemoteDataView mvpView) {
        bindAreaView(mvpView);
    }

    public void bindAreaView(LocalRemoteDataView view) {
        super.bindView(view);
    }

    public void loadAreas(boolean first_page, String areacode) {
        this.checkIsBind();
        this.areaCode = areacode;
        this.isFirstPage = first_page;
        ((LocalRemoteDataView) this.getMvpView()).showLoading(AppUtils.getStringRes(R.string.operation_data_loading));
        MainApi mainApi = ServiceUtil.ServiceFactory.create(MainApi.class);
        Map<String, String> userArea2 = CommonParams.buildCommonParams();
        String action;
        // The same flag selects the action here and the list that AreaListMapper reads, so both
        // must change together.
        if (first_page) {
            action = "index_sysdict_arealist";
        } else {
            action = "index_sysdict_destlist";
        }

        userArea2.put("action", action);
        // A null area code is sent as an empty string rather than being left out.
        userArea2.put("areacode", areacode == null ? "" : areacode);
        this.addSubscription(mainApi.getUserArea(userArea2)
                .map(new AreaListMapper(this, first_page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AreaListSuccessAction(this),
                        new AreaListErrorAction(this)));
    }

    final void showErrorRetry() {
        ((LocalRemoteDataView) this.getMvpView()).showError(AppUtils.getStringRes(R.string.load_data_error),
                new AreaRetryListener(this));
    }

    /**
     * Every bind goes through bindAreaView; a view that is not a LocalRemoteDataView fails with a
     * ClassCastException.
     */
    @Override
    public void bindView(BaseView view) {
        this.bindAreaView((LocalRemoteDataView) view);
    }
}
