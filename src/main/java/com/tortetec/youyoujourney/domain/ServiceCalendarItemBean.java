package com.tortetec.youyoujourney.domain;

/**
 * One calendar day; canBeClicked, showCurrent, isStart and isEnd all start false, so a day is not
 * clickable or marked until they are set.
 */
public class ServiceCalendarItemBean{

    //哪个月
    public String month;

    //如果没有就写成0这个暂时接口没定制好，这里不知道用在哪里，以后要是用到这里再定制吧
    public String dayNum;

    //哪一年
    public String year;

    //表示这个日期可以点击
    public boolean canBeClicked = false;

    //这个月20号可以提供服务
    //list{20}=isAvailable
    //all_day_in_month{20}=1 1表示这个月可以提供服务，0表示这个月不可以提供，可以卖，所以这里赋值false的时候，哪一个月才会记录在展示list中
    //这个list和上面的接口就可以获取到所有的list

    //这里定义一个特属于他的特征，就是日历类的，如果是显示图标，还是哪里，什么都不展示


    //是否正在展示
    public boolean showCurrent = false;

    //标记是不是开始日期
    public boolean isStart = false;

    //标记是不是结束日期
    public boolean isEnd = false;

}
