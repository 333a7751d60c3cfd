/*
 * Same shape as the fan-count holder: status, message and a followscount string nested under
 * datas.
 */
package com.tortetec.youyoujourney.domain;

public class FollowsCountBean {

    public DatasEntity datas;

    public String message;

    public String status;

    public static class DatasEntity {
        /**
         * followscount : 15
         */

        public String followscount;
    }
}
