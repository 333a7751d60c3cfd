/*
 * Declares the travel-list requests: one takes only a query map, the other adds action, page,
 * tguid and uid after the map entries.
 */
package com.tortetec.youyoujourney.net.travel;

import com.tortetec.youyoujourney.domain.TraverListInfoBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Both methods decode into the same TraverListInfoBean and share the same path.
 */
public interface TravelListApi {

    /**
     * Every key, including any page number, has to come from ver_car.
     */
    @GET("action3.3.do.php/")
    Observable<TraverListInfoBean> getTravelList(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 请求游记列表
     * @param action 行为请求
     * @param page 页码
     * @param tguid 请求类型
     * @param uid 用户标识
     * @return 游记数据
     */
    @GET("action3.3.do.php/")
    Observable<TraverListInfoBean> getTravelListPage(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("page") String page,
            @Query("tguid") String tguid,
            @Query("uid") String uid
    );
}
