/*
 * Presenter behind a UserLoginView that sends four kinds of login request, each built from
 * parameters the view supplies. submitForm and submitAccount post raw requests and read the body
 * in LoginResultSubscriber or UserLoginSubscriber. verifyAccount and submitRegistration receive a
 * typed UserLoginResult and split success and error across two actions. Every call goes through
 * ioMainTransformer and is registered with addSubscription.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserLoginResult;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.account.UserLoginView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import okhttp3.ResponseBody;

public class RegisterPresenter extends BasePresenter<UserLoginView> {

    /**
     * Raw text of the latest submitForm reply, written by LoginResultSubscriber so its error path
     * can inspect it; shared across calls and overwritten each time.
     */
    String lastResponse;

    public void submitForm() {
        addSubscription(ServiceFactory.create(MainApi.class).getRawStatus(getMvpView().getLoginParams())
                .compose(RxTransformers.<ResponseBody>ioMainTransformer())
                .subscribe(new LoginResultSubscriber(this, getContext(), AppUtils.getStringRes(R.string.em_user_info_loading))));
    }
    public void verifyAccount(String tell) {
        addSubscription(ServiceFactory.create(MainApi.class).getUserLogin(getMvpView().getVerifyParams(tell))
                .compose(RxTransformers.<UserLoginResult>ioMainTransformer())
                .subscribe(new LoginStatusAction(this), new SendCodeErrorAction(this)));
    }
    public void submitAccount(String tell, String verifyCode) {
        // The phone number and code are also given to UserLoginSubscriber along with the request
        // params.
        addSubscription(ServiceFactory.create(MainApi.class).getRawStatus(getMvpView().getCredentialParams(tell, verifyCode))
                .compose(RxTransformers.<ResponseBody>ioMainTransformer())
                .subscribe(new UserLoginSubscriber(this, getContext(), AppUtils.getStringRes(R.string.em_user_info_loading), tell, verifyCode)));
    }
    public void submitRegistration(String accountKey, String
            nickname, String head,String platform) {
        // The account key, nickname, head and platform are passed on to LoginResultAction;
        // platform is not among the request params built here.
        addSubscription(ServiceFactory.create(MainApi.class).getUserLogin(getMvpView().getThirdPartyParams(accountKey, nickname, head))
                .compose(RxTransformers.<UserLoginResult>ioMainTransformer())
                .subscribe(new LoginResultAction(this, accountKey, nickname, head,platform), new ThirdLoginErrorAction(this)));
    }
}
