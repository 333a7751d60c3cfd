/*
 * Holds a response with status, message and a DatasEntity that pairs a uid with a blackid.
 */
package com.tortetec.youyoujourney.domain;

public class BlackStateBean {

    public String status;
    public String message;
    public DatasEntity datas;

    public static class DatasEntity {

        public String uid;
        public String blackid;
    }
}
