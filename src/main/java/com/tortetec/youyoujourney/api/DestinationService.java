/*
 * Declares three Retrofit GET calls on the shared endpoint path. Two emit DestinationListBean and
 * one emits DestinationHotBean, and each takes the commonParams map plus an action value.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.domain.DestinationHotBean;
import com.tortetec.youyoujourney.domain.DestinationListBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Destination Service
 */

public interface DestinationService {
    @GET("action3.3.do.php/")
    Observable<DestinationListBean> fetchDestinationList(@QueryMap Map<String, String> commonParam, @Query("action")String action);

    /**
     * The only call here that sends a third value, type, after action.
     */
    @GET("action3.3.do.php/")
    Observable<DestinationHotBean> fetchHotDestinations(@QueryMap Map<String, String> commonParam, @Query("action")String action, @Query("type") String type);

    /**
     * Has the same signature and result type as fetchDestinationList, so only the action string
     * the caller passes tells the two requests apart.
     */
    @GET("action3.3.do.php/")
    Observable<DestinationListBean> fetchDestinationIndex(@QueryMap Map<String, String> commonParams, @Query("action") String action);
}
