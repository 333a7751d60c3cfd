/*
 * Declares one Retrofit GET call for a paged journey list filtered by localid. It sends the
 * commonParams map first, then action, page and localid, and emits a JourneyListInfoBean.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.domain.JourneyListInfoBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Journey list info service
 */

public interface JourneyListInfoService {
    /**
     * A null localid is left out of the query rather than sent empty.
     */
    @GET("action3.3.do.php/")
    Observable<JourneyListInfoBean> fetchJourneyListInfo(@QueryMap Map<String, String> commonParams,
                                                         @Query("action") String action,
                                                         @Query("page") String page,
                                                         @Query("localid") String localid);
}
