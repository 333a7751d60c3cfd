/*
 * Holds a card list response: a count string and CardlistEntity rows whose bank, holder and number
 * fields are Strings.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

public class CardListBean {

    public String status;
    public String message;
    public DatasEntity datas;

    public static class DatasEntity {

        public String cardcount;
        public List<CardlistEntity> cardlist;

    }

    /**
     * Only this class is Serializable, so a card entry can be serialized without its list;
     * localType starts at 0 and isHide starts true.
     */
    public static class CardlistEntity implements Serializable {

        public String cardholder;
        public String uid;
        public String cardno;
        public String type;
        public String bank;
        public String id;

        public int localType;
        public boolean isHide = true;

    }
}
