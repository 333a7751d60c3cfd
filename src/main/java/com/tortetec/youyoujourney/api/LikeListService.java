/*
 * Declares one Retrofit GET call for a paged like list. It sends commonParams with action, page,
 * travelid and uid, and emits a LikeListBean.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.domain.LikeListBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Like list service
 */

public interface LikeListService {
    /**
     * Values are added to the query in parameter order, after the map entries.
     */
    @GET("action3.3.do.php/")
    Observable<LikeListBean> fetchLikeList(@QueryMap Map<String, String> commonParams,
                                           @Query("action") String action,
                                           @Query("page") String page,
                                           @Query("travelid") String travelid,
                                           @Query("uid") String uid);
}
