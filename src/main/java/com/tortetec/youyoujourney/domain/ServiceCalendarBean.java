/*
 * Wraps a list of month entries, each naming its year and month as strings and holding that
 * month's ServiceCalendarItemBean days in itemData.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class ServiceCalendarBean {

    public List<ServiceCalendarListBean> data;
    public static class ServiceCalendarListBean{

        //哪个月
        public String month;

        //如果没有就写成0这个暂时接口没定制好，这里不知道用在哪里，以后要是用到这里再定制吧
        public String day;

        //哪一年
        public String year;

        //这个月20号可以提供服务
        //list{20}=isAvailable
        public List<ServiceCalendarItemBean> itemData;
    }
}
