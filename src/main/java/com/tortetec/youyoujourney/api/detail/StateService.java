/*
 * Declares one Retrofit GET call that sends the commonParams map with action, pid and uid, and
 * emits a StateBean.
 */
package com.tortetec.youyoujourney.api.detail;

import com.tortetec.youyoujourney.domain.StateBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface StateService {
    /**
     * StateBean is also the result type of PayService.fetchPayState.
     */
    @GET("action3.3.do.php/")
    Observable<StateBean> fetchState(@QueryMap Map<String,String> commonParams,
                                     @Query("action") String action,
                                     @Query("pid") String pid,
                                     @Query("uid") String uid);
}
