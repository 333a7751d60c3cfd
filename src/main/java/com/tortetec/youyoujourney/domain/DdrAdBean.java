package com.tortetec.youyoujourney.domain;

import java.util.List;

public class DdrAdBean {

    public String status;
    public String message;
    public DatasEntity datas;

    public static class DatasEntity {

        /**
         * curtime, curver and adcount are Strings, and adcount is not checked against the size of
         * adlist.
         */
        public String curtime;
        public String curver;
        public String adcount;
        public List<AdlistEntity> adlist;

        public static class AdlistEntity {

            public String title;
            public String photo;
            public String type;
            public String msgurl;
        }
    }
}
