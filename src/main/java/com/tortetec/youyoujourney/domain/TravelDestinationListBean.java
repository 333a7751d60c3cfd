/*
 * Holds the destination-list reply: a string status, a message, and DatasEntity with a text
 * areacount plus arealist entries. Each entry names an area by areacode and areaname and carries
 * text counts and a rank.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class TravelDestinationListBean {

    /**
     * status : 0
     * datas : {"arealist":[{"personnum":"2","areacode":"2","rank":"0","travelmapnum":"1","areaname":"afas","productnum":"0","zimu":"S"},{"personnum":"0","areacode":"5","rank":"0","travelmapnum":"0","areaname":"4412","productnum":"0","zimu":"Z"}],"areacount":"2"}
     * message : 获取到了2条目的地信息!
     */

    public String status;
    public DatasEntity datas;
    public String message;

    public static class DatasEntity {
        public String areacount;
        /**
         * personnum : 2
         * areacode : 2
         * rank : 0
         * travelmapnum : 1
         * areaname : afas
         * productnum : 0
         * zimu : S
         */

        public List<ArealistEntity> arealist;

        /**
         * rank and every num field are Strings; parse them before sorting or summing.
         */
        public static class ArealistEntity {
            public String personnum;
            public String areacode;
            public String rank;
            public String travelmapnum;
            public String areaname;
            public String productnum;
            public String zimu;
        }
    }
}
