package com.tortetec.youyoujourney.domain;

import java.util.List;

public class DestinationHotBean {

    /**
     * status is an int here, while most other responses hold it as a String.
     */
    public int status;
    public String message;
    public DatasEntity datas;

    public static class DatasEntity {

        /**
         * destcount is private with no accessor in this class, unlike the public fields beside it.
         */
        private String destcount;
        public List<DestlistEntity> destlist;

        public static class DestlistEntity {

            public String personnum;
            public String rank;
            public String areaname;
            public String areacode;
            public String productnum;
        }
    }
}
