/*
 * Presenter that sends a login form with the shared common parameters added. The raw reply is
 * delivered through LoginMessageSubscriber, which runs on the main thread.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.UserLoginResult;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.account.LocalRemoteDataView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LocalRemoteDataView<UserLoginResult, Void>> {


    public LoginPresenter(LocalRemoteDataView localRemoteDataView) {
        super.bindView(localRemoteDataView);
    }

    /**
     * 附加公共参数后发送请求，回传结果
     */
    public void login(Map<String, String> params, final int requestType, String msg) {
        // Adds into the caller's own map, so the change is visible to the caller, and a key that
        // also appears in the common parameters takes the common value; a null map throws here.
        params.putAll(CommonParams.buildCommonParams());
        addSubscription(ServiceFactory.create(MainApi.class).fetchRaw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginMessageSubscriber(this, msg,  requestType)));
    }
}
