/*
 * Runs in the background to fetch the stored user's profile once, cache parts of it in shared
 * preferences, and then stop itself. onStart checks for a stored user id, writes it into the
 * request map and starts getUserType. The request runs on the io scheduler and its callbacks on
 * the main thread. Success and error both end with stopSelf, and onDestroy cancels a request that
 * is still in flight. With no stored user id the service stops without making a request.
 */
package com.tortetec.youyoujourney.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserServiceBean;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HttpRequestService extends Service {

    /**
     * This map is shared by every instance and built once when the class loads. The uid read at
     * that point is replaced on each onStart, so a user id stored later is picked up.
     */
    private static Map<String, String> userViewMap = new HashMap<>();

    private Subscription mSubscrition;

    static {
        userViewMap.putAll(CommonParams.buildCommonParams());
        userViewMap.put("action", "user_user_view");
        userViewMap.put("uid", SharedPrefs.getStringPref("userid", ""));
    }

    private void getUserType() {
        // The subscription is kept so onDestroy can cancel it. A second onStart overwrites it, so
        // only the latest request is tracked.
        mSubscrition = ServiceFactory.ApiServiceFactory.createService(MainApi.class).getUserService(userViewMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UserServiceBean>() {
                    @Override
                    public void call(UserServiceBean bean) {
                        if (bean != null) {
                            // A missing datas or userinfo throws here and is logged. Writes are
                            // in order, so a failure after fish_h5 leaves user_type and the saved
                            // user info untouched.
                            try {
                                SharedPrefs.putStringPref(AppUtils.getAppContext(), "fish_h5",
                                        bean.datas.fishurl);
                                SharedPrefs.putStringPref("user_type", bean.datas.userinfo.type);
                                SharedPrefs.saveUserInfo(bean.datas.userinfo);
                            } catch (Exception e) {
                                AppLog.debug("-save user data error--" + e);
                            }
                        }
                        // This runs whether the bean was null or any of the preference writes
                        // failed.
                        stopSelf();
                        AppLog.debug("service stop");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppLog.debug("-get data error--" + throwable);
                        stopSelf();
                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubscrition != null && !mSubscrition.isUnsubscribed()) {
            mSubscrition.unsubscribe();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // An empty string is the default for this preference, so an empty value means no user id
        // is stored and there is nothing to request.
        if (!TextUtils.isEmpty(SharedPrefs.getStringPref("userid", ""))) {
            userViewMap.put("uid", SharedPrefs.getStringPref("userid", ""));
            getUserType();
        } else {
            stopSelf();
        }

    }
}
