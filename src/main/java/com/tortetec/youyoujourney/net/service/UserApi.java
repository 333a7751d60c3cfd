/*
 * Declares the Retrofit endpoints for a user's own data, all sent to the relative path
 * action3.3.do.php/. Most reads merge a ver_car query map with named keys such as action, uid,
 * type, state and page, which Retrofit appends after the map entries, and decode the body into a
 * bean or return it raw. Uploads are multipart POSTs whose parts come from a RequestBody map,
 * optionally with query values in the URL. Each method returns an RxJava 1 Observable that sends
 * its request on subscription.
 */
package com.tortetec.youyoujourney.net.service;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.MyMessageBean;
import com.tortetec.youyoujourney.domain.OrderAccountBean;
import com.tortetec.youyoujourney.domain.ResponseMsgBean;
import com.tortetec.youyoujourney.domain.ThemeBean;
import com.tortetec.youyoujourney.domain.TitleExampleBean;
import com.tortetec.youyoujourney.domain.UserAccountBean;
import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.domain.UserBlackBean;
import com.tortetec.youyoujourney.domain.UserCollectionBean;
import com.tortetec.youyoujourney.domain.UserFansBean;
import com.tortetec.youyoujourney.domain.UserJoinBean;
import com.tortetec.youyoujourney.domain.UserMessageBean;
import com.tortetec.youyoujourney.domain.UserPublishBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit.create turns this interface into a client; because every path is identical, only the
 * query or part values select the server behaviour.
 */
public interface UserApi {

    /**
     * 我的相册
     */
    @GET("action3.3.do.php/")
    Observable<MyAlbumBean> getMyAlbum(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * Takes only ver_car, so every key for this request comes from that map.
     */
    @GET("action3.3.do.php/")
    Observable<DdrAdBean> getDdrAd(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 我的通知
     */
    @GET("action3.3.do.php/")
    Observable<MyMessageBean> getMessages(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("msgtype") String msgtype,
            @Query("uid") String uid,
            @Query("page") String page
    );

    /**
     * 我的评论
     */
    @GET("action3.3.do.php/")
    Observable<UserAppraiseBean> getAppraises(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("page") String page
    );

    /**
     * 我的收藏
     */
    @GET("action3.3.do.php/")
    Observable<UserCollectionBean> getCollections(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("type") String type,
            @Query("page") String page
    );

    /**
     * 我的粉丝
     */
    @GET("action3.3.do.php/")
    Observable<UserFansBean> getFans(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 我的黑名单
     */
    @GET("action3.3.do.php/")
    Observable<UserBlackBean> getBlacklist(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("page") String page
    );

    /**
     * 我的通知
     */
    @GET("action3.3.do.php/")
    Observable<UserMessageBean> getUserMessages(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("page") String page
    );

    /**
     * 我的旅伴招募
     */
    @GET("action3.3.do.php/")
    Observable<UserJoinBean> getJoins(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("state") String state,
            @Query("page") String page
    );

    /**
     * 我的账户
     */
    @GET("action3.3.do.php/")
    Observable<UserAccountBean> getAccounts(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("page") String page
    );

    /**
     * 我的订单优惠卷
     * 我的账户优惠卷
     */
    @GET("action3.3.do.php/")
    Observable<DiscountBean> getDiscounts(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("type") String type,
            @Query("page") String page
    );

    /**
     * 我的发布
     */
    @GET("action3.3.do.php/")
    Observable<UserPublishBean> getPublishes(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid,
            @Query("type") String type,
            @Query("state") String state,
            @Query("page") String page
    );

    /**
     * Unlike its neighbours it has no separate action argument; only page is added after the
     * ver_car entries.
     */
    @GET("action3.3.do.php/")
    Observable<TitleExampleBean> getTitleExamples(
            @QueryMap Map<String, String> ver_car,
            @Query("page") String page
    );

    /**
     * A null type is dropped from the query string rather than sent empty.
     */
    @GET("action3.3.do.php/")
    Observable<ThemeBean> getThemes(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("type") String type
    );

    /**
     * Decoded into ResponseMsgBean; a non-2xx status arrives as onError.
     */
    @GET("action3.3.do.php/")
    Observable<ResponseMsgBean> getResponseMsg(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 原始响应
     */
    @GET("action3.3.do.php/")
    Observable<ResponseBody> getRawResponse(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * Each entry of files becomes a part named by its key; an empty map fails when OkHttp builds
     * the body.
     */
    @Multipart
    @POST("action3.3.do.php/")
    Observable<ResponseBody> uploadAvatar(
            @PartMap Map<String, RequestBody> files
    );

    /**
     * Same request shape as uploadAvatar, differing only in name.
     */
    @Multipart
    @POST("action3.3.do.php/")
    Observable<ResponseBody> uploadFiles(
            @PartMap Map<String, RequestBody> files
    );

    /**
     * The caller owns the returned ResponseBody and must read or close it, or the underlying
     * connection stays held.
     */
    @GET("action3.3.do.php/")
    Observable<ResponseBody> getRawData(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * ver_car goes into the URL query string while files forms the multipart body, so text keys
     * here are not sent as parts.
     */
    @Multipart
    @POST("action3.3.do.php/")
    Observable<ResponseBody> uploadParts(
            @QueryMap Map<String, String> ver_car,
            @PartMap Map<String, RequestBody> files
    );

    /**
     * 账单查询
     */
    @GET("action3.3.do.php/")
    Observable<OrderAccountBean> getOrderAccount(
            @QueryMap Map<String, String> ver_car,
            @Query("uid") String uid,
            @Query("action") String action
    );
}
