package com.tortetec.youyoujourney.net.user;

import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserInfoApi {

    /**
     * 查询他人的用户信息
     * @param ver_car 版本号
     * @param action 行为请求
     * @param uid 被查询的用户标识
     * @param tguid 需要查询的用户标识
     * @return 用户信息
     */
    @GET("action3.3.do.php/")
    Observable<UserInfoDetatilBean> getUserInfoDetail(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("tguid") String tguid
    );
}
