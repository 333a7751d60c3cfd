package com.tortetec.youyoujourney.net.travel;

import com.tortetec.youyoujourney.domain.JourneyPhotoBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * page is a String, so callers convert numbers themselves; page 2 is sent as page=2. Query keys
 * appear in parameter order, after the ver_car entries.
 */
public interface JourneyPhotoApi {

    /**
     * 查询图片信息
     * @param action 行为请求
     * @param page 页码
     * @param uid 用户标识
     * @param citycode 城市编码
     */
    @GET("action3.3.do.php/")
    Observable<JourneyPhotoBean> getJourneyPhotos(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("page") String page,
            @Query("uid") String uid,
            @Query("citycode") String citycode
    );

}
