/*
 * Holds a price list response: status, message and a DatasEntity with a list of PricelistEntity
 * rows plus a count kept as a String.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class AccompanyPriceBean {

    public DatasEntity datas;
    public String status;
    public String message;

    public static class DatasEntity {

        public List<PricelistEntity> pricelist;
        public String priceCount;
    }

    /**
     * Declared directly inside AccompanyPriceBean rather than inside DatasEntity; every value,
     * price included, is a String.
     */
    public static class PricelistEntity {

        public String meno;
        public String id;
        public String duration;
        public String year;
        public String month;
        public String price;
        public String settleprice;
        public String salesflag;
        public String unit;
        public String pdate;
        public String pid;
    }
}
