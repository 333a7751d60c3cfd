/*
 * Declares two Retrofit GET calls that share one endpoint path and return RxJava Observables of
 * DdrAdBean or LocalListBean. Each call puts the commonParams map entries into the query string
 * first, then adds its own named values.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.LocalListBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Ad and local list service
 */

public interface AdService {
    @GET("action3.3.do.php/")
    Observable<DdrAdBean> fetchDdrAd(@QueryMap Map<String, String> commonParams,
                                     @Query("action") String action,
                                     @Query("citycode") String citycode,
                                     @Query("adtype") String adtype);

    /**
     * All five filters are strings, so the caller turns a page number such as 2 into "2" before
     * calling.
     */
    @GET("action3.3.do.php/")
    Observable<LocalListBean> fetchLocalList(@QueryMap Map<String, String> commonParams,
                                             @Query("action") String action,
                                             @Query("page") String page,
                                             @Query("uid") String uid,
                                             @Query("citycode") String citycode,
                                             @Query("sex") String sex,
                                             @Query("orderby") String orderby);

}
