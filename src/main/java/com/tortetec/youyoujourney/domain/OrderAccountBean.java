package com.tortetec.youyoujourney.domain;

/**
 * 账单bean
 */
public class OrderAccountBean {
    public String message;// 接口返回提示
    /**
     * Held as an int here, while several other response beans hold status as a String.
     */
    public int status;
    public DatasEntity datas;

    public class DatasEntity {
        public String total;// 发布产品总数
        public String type1;// 行程
        public String type2;// 餐饮
        public String unfinished;// 待游玩
        public String end;// 已完成
        public String noconfirm;// 未确认
        public String tui;// 需退款
        public String noplay;// 未游玩
    }
}
