/*
 * Holds a wallet account listing: datas carries a watercount string and a list of WaterlistEntity
 * records with cash, balance and order fields, all as strings.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * description: 钱包账户的详情
 */

public class UserAccountBean {

    public String status;
    public String message;
    public DatasEntity datas;

    /**
     * An inner class, not static, so creating one by hand needs an enclosing instance, as in
     * outer.new DatasEntity().
     */
    public class DatasEntity {
        public String watercount;
        public List<WaterlistEntity> waterlist;
    }

    public class WaterlistEntity {
        public String id;
        public String uid;
        public String cash;
        public String operationtime;
        public String type;
        public String productname;
        public String flag;
        public String balance;
        public String orderno;
    }
}
