/*
 * Holds a status, a message and a fan count string nested under datas.
 */
package com.tortetec.youyoujourney.domain;

public class FansCountBean {
    public DatasEntity datas;
    public String message;
    public String status;

    public static class DatasEntity {
        /**
         * fanscount : 3
         */


        public String fanscount;
    }
}
