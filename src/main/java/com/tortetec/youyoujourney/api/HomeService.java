/*
 * Declares one Retrofit GET call for home data. It sends commonParams with action, cityname,
 * citycode and uid, and emits a HomeBean.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.domain.HomeBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Home service
 */

public interface HomeService {
    /**
     * City name and city code go as two separate query values, each URL-encoded by Retrofit.
     */
    @GET("action3.3.do.php/")
    Observable<HomeBean> fetchHome(@QueryMap Map<String,String> commonParams,
                                   @Query("action") String action,
                                   @Query("cityname") String cityname,
                                   @Query("citycode") String citycode,
                                   @Query("uid") String uid);
}
