/*
 * Groups the calendar, journey, service-list and hot-subject requests into one Retrofit interface.
 * Every method hits the same endpoint path and returns an RxJava Observable of the parsed bean.
 * Each takes the commonParams map first, then an action string, then its own named query values,
 * all passed as strings. Two pairs share a result type: fetchCalendarPagerSize and
 * getMaxMonthProducts both emit CalendarPagerSizeBean, and fetchCalendarProducts and
 * getDayProducts both emit CalendarProductBean.
 */
package com.tortetec.youyoujourney.api;

import com.tortetec.youyoujourney.domain.CalendarBean;
import com.tortetec.youyoujourney.domain.CalendarPagerSizeBean;
import com.tortetec.youyoujourney.domain.CalendarProductBean;
import com.tortetec.youyoujourney.domain.HotSubject;
import com.tortetec.youyoujourney.domain.JourneyListBean;
import com.tortetec.youyoujourney.domain.ServiceListBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit TravelDataService which has many api to get data
 */
public interface TravelDataService {
    /**
     * Sends only the common map and action, with no filter of its own.
     */
    @GET("action3.3.do.php/")
    Observable<HotSubject> fetchHotSubjects(@QueryMap Map<String,String> commonParams, @Query("action") String action);

    /**
     * Keyed by city code alone; its parameters and result type are the same as
     * getMaxMonthProducts.
     */
    @GET("action3.3.do.php/")
    Observable<CalendarPagerSizeBean> fetchCalendarPagerSize(@QueryMap Map<String,String> commonParams, @Query("action") String action, @Query("citycode")String citycode);

    /**
     * selday picks the day. Retrofit sends the string as given, URL-encoded, so the caller fixes
     * its date format.
     */
    @GET("action3.3.do.php/")
    Observable<CalendarBean> fetchCalendar(@QueryMap Map<String,String> commonParams,
                                           @Query("action") String action,
                                           @Query("citycode") String citycode,
                                           @Query("selday") String selday);

    /**
     * Also returns JourneyListBean, as fetchJourneyBySid does, but filters by page, uid, citycode
     * and typecode instead of sid.
     */
    @GET("action3.3.do.php/")
    Observable<JourneyListBean> fetchJourneyList(@QueryMap Map<String,String> commonParams,
                                                 @Query("action") String action,
                                                 @Query("page") String page,
                                                 @Query("uid") String uid,
                                                 @Query("citycode") String citycode,
                                                 @Query("typecode") String typecode);

    /**
     * Carries the most filters of any call here: sex, orderby, the age bounds startage and endage,
     * and both city code and city name. A null argument is dropped from the query string instead
     * of being sent empty, so a caller can leave a filter unset that way.
     */
    @GET("action3.3.do.php/")
    Observable<ServiceListBean> fetchServiceList(@QueryMap Map<String,String> commonParams,
                                                 @Query("action") String action,
                                                 @Query("page") String page,
                                                 @Query("uid") String uid,
                                                 @Query("orderby") String orderby,
                                                 @Query("sex") String sex,
                                                 @Query("startage") String startage,
                                                 @Query("endage") String endage,
                                                 @Query("citycode") String citycode,
                                                 @Query("cityname") String cityname,
                                                 @Query("typecode") String typecode);

    /**
     * Sends a single sid with no page value.
     */
    @GET("action3.3.do.php/")
    Observable<JourneyListBean> fetchJourneyBySid(@QueryMap Map<String,String> commonParams,
                                                  @Query("action") String action,
                                                  @Query("sid") String sid);

    /**
     * Filters by one day (selday) and a page number, while getDayProducts takes a startdate to
     * enddate range with no page.
     */
    @GET("action3.3.do.php/")
    Observable<CalendarProductBean> fetchCalendarProducts(@QueryMap Map<String,String> commonParams,
                                                          @Query("action") String action,
                                                          @Query("citycode") String citycode,
                                                          @Query("selday") String selday,
                                                          @Query("typecode") String typecode,
                                                          @Query("page") String page);

    /**
     * Its parameters match fetchCalendarPagerSize exactly; only the action string the caller
     * passes separates the two.
     */
    @GET("action3.3.do.php/")
    Observable<CalendarPagerSizeBean> getMaxMonthProducts(@QueryMap Map<String,String> commonParams,
                                                          @Query("action") String action,
                                                          @Query("citycode") String citycode);

    /**
     * Sends startdate and enddate exactly as given, so their format and order are up to the
     * caller.
     */
    @GET("action3.3.do.php/")
    Observable<CalendarProductBean> getDayProducts(@QueryMap Map<String,String> commonParams,
                                                   @Query("action") String action,
                                                   @Query("citycode") String citycode,
                                                   @Query("startdate") String startdate,
                                                   @Query("enddate") String enddate,
                                                   @Query("typecode") String typecode);

}
