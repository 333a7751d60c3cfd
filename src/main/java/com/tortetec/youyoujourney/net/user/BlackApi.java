package com.tortetec.youyoujourney.net.user;

import com.tortetec.youyoujourney.domain.BlackStateBean;
import com.tortetec.youyoujourney.domain.StateBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Set and get share one path and the same parameters. Only the action value and the result type
 * differ. The tuid argument is sent under the query key blackid.
 */
public interface BlackApi {

    /**
     * 设置黑名单
     * @param action 行为标志
     * @param uid 用户标识
     * @param tuid 拉黑对象标识
     */
    @GET("action3.3.do.php/")
    Observable<StateBean> setBlackState(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("blackid") String tuid
    );

    /**
     * 查询黑名单状态
     * @param ver_car 版本号
     * @param action 行为参数
     * @param uid 用户标识
     * @param tuid 查询标识
     */
    @GET("action3.3.do.php/")
    Observable<BlackStateBean> getBlackState(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("blackid") String tuid
    );
}
