/*
 * Holds the splash reply: a string status, a message, and DatasEntity with the ad list, counts and
 * version-update fields.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

public class SplashBean {

    /**
     * message : 获取广告列表成功
     * status : 0
     */

    public DatasEntity datas;
    public String message;
    public String status;

    public static class DatasEntity implements Serializable {
        /**
         * A fixed serialVersionUID keeps stored DatasEntity objects readable after field changes,
         * as long as the value is left alone.
         */
        private static final long serialVersionUID = 78L;
        /**
         * type : 4
         * title : 出行广告
         */

        public List<AdlistEntity> adlist;
        public String curver;
        public String adcount;
        public String curtime;
        public String update_ver;
        public String versionName;
        public List<String> update_bug;

        /**
         * Must stay Serializable, because serializing a DatasEntity also writes every entry in
         * adlist.
         */
        public static class AdlistEntity implements Serializable {
            public String msgurl;
            public String photo;
            public String type;
            public String title;
        }
    }

    /**
     * datas is printed through its default Object toString, so only its class and hash appear.
     */
    @Override
    public String toString() {
        return "SplashBean{" +
                "datas=" + datas +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
