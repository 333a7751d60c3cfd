/*
 * Declares one Retrofit GET call for a paged collect list. It joins the commonParams map with
 * action, page, pid and uid and emits a CollectListBean.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.domain.CollectListBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Collect list service
 */

public interface CollectListService {
    /**
     * No request is sent until the returned Observable is subscribed.
     */
    @GET("action3.3.do.php/")
    Observable<CollectListBean> fetchCollectList(@QueryMap Map<String, String> commonParams,
                                                 @Query("action") String action,
                                                 @Query("page") String page,
                                                 @Query("pid") String pid,
                                                 @Query("uid") String uid);
}
