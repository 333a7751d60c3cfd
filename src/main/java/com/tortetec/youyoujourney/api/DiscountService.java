/*
 * Declares one Retrofit GET call that sends the commonParams map plus action and uid, and emits
 * the response parsed as a DiscountBean.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.domain.DiscountBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Produce discounts data
 */
public interface DiscountService {
    @GET("action3.3.do.php/")
    Observable<DiscountBean> fetchDiscount(@QueryMap Map<String,String> commonParams,
                                           @Query("action")String action,
                                           @Query("uid")String uid);
}
