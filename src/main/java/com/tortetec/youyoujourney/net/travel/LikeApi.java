package com.tortetec.youyoujourney.net.travel;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.StateBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * setLikeState names both travelid and tguid, while getLikeList needs only travelid. If ver_car
 * also holds one of these keys, Retrofit sends it twice instead of replacing it.
 */
public interface LikeApi {

    /**
     * 设置游记点赞状态
     * @param action 行为请求
     * @param travelid 游记标识
     * @param tguid 点赞对象
     * @param uid 用户标识
     * @return 点赞结果
     */
    @GET("action3.3.do.php/")
    Observable<StateBean> setLikeState(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("travelid") String travelid,
            @Query("tguid") String tguid,
            @Query("uid") String uid
    );

    /**
     * 查询游记点赞
     * @param action 行为请求
     * @param travelid 游记标识
     * @return 游记点赞
     */
    @GET("action3.3.do.php/")
    Observable<LikeListBean> getLikeList(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("travelid") String travelid
    );
}
