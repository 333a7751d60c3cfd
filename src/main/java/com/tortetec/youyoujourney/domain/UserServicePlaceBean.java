/*
 * Holds a city-list response: a DatasEntity with a count and a list of CitylistEntity records,
 * each naming a province and a destination. It carries no status or message field, only datas.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class UserServicePlaceBean {


    /**
     * datas : {"citycount":7,"citylist":[{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1}]}
     */

    public DatasEntity datas;

    public static class DatasEntity {
        /**
         * citycount : 7
         * citylist : [{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1},{"provcode":"900","provname":"北京","desti":"900310000","destiname":"北京市","type":1}]
         */

        public String citycount;
        /**
         * citycount just above is kept as a String and is not derived from this list's size.
         */
        public List<CitylistEntity> citylist;

    }

    public static class CitylistEntity {
        /**
         * provcode : 900
         * provname : 北京
         * desti : 900310000
         * destiname : 北京市
         * type : 1
         */
        public boolean isChoose;
        public String provcode;
        public String provname;
        public String desti;
        public String destiname;
        /**
         * type is an int, while the codes beside it are Strings.
         */
        public int type;
    }
}
