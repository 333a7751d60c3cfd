/*
 * Expert-search reply holding a string status, a message and DatasEntity, whose locallist carries
 * SearchFish rows next to a count sent as text.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class SearchFishBean {
    /**
     * message : 搜索达人完成
     * status : 0
     */

    public String message;
    /**
     * localcount : 1
     */

    public DatasEntity datas;
    public String status;

    public static class DatasEntity {
        public String localcount;
        public List<SearchFish> locallist;
    }
}
