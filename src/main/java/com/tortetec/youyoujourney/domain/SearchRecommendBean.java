package com.tortetec.youyoujourney.domain;

import java.util.List;

public class SearchRecommendBean {
    /**
     * status : 0
     * message : 获取逛逛动态成功
     */

    public String status;
    /**
     * tagcount : 1
     */

    public DatasEntity datas;
    public String message;

    /**
     * taglist and namelist share TaglistEntity, so any change to that class changes how both lists
     * are read.
     */
    public static class DatasEntity {
        public String tagcount;
        /**
         * id : 0
         * uid : 100000171
         * result : 0
         * signature : 挂号费
         * background : 未设置
         * location : 0.0
         * label : 未设置
         * travelid : 20160501234210818193
         * sex : 2
         */

        public List<TaglistEntity> taglist;
        /**
         * id : 0
         * uid : 100000171
         * result : 0
         * signature : 挂号费
         * background : 未设置
         * location : 0.0
         * label : 未设置
         * travelid : 20160501234210818193
         * sex : 2
         */

        public List<TaglistEntity> namelist;
    }

    /**
     * Shared by taglist and namelist; mobile, postcontent and username carry other meanings than
     * their names, so read the notes below before using them by name.
     */
    public static class TaglistEntity {
        public String id;
        public String uid;
        public int result;
        //这个是推荐用户的适合展示在这里的字段 个人签名
        public String signature;
        //这个字段可以做 话题的字段也可以 现在展示的是话题 没有的话就展示的是推荐用户
        public String username;
        public String background;
        /**
         * location comes as a string, e.g. "0.0", and needs parsing before numeric use.
         */
        public String location;
        public String label;
        public String photo;
        public String travelid;
        public String sex;
        //这里增加几个字段是为了在搜索的时候 存储模拟数据
        public String mobile;//考虑到存储用户类型的数据 为了不修改搜索的bean 只好这么用了
        public String postcontent;//现在是存储devicetoken，但是现在不用了 就给他赋值0 当成省份来用了，targetid 当成devicetoken
        public String birthday;
        public String province;
        //用来标记数据的种类
        public int type;
        //标记数据的展示类型
        public int itemType;
    }


    //这个辅助数据需要存在数据库中
    public static class UserEntity{
        //用户昵称
        public String username;
        //用户uid
        public String uid;
        //手机号
        public String mobile;
    }
}
