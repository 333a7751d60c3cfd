/*
 * Fetches the service price to show on the view, and submits price changes as one or two raw
 * requests combined with zip. Both flows use the io/main transformer and report to small action
 * classes that hold a reference back to this presenter.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AccompanyPriceBean;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.account.AccompanyPriceView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * 获取服务价格和修改服务价格
 */
public class ServicePricePresenter extends BasePresenter<AccompanyPriceView> {


    public ServicePricePresenter(AccompanyPriceView view) {
        // The view is bound in the constructor, so getMvpView is available right after creation.
        super.bindView(view);
    }

    final View.OnClickListener createRetryListener() {
        return new ServicePriceClickListener(this);
    }

    public void loadServicePrice() {
        checkIsBind();
        // 显示loading
        getMvpView().showLoading(AppUtils.getStringRes(R.string.service_default_hint));

        ServiceFactory.create(MainApi.class)
            .getAccompanyPrice(getMvpView().getRequestParams())
            .compose(RxTransformers.<AccompanyPriceBean>ioMainTransformer())
            .subscribe(new ServicePriceSuccessAction(this), new ServicePriceErrorAction(this));

    }

    public void updateServicePrice() {
        // 显示loading
        getMvpView().showPriceError("修改向导服务价格中,请稍候...");

        List<Observable<ResponseBody>> observables = new ArrayList<>();
        observables.add(ServiceFactory2.create(MainApi.class).getRawMeta(getMvpView()
            .getTravelerParams()));
        // The contact request is added only when the view reports a valid selection. zip therefore
        // combines one reply, or two when both the traveler and contact requests are sent.
        if (getMvpView().isSelectionValid()) {
            observables.add(ServiceFactory2.create(MainApi.class).getRawMeta(getMvpView()
                .getContactParams()));
        }

        // zip waits for every request to emit and passes all results to ResultCheckFunc, which
        // yields one ResponseBody for LoadingResultAction. If any request fails,
        // LoadingErrorAction gets the error.
        Observable
            .zip(observables, new ResultCheckFunc(this))
            .compose(RxTransformers.<ResponseBody>ioMainTransformer())
            .subscribe(new LoadingResultAction(this), new LoadingErrorAction(this));

    }


}
