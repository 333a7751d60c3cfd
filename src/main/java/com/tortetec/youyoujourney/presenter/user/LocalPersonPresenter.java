/*
 * Presenter that fetches the local person record for a user name and password, and uploads
 * multipart maps, driving a LocalRemoteDataView. bindAccount shows a loading state and hands the
 * typed result to LocalPersonSubscriber, which hides the loading state again and passes the
 * record, or null on error, to the view. uploadFiles reports through BindResultSubscriber. Both
 * subscriptions are registered with addSubscription.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.LocalPersonClass;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.account.LocalRemoteDataView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ApiFactory2;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LocalPersonPresenter extends BasePresenter<LocalRemoteDataView<LocalPersonClass, Void>> {

    /**
     * Credentials from the latest bindAccount call, overwritten on each call.
     */
    private String userName;
    private String password;

    public LocalPersonPresenter(LocalRemoteDataView localRemoteDataView) {
        super.bindView(localRemoteDataView);
    }

    /**
     * 绑定账号获取登录用户的信息
     */
    public void bindAccount(String userName, String password) {
        this.userName = userName;
        this.password = password;
        checkIsBind();
        // The loading indicator is shown before subscribing; LocalPersonSubscriber hides it on
        // both completion and error.
        getMvpView().showLoading(AppUtils.getStringRes(R.string.em_on_verify_loading));
        addSubscription(ApiFactory2.create(MainApi.class)
                .getLocalPerson(CommonParams.buildCommonParams(), userName, password)
                .compose(RxTransformers.<LocalPersonClass>ioMainTransformer())
                .subscribe(new LocalPersonSubscriber(this)));
    }






    /**
     * 发送Map形式的请求
     */
    public void uploadFiles(Map<String, RequestBody> params, Map<String, RequestBody> fields) {
        // The view's context and the em_on_upload_later text go to ProgressSubscriber, and the
        // result reaches the view with type 1.
        addSubscription(ServiceFactory.create(MainApi.class)
                .uploadPairs(params, fields)
                .compose(RxTransformers.<ResponseBody>ioMainTransformer())
                .subscribe(new BindResultSubscriber(this, getMvpView().getContext(), AppUtils.getStringRes(R.string.em_on_upload_later))));
    }

}
