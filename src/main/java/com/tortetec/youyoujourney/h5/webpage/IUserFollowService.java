/*
 * Declares two Retrofit GET calls, each returning an RxJava Observable, that hit the same endpoint
 * path and differ only in the action query value. Shared parameters come in through the map, while
 * action, uid and, for the follow check, followid are added as separate query parameters.
 */
package com.tortetec.youyoujourney.h5.webpage;

import com.tortetec.youyoujourney.h5.webpage.userdetail.FollowStateBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserInfoBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface IUserFollowService {
    @GET("action3.3.do.php/")
    Observable<UserInfoBean> getUserInfo(@QueryMap Map<String, String> map,
                                         @Query("action") String getUserInfo,
                                         @Query("uid") String uid);

    @GET("action3.3.do.php/")
    Observable<FollowStateBean> checkIsFollow(@QueryMap Map<String, String> map,
                                              @Query("action") String checknew,
                                              @Query("uid") String uid,
                                              @Query("followid") String userId);
}
