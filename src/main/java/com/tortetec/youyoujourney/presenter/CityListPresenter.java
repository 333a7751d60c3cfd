/*
 * Loads the city list into a HeaderParamsView. It shows a loading tip, then requests
 * getUserServicePlace with the view's own request params through RxTransformers.ioMainTransformer.
 * The reply goes to CityListSubscriber and any error goes to CityListErrorAction.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserServicePlaceBean.CitylistEntity;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.view.HeaderParamsView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

public class CityListPresenter extends BaseListPresenter<CitylistEntity, HeaderParamsView<CitylistEntity>> {

    @Override
    protected void loadData(boolean isRefresh, Bundle extras, boolean isLoadMore) {
        // CityListSubscriber hides this tip on success. isRefresh, extras and isLoadMore do not
        // change the request.
        getMvpView().showLoading(AppUtils.getStringRes(R.string.loading_tip));
        ServiceFactory.create(MainApi.class).
                getUserServicePlace(((HeaderParamsView) getMvpView()).getRequestParams()).
                compose(RxTransformers.ioMainTransformer()).
                subscribe(new CityListSubscriber(this), new CityListErrorAction(this));
    }

}
