/*
 * Loads a user's account into the bound view and submits other requests for that user. loadAccount
 * sends the account-view action and hands the result to AccountInfoSubscriber. onLoadError shows a
 * request-error message with a retry through AccountRetryClickListener. submitRequest posts
 * parameters built by the caller and reports through BindingSubscriber with an upload progress
 * message.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AccountBean;
import com.tortetec.youyoujourney.domain.FishBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.account.LocalRemoteDataView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserAccountPresenter extends BasePresenter<LocalRemoteDataView<AccountBean, FishBean>> {

    /**
     * Fixed at construction and sent as uid with every account load.
     */
    String userId;

    MainApi apiService;

    public UserAccountPresenter(LocalRemoteDataView<AccountBean, FishBean> view, String userId) {
        super.bindView(view);
        apiService = ApiServiceFactory.create(MainApi.class);
        this.userId = userId;
    }


    final void onLoadError() {
        getMvpView().showError(AppUtils.getStringRes(R.string.request_error), new AccountRetryClickListener(this));
    }

    public void loadAccount() {
        checkIsBind();
        getMvpView().showLoading(AppUtils.getStringRes(R.string.loading_data_please_wait));
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", userId);
        params.put("action", "user_account_view");
        // Placing observeOn before subscribeOn still delivers results on the main thread;
        // subscribeOn puts the request on io wherever it appears.
        addSubscription(apiService.getAccount(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new AccountInfoSubscriber(this)));
    }


    /**
     * The caller supplies every parameter, including the action; the request code is carried to
     * BindingSubscriber.
     */
    public void submitRequest(Map<String, String> params, final int requestCode) {
        addSubscription(apiService.fetchRaw(params)
                .compose(RxTransformers.<ResponseBody>ioMainTransformer())
                .subscribe(new BindingSubscriber(this, getContext(), R.string.sys_data_uploading, requestCode)));

    }


}
