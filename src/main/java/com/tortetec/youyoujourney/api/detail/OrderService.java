/*
 * Declares three Retrofit GET calls on the shared endpoint path for a product identified by pid.
 * They emit an OrderBean, a CollectStateBean and a ServicePriceBean; the last two bean types come
 * from the productdetail web-page package.
 */
package com.tortetec.youyoujourney.api.detail;

import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.h5.webpage.productdetail.CollectStateBean;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ServicePriceBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface OrderService {
    @GET("action3.3.do.php/")
    Observable<OrderBean> fetchOrder(@QueryMap Map<String, String> commonParams,
                               @Query("action") String action,
                               @Query("pid") String pid);

    /**
     * The only call here that adds uid after pid; a null uid is dropped from the query.
     */
    @GET("action3.3.do.php/")
    Observable<CollectStateBean> fetchCollectState(@QueryMap Map<String, String> commonParams,
                                                   @Query("action") String action,
                                                   @Query("pid") String pid,
                                                   @Query("uid") String uid);
    /**
     * Sends the same values as fetchOrder and differs only in the action string and the result
     * type.
     */
    @GET("action3.3.do.php/")
    Observable<ServicePriceBean> fetchServicePrice(@QueryMap Map<String, String> commonParams,
                                                   @Query("action") String action,
                                                   @Query("pid") String pid);
}
