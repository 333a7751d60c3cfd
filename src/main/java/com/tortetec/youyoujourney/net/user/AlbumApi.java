/*
 * Declares the album lookup request, built from a query map plus action and uid.
 */
package com.tortetec.youyoujourney.net.user;

import com.tortetec.youyoujourney.domain.MyAlbumBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * A null uid is omitted from the query string.
 */
public interface AlbumApi {

    /**
     * 查询相册
     */
    @GET("action3.3.do.php/")
    Observable<MyAlbumBean> fetchAlbum(
            @QueryMap Map<String, String> ver_car,
            @Query("action") String action,
            @Query("uid") String uid
    );

}
