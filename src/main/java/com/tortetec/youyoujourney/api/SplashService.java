/*
 * Declares two Retrofit GET calls on the shared endpoint path that both take the commonParams map
 * and an action string and both emit a SplashBean.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.domain.SplashBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Splash service
 */

public interface SplashService {
    @GET("action3.3.do.php/")
    Observable<SplashBean> fetchSplash(@QueryMap Map<String,String> commonParams, @Query("action") String action);

    /**
     * Same shape as fetchSplash; only the action string the caller supplies separates the two.
     */
    @GET("action3.3.do.php/")
    Observable<SplashBean> requestSystemLoading(@QueryMap Map<String,String> commonParams, @Query("action") String action);
}
