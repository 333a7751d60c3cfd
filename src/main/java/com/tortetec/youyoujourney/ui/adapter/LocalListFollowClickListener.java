/*
 * Follow button handler for a local user row. It refreshes the stored user id, sends guests to
 * login and refuses following oneself. It then sends an unfollow or a follow request depending on
 * the row's flag. Requests run on the io scheduler and their responses are observed on the main
 * thread, where FollowSubscriber or FollowResponseSubscriber receives them.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.LocalListBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ApiFactory;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LocalListFollowClickListener
  implements View.OnClickListener
{
  final LocalListAdapter adapter;
  final LocalListBean.DatasEntity.LocallistEntity entity;
  final HomeMixedViewHolder holder;

  LocalListFollowClickListener(LocalListAdapter adapter, LocalListBean.DatasEntity.LocallistEntity entity, HomeMixedViewHolder holder)
  {
    this.adapter = adapter;
    this.entity = entity;
    this.holder = holder;
  }
  
  @Override
  public void onClick(View view)
  {
    // The id is written into the adapter, so later item binds also use the current login state.
    adapter.userId = SharedPrefs.getStringPref("userid","");
    if (TextUtils.isEmpty(adapter.userId))
    {
      AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
      return;
    }
    if (adapter.userId.equals(entity.uid))
    {
      ToastUtils.showBottomShortToast(adapter.context,"本人不可关注");
      return;
    }
    //0: 未关注 1:已关注
    adapter.isFollowing = entity.cur_user_follow.equals("1");
    if (adapter.isFollowing)
    {
      // The common parameters are built fresh for each request, then the action, the target id and
      // the viewer id are added.
      Map<String,String> params = CommonParams.buildCommonParams();
      params.put("action","user_user_unfollow");
      params.put("followid",entity.uid);
      params.put("uid",adapter.userId);
        //取消关注
      ApiFactory.create(MainApi.class)
              .getRawMeta(params)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new FollowSubscriber(this));

      // The early return means only one request is sent per click.
      return;
    }


    //关注
    Map<String,String> params = CommonParams.buildCommonParams();
    params.put("action","user_user_follow");
    params.put("followid",entity.uid);
    params.put("uid",adapter.userId);
    // The parameters match the unfollow branch except for the action name, and the response goes
    // to FollowResponseSubscriber.
    ApiFactory.create(MainApi.class)
            .getRawMeta(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new FollowResponseSubscriber(this));

  }
}
