/*
 * Declares one Retrofit GET call that sends only the commonParams map, with no action value, and
 * emits a LocationBean.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.domain.LocationBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * fetch Location service
 */

public interface LocationService {
    @GET("action3.3.do.php/")
    Observable<LocationBean> fetchLocation(@QueryMap Map<String, String> commonParam);
}
