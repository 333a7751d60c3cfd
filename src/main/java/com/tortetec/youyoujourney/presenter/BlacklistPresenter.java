/*
 * Sends block and unblock requests for a pair of user ids and routes each reply to a subscriber
 * that updates the bound ActivityHostView. Both request methods call checkIsBind first, run the
 * request on an IO thread and deliver the reply on the main thread. Unblock replies go to
 * UnblackSubscriber and block replies go to BlackSubscriber. The view must be an ActivityHostView,
 * as bindView casts to it.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.user.BlackApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.ActivityHostView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlacklistPresenter extends BasePresenter {
    private final Context context;

    public BlacklistPresenter(Context context){

        this.context = context;

    }
    public void bindBlackView(ActivityHostView activityHostView) {
        super.bindView(activityHostView);
    }
    public void unblackUser(String user_id,String black_user_id){
        checkIsBind();
        // The fixed action string selects the server operation, and UnblackSubscriber checks the
        // status in the reply.
        Subscription subscription = ServiceFactory.getApiService(BlackApi.class).setBlackState(CommonParams.buildCommonParams(),"user_user_unblack",user_id,black_user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnblackSubscriber(this));
        ((ActivityHostView)getMvpView()).addSubscriptionForHost(subscription);
    }

    public void blackUser(String user_id,String black_user_id){
        checkIsBind();
        // Builds the same request as unblackUser with a different action string, and the reply
        // goes to BlackSubscriber.
        Subscription subscription = ServiceFactory.getApiService(BlackApi.class).getBlackState(CommonParams.buildCommonParams(),"user_user_black",user_id,black_user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlackSubscriber(this));
        ((ActivityHostView)getMvpView()).removeSubscription(subscription);
    }

    @Override
    public void bindView(BaseView view) {
        bindBlackView((ActivityHostView) view);
    }
}
