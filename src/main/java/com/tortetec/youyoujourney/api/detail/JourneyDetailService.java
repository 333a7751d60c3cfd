/*
 * Declares one Retrofit GET call that fetches one item's details by pid for a user uid. It sends
 * them after the commonParams map and emits a JourneyDetailBean.
 */
package com.tortetec.youyoujourney.api.detail;

import com.tortetec.youyoujourney.domain.JourneyDetailBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * fetch journey detail
 */
public interface JourneyDetailService {
    /**
     * A null uid is omitted from the query, while a null map value makes the call fail.
     */
    @GET("action3.3.do.php/")
    Observable<JourneyDetailBean> fetchJourneyDetail(@QueryMap Map<String, String> commonParams,
                                                     @Query("action") String action,
                                                     @Query("pid") String pid,
                                                     @Query("uid") String uid);
}
