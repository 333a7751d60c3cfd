/*
 * Holds the list of featured topics: each entry has an id, a title, a picture path and a link,
 * with a string count alongside. Entries also carry view-state flags that never appear in the
 * response sample.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class HotSubject {

    /**
     * datas : Datas实体类
     * status : 200
     */

    public DatasBean datas;
    public String message;
    public String status;

    /**
     * prodcount is a string reported next to the list, not derived from it, so nothing here keeps
     * it equal to prodlist's size.
     */
    public static class DatasBean {
        /**
         * prodlist : [{"creationdate":"","dealtime":"","flag":"","operator":"","sid":"001","orderby":"","img":"","status":"","title":"八月推荐","photo":"/upload/20160825/638073963678209062.png","url":"https://www.baidu.com/"},{"creationdate":"","dealtime":"","flag":"","operator":"","sid":"002","orderby":"","img":"","status":"","title":"毕业季设专题","photo":"/upload/20160623/638023996284559062.png","url":"https://www.baidu.com/"},{"creationdate":"","dealtime":"2016/06/27","flag":"","operator":"","sid":"0003","orderby":"","img":"","status":"","title":"T型专题","photo":"/upload/20160623/638023996973309062.png","url":"https://www.baidu.com/"},{"creationdate":"","dealtime":"2016/06/28","flag":"","operator":"","sid":"0005","orderby":"","img":"","status":"","title":"T型测试","photo":"/upload/20160623/638023996623434062.png","url":"https://www.baidu.com/"},{"creationdate":"","dealtime":"","flag":"","operator":"","sid":"006","orderby":"","img":"","status":"","title":"专题81","photo":"/upload/20160623/638023995789684062.png","url":"https://www.baidu.com/"},{"creationdate":"","dealtime":"","flag":"","operator":"","sid":"007","orderby":"","img":"","status":"","title":"专题借口","photo":"/upload/20160623/638023995440934062.png","url":"https://www.baidu.com/"}]
         * prodcount : 6
         */

        public List<ProdlistBean> prodlist;
        public String prodcount;



        /**
         * The three booleans start false and hold view state for one entry (error, loading, no
         * data); they are not keys in the sample, so they change only when code sets them.
         */
        public static class ProdlistBean {
            public boolean showError = false;
            public boolean showLoading = false;
            public boolean noData = false;
            /**
             * creationdate :
             * dealtime :
             * flag :
             * operator :
             * sid : 001
             * orderby :
             * img :
             * status :
             * title : 八月推荐
             * photo : /upload/20160825/638073963678209062.png
             * url : https://www.baidu.com/
             */

            public String creationdate;
            public String dealtime;
            public String operator;
            /**
             * In the sample, sid values keep leading zeros and differ in length, such as "001" and
             * "0003", so they must be compared as strings, not as numbers.
             */
            public String sid;
            public String orderby;
            public String status;
            public String title;
            public String photo;
            /**
             * url is an absolute link, whereas photo is a relative upload path.
             */
            public String url;
            public int flag;//是否固定


        }
    }
}
