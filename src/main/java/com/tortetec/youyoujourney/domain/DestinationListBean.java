package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * Destination list response. status is an int here, while most other beans keep status as a
 * String.
 */
public class DestinationListBean {
    public String message;
    public int status;
    /**
     * destlist : [{"areacode":"","zimu":"T","areaname":"泰国曼谷","productnum":"6","rank":"0","personnum":"","flag":"0"}]
     * destcount : 0
     */

    public DatasEntity datas;

    public static class DatasEntity {
        /**
         * Private with no accessor, so only a reflective parser can fill it, and nothing in this
         * class reads it.
         */
        private String destcount;
        /**
         * areacode :
         * zimu : T
         * areaname : 泰国曼谷
         * productnum : 6
         * rank : 0
         * personnum :
         * flag : 0
         */

        public List<DestlistEntity> destlist;

        public static class DestlistEntity {
            public String areacode;
            public String zimu;
            public String areaname;
            public String productnum;
            public String rank;
            public String personnum;
        }
        /**
         * areacode :
         * zimu : T
         * areaname : 泰国曼谷
         * productnum : 6
         * rank : 0
         * personnum :
         * flag : 0
         */

        public List<DestlistEntity> arealist;
    }
}
