/*
 * Product-search reply holding a string status, a message and DatasEntity, which carries prodlist
 * and a text prodcount.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class SearchJourneyBean {
    /**
     * status : 0
     * message : 搜索产品数据完成
     */

    public String status;
    /**
     * prodcount : 1
     */

    public DatasEntity datas;
    public String message;

    /**
     * The price, pid and productname keys in the sample belong to each SearchProductBean in
     * prodlist, not to DatasEntity itself.
     */
    public static class DatasEntity {
        /**
         * price : 0
         * pid : 20160407142613480386
         * productname : 达人100元礼包
         */

        public String prodcount;
        public List<SearchProductBean> prodlist;

    }
}
