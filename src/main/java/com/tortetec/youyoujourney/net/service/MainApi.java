/*
 * Declares the Retrofit endpoints for the main app features, all sent to the same relative path
 * action3.3.do.php/ and told apart only by the values they carry and the result type they declare.
 * Reads are GET requests whose query string comes from a ver_car map, sometimes with extra named
 * keys, and whose body is converted into a domain bean or returned as a raw ResponseBody. Writes
 * are multipart POSTs built from part maps, or one form-encoded POST. Every method returns an
 * RxJava 1 Observable, so the request runs only when a caller subscribes.
 */
package com.tortetec.youyoujourney.net.service;

import com.tortetec.youyoujourney.domain.AccompanyPriceBean;
import com.tortetec.youyoujourney.domain.AccountBean;
import com.tortetec.youyoujourney.domain.BaseSearchBeanList;
import com.tortetec.youyoujourney.domain.CardListBean;
import com.tortetec.youyoujourney.domain.LocalPersonClass;
import com.tortetec.youyoujourney.domain.OrderDetailBean;
import com.tortetec.youyoujourney.domain.ProductDetailBean;
import com.tortetec.youyoujourney.domain.ProductPriceBean;
import com.tortetec.youyoujourney.domain.RegisterResult;
import com.tortetec.youyoujourney.domain.SearchFishBean;
import com.tortetec.youyoujourney.domain.SearchJourneyBean;
import com.tortetec.youyoujourney.domain.SearchRecommendBean;
import com.tortetec.youyoujourney.domain.UserAreaBean;
import com.tortetec.youyoujourney.domain.UserJourneyBean;
import com.tortetec.youyoujourney.domain.UserLoginResult;
import com.tortetec.youyoujourney.domain.UserRegisterResult;
import com.tortetec.youyoujourney.domain.UserServiceBean;
import com.tortetec.youyoujourney.domain.UserServicePlaceBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit.create builds the implementation from these annotations; the path has no leading slash,
 * so it is resolved against the base URL and keeps any path segment that URL ends in.
 */
public interface MainApi {

    /**
     * Each map entry becomes one part named by its key; an empty map leaves the body with no
     * parts, which OkHttp rejects with IllegalStateException.
     */
    @Multipart
    @POST("action3.3.do.php/")
    Observable<ResponseBody> uploadImages(
            @PartMap Map<String, RequestBody> files
    );

    /**
     * ver_car keys are added first, then action and uid; a key in both is sent twice, a null map
     * value throws IllegalArgumentException, and a null action or uid is left out.
     */
    @GET("action3.3.do.php/")
    Observable<LocalPersonClass> getLocalPerson(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid
    );

    /**
     * params goes into the URL query string while files forms the multipart body.
     */
    @Multipart
    @POST("action3.3.do.php/")
    Observable<ResponseBody> uploadForm(
            @QueryMap Map<String, String> params,
            @PartMap Map<String, RequestBody> files
    );

    /**
     * The three maps are written into one body in parameter order; a key repeated across maps
     * gives two parts with the same name, not an override.
     */
    @Multipart
    @POST("action3.3.do.php/")
    Observable<ResponseBody> uploadMultiForm(
            @PartMap Map<String, RequestBody> params,
            @PartMap Map<String, RequestBody> params2,
            @PartMap Map<String, RequestBody> files
    );

    /**
     * Same request shape as uploadImages: one multipart POST whose parts come only from the map.
     */
    @Multipart
    @POST("action3.3.do.php/")
    Observable<ResponseBody> uploadAttachments(
            @PartMap Map<String, RequestBody> files
    );

    /**
     * Java picks this multipart overload when two part maps are passed, and the form-encoded one
     * below when only a String map is given.
     */
    @Multipart
    @POST("action3.3.do.php/")
    Observable<ResponseBody> uploadPairs(
            @PartMap Map<String, RequestBody> params,
            @PartMap Map<String, RequestBody> files
    );

    /**
     * 只有文本参数时以表单提交，action 也在 params 里
     */
    @FormUrlEncoded
    @POST("action3.3.do.php/")
    Observable<ResponseBody> uploadPairs(
            @FieldMap Map<String, String> params
    );

    /**
     * 聊天会话的用户头像查询，params 带 action 和 mobiles
     */
    @GET("action3.3.do.php/")
    Observable<ResponseBody> getUserHeads(
            @QueryMap Map<String, String> params
    );

    /**
     * 服务管家地址查询
     */
    @GET("action3.3.do.php/")
    Observable<UserAreaBean> getUserArea(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 原始响应
     */
    @GET("action3.3.do.php/")
    Observable<ResponseBody> fetchRaw(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 订单详情
     */
    @GET("action3.3.do.php/")
    Observable<OrderDetailBean> getOrderDetail(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 订单详情
     */
    @GET("action3.3.do.php/")
    Observable<OrderDetailBean> getOrderInfo(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 商品规格price查询
     */
    @GET("action3.3.do.php/")
    Observable<ProductPriceBean> getProductPrice(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 商品详情
     */
    @GET("action3.3.do.php/")
    Observable<ProductDetailBean> getProductDetail(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * Same query handling and result type as getProductPrice.
     */
    @GET("action3.3.do.php/")
    Observable<ProductPriceBean> getProductPrices(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * The converter registered on Retrofit decodes the body; a non-2xx status reaches the
     * subscriber as onError, not as a bean.
     */
    @GET("action3.3.do.php/")
    Observable<AccompanyPriceBean> getAccompanyPrice(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * Only ver_car forms the query, so any action or user key must be in that map.
     */
    @GET("action3.3.do.php/")
    Observable<AccountBean> getAccount(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * Registration values travel as GET query parameters, so they appear in the URL rather than a
     * body.
     */
    @GET("action3.3.do.php/")
    Observable<UserRegisterResult> getUserRegister(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 原始响应
     */
    @GET("action3.3.do.php/")
    Observable<ResponseBody> getRawMeta(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 用户行程查询
     */
    @GET("action3.3.do.php/")
    Observable<UserJourneyBean> getUserJourney(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 用户服务查询
     */
    @GET("action3.3.do.php/")
    Observable<UserServiceBean> getUserService(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * These three searches share one request shape and differ only in the decoded bean, so ver_car
     * alone decides what is asked.
     */
    @GET("action3.3.do.php/")
    Observable<SearchRecommendBean> getSearchRecommend(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * With an empty ver_car the request carries no query string.
     */
    @GET("action3.3.do.php/")
    Observable<SearchJourneyBean> getSearchJourney(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * Built from ver_car like the two searches above.
     */
    @GET("action3.3.do.php/")
    Observable<SearchFishBean> getSearchFish(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 原始响应
     */
    @GET("action3.3.do.php/")
    Observable<ResponseBody> getRawStatus(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 用户登陆
     */
    @GET("action3.3.do.php/")
    Observable<UserLoginResult> getUserLogin(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 用户注册
     */
    @GET("action3.3.do.php/")
    Observable<RegisterResult> getRegisterResult(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 首页查询
     */
    @GET("action3.3.do.php/")
    Observable<BaseSearchBeanList> getSearchList(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * A null key or value in ver_car makes Retrofit throw before any request is sent.
     */
    @GET("action3.3.do.php/")
    Observable<CardListBean> getCardList(
            @QueryMap Map<String, String> ver_car
    );

    /**
     * 服务地
     */
    @GET("action3.3.do.php/")
    Observable<UserServicePlaceBean> getUserServicePlace(
            @QueryMap Map<String, String> ver_car
    );

}
