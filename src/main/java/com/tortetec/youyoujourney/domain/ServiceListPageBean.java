package com.tortetec.youyoujourney.domain;

//服务列表页了里面不单单有服务列表数据 还有一些 模拟推荐的数据
public class ServiceListPageBean {

    //广告数据
    public DdrAdBean ddrAdBean;

    //推荐答主
    public RecommendFishBean recommendFishBean;

    //服务列表bean
    public ServiceListBean serviceListBean;
}
