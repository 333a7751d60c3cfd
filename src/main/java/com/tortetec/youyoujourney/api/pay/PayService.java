/*
 * Declares the payment requests: order and state calls on the shared endpoint path, plus two calls
 * on separate Alipay and WeChat Pay script paths. Several methods take a second @QueryMap, whose
 * entries Retrofit adds after the common ones, so one call can carry order fields without a fixed
 * signature.
 */
package com.tortetec.youyoujourney.api.pay;

import com.tortetec.youyoujourney.domain.ALiPayBean;
import com.tortetec.youyoujourney.domain.OrderInfoBean;
import com.tortetec.youyoujourney.domain.ServiceOrderBean;
import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.domain.WePayBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PayService {
    /**
     * Returns the raw OkHttp ResponseBody rather than a parsed bean, so the subscriber must read
     * and close it.
     */
    @GET("action3.3.do.php/")
    Observable<ResponseBody> fetchOrderResponse(@QueryMap Map<String, String> commonParams);

    /**
     * Retrofit adds every entry from both maps, so a key found in both maps appears twice in the
     * query string.
     */
    @GET("action3.3.do.php/")
    Observable<OrderInfoBean> fetchOrderInfo(@QueryMap Map<String, String> commonParams,
                                             @Query("action") String action,
                                             @QueryMap Map<String, String> customParams);

    /**
     * Has no action parameter, so any action value has to come from one of the two maps.
     */
    @GET("action3.3.do.php/")
    Observable<ServiceOrderBean> fetchServiceOrder(@QueryMap Map<String, String> commonParams,
                                             @QueryMap Map<String, String> customParams2);

    /**
     * Uses its own path instead of the shared one and sends only the map passed in.
     */
    @GET("pypay/alipay2/alipayapi.php/")
    Observable<ALiPayBean> fetchAlipayPayment(@QueryMap Map<String, String> commonParams);

    /**
     * The action value is added between the two maps' entries.
     */
    @GET("action3.3.do.php/")
    Observable<StateBean> fetchPayState(@QueryMap Map<String, String> commonParams,
                                        @Query("action") String action,
                                        @QueryMap Map<String, String> customParams
                                        );

    @GET("pypay/wxpay/wxpayapi.php/")
    Observable<WePayBean> fetchWechatPayment(@QueryMap Map<String, String> commonParams);

}
