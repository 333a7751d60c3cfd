package com.tortetec.youyoujourney.net.travel;

import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TravelDetailBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * All three calls are GETs, including postTravelComment. The comment text travels URL-encoded in
 * the query string, so long content makes a long URL. The context argument is sent under the key
 * content, not context. Pages are Strings here too.
 */
public interface TravelApi {

    /**
     * 查询游记详情
     * @param action 行为请求
     * @param travelid 游记标识
     * @param uid 用户标识
     * @return 游记内容
     */
    @GET("action3.3.do.php/")
    Observable<TravelDetailBean> getTravelDetail(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("travelid") String travelid,
            @Query("uid") String uid
    );

    /**
     * 发表游记评论数据
     * @param action 行为请求
     * @param travelid 游记标识
     * @param tguid 编写人标识
     * @param uid 评论人标识
     * @param context 评论内容
     * @return 反馈结果
     */
    @GET("action3.3.do.php/")
    Observable<StateBean> postTravelComment(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("travelid") String travelid,
            @Query("tguid") String tguid,
            @Query("uid") String uid,
            @Query("content") String context
    );

    /**
     * 查询游记评论数据
     * @param action 行为请求
     * @param travelid 发表游记标识
     * @param page 请求页码
     * @return 评论数据
     */
    @GET("action3.3.do.php/")
    Observable<TravelCommentListBean> getTravelComments(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("travelid") String travelid,
            @Query("page") String page
    );
}
