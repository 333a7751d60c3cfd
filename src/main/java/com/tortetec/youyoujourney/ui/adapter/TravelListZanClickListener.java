/*
 * Toggles the signed-in user's like on a post through the main API. A tap is ignored when the post
 * has no like count and sends an unsigned user to login. Otherwise it picks like or unlike from
 * the post's own cur_user_zan, not from the last row bound. The request runs on the IO scheduler,
 * and its result reaches LikeSubscriber or UnlikeSubscriber on the main thread, each given this
 * listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.TraverListInfoBean.DatasEntity.TravlelistEntity;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ApiFactory2;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class TravelListZanClickListener implements View.OnClickListener {

    final TravelListAdapter adapter;
    final TravlelistEntity entity;
    final TravelListViewHolder holder;

    TravelListZanClickListener(TravelListAdapter adapter, TravlelistEntity entity, TravelListViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(entity.zannum)) {
            return;
        }
        // 登录判断
        adapter.userId = SharedPrefs.getStringPref("userid", "");
        if (TextUtils.isEmpty(adapter.userId)) {
            AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
        } else {
            // A blank or "0" value means not yet liked; "1" sends an unlike. A non-numeric value
            // throws NumberFormatException.
            adapter.isZanned = TextUtils.isEmpty(entity.cur_user_zan) || Integer.valueOf(entity.cur_user_zan) == 0 ? false : true;
            if (!adapter.isZanned) {
                // Did not like to
                // Request the interface to indicate approval
                Map<String, String> map = CommonParams.buildCommonParams();
                // Both requests add the post id, the author's uid as tguid and the signed-in user
                // as uid to the common params.
                map.put("action", "user_travel_zan");
                map.put("travelid", entity.travelid);
                map.put("tguid", entity.uid);
                map.put("uid", adapter.userId);
                ApiFactory2.create(MainApi.class)
                        .getRawMeta(map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new LikeSubscriber(this));
            } else {
                // Liked route
                Map<String, String> map = CommonParams.buildCommonParams();
                map.put("action", "user_travel_unzan");
                map.put("travelid", entity.travelid);
                map.put("tguid", entity.uid);
                map.put("uid", adapter.userId);
                ApiFactory2.create(MainApi.class)
                        .getRawMeta(map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new UnlikeSubscriber(this));
            }
        }
    }
}
