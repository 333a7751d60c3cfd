/*
 * Declares one Retrofit GET call for a page of comments on one item. It sends commonParams with
 * action, page and pid, and emits a JourneyCommentBean.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.domain.JourneyCommentBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Journey comment service
 */

public interface JourneyCommentService {
    /**
     * Page is a string, so the caller formats the page number itself.
     */
    @GET("action3.3.do.php/")
    Observable<JourneyCommentBean> fetchJourneyComments(@QueryMap Map<String, String> commonParams,
                                                        @Query("action") String action,
                                                        @Query("page") String page,
                                                        @Query("pid") String pid);
}
