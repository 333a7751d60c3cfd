/*
 * Declares the requests that change or read a travel entry's state; both decode into StateBean,
 * and the second adds a type key.
 */
package com.tortetec.youyoujourney.net.travel;

import com.tortetec.youyoujourney.domain.StateBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Parameter names such as version have no effect; Retrofit uses only the annotations, so both
 * methods build the query from the map first.
 */
public interface TravelStateApi {

    /**
     * 游记数据状态查询
     * @param action 行为请求
     * @param travelid 游记标识
     * @param uid 用户标识
     * @return 反馈结果
     */
    @GET("action3.3.do.php/")
    Observable<StateBean> updateTravelState(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("travelid") String travelid,
            @Query("uid") String uid
    );

    /**
     * 查询游记信息
     */
    @GET("action3.3.do.php/")
    Observable<StateBean> updateTravelStateType(
            @QueryMap Map<String, String> version,
            @Query("action") String action,
            @Query("travelid") String travelid,
            @Query("uid") String uid,
            @Query("type") String type
    );
}
