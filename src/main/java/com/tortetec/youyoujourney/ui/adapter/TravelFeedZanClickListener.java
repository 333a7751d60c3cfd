/*
 * Like and unlike toggle for a feed post. On each tap it rereads the stored user id and sends a
 * signed-out user to login. Otherwise it works out from the tapped post's own cur_user_zan whether
 * the post is already liked, and sends either a user_travel_zan or a user_travel_unzan request
 * built on the common parameters. The result is delivered to ZanSubscriber or UnzanSubscriber,
 * each of which receives this listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class TravelFeedZanClickListener implements View.OnClickListener {
    final TravelAdapter adapter;
    final TravellistEntity entity;
    final TravelFeedViewHolder holder;

    TravelFeedZanClickListener(TravelAdapter adapter, TravellistEntity entity, TravelFeedViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A post with no zannum ignores the tap entirely, including the login prompt.
        if (!TextUtils.isEmpty(entity.zannum)) {
            adapter.userId = SharedPrefs.getStringPref("userid", "");
//            未登录  提示
            if (TextUtils.isEmpty(adapter.userId)) {
                AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
            } else {
                // Recomputed from this row's entity because adapter.zanned holds the state of
                // whichever row was bound last. An empty or "0" value means not liked, and a
                // non-numeric value makes Integer.valueOf throw.
                adapter.zanned = !TextUtils.isEmpty(entity.cur_user_zan) && Integer.valueOf
                        (entity.cur_user_zan) != 0;
//                 未点赞 进行点赞操作
                if (!adapter.zanned) {
                    // Both branches send the same keys and differ only in action: travelid and
                    // tguid carry the post's id and uid, and uid carries the signed-in user.
                    final Map<String, String> map = CommonParams.buildCommonParams();
                    map.put("travelid", entity.travelid);
                    map.put("tguid", entity.uid);
                    map.put("uid", adapter.userId);
                    map.put("action", "user_travel_zan");
                    // subscribeOn runs the request on an IO thread, and observeOn delivers the
                    // result on the main thread, so the subscriber can update views.
                    ApiServiceFactory.create(MainApi.class)
                            .getRawMeta(map)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new ZanSubscriber(this));
                }// 点赞过  取消赞
                else {
                    final Map<String, String> map = CommonParams.buildCommonParams();
                    map.put("travelid", entity.travelid);
                    map.put("tguid", entity.uid);
                    map.put("uid", adapter.userId);
                    map.put("action", "user_travel_unzan");
                    ApiServiceFactory.create(MainApi.class)
                            .getRawMeta(map)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new UnzanSubscriber(this));
                }

            }
        }
    }
}
