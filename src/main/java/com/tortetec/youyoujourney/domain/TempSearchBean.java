package com.tortetec.youyoujourney.domain;

public class TempSearchBean {

    public String journey_name;//名字
    public String journey_id;//行程id

    public String journey_intro;
    /**
     * Here 1 is 我的旅程 and 2 is 我的定制, the reverse of TJourneyBean's jtype.
     */
    public String journey_type; //是我的旅程 还是定制  1--我的旅程  2--我的定制(对应)
    public String journey_other1;//这里存储的是订单状态
    public String journey_other2;
    public String journey_price;//旅行价格
}
