/*
 * Presenter for a UserRegisterView with three requests, each taking its parameters from the view.
 * register returns a typed RegisterResult, fetchUserInfo a UserRegisterResult, and editUserInfo a
 * raw body. Results and errors reach the view through RegisterResultSubscriber,
 * UserRegisterResultCallback with UserInfoErrorCallback, and EditUserInfoSubscriber.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.RegisterResult;
import com.tortetec.youyoujourney.domain.UserRegisterResult;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.account.UserRegisterView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import okhttp3.ResponseBody;

public class UserInfoPresenter extends BasePresenter<UserRegisterView> {


    public void register() {
        // The em_user_check_json resource id is given to ProgressSubscriber together with the
        // context.
        ServiceFactory.create(MainApi.class).getRegisterResult(getMvpView().getUserInfoParams())
                .compose(RxTransformers.<RegisterResult>ioMainTransformer())
                .subscribe(new RegisterResultSubscriber(this, getContext(), R.string.em_user_check_json));
    }


    public void fetchUserInfo() {
        ServiceFactory.create(MainApi.class).getUserRegister(getMvpView().getRegisterParams())
                .compose(RxTransformers.<UserRegisterResult>ioMainTransformer())
                .subscribe(new UserRegisterResultCallback(this), new UserInfoErrorCallback(this));
    }

    public void editUserInfo() {
        // Sends the view's password params as a raw request; the reply text is shown by
        // showVerifyCodeSent.
        ServiceFactory.create(MainApi.class).fetchRaw(getMvpView().getPasswordParams())
                .compose(RxTransformers.<ResponseBody>ioMainTransformer())
                .subscribe(new EditUserInfoSubscriber(this, getContext(), R.string.verify_phone_json));
    }


}
