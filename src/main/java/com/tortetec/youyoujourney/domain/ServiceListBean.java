/*
 * Holds the reply to a service-list request: a string status and message, and DatasBean with two
 * text counts and locallist of GuideslistBean entries. Each entry mixes person fields such as
 * username, photo and sex with product fields such as pid, productname and price in one flat
 * record. Its typelist, type2list and userinfo fields are typed with classes nested in HomeBean
 * and JourneyListBean, so their shape is set there.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class ServiceListBean {

    /**
     * status : 0
     * message : 获取服务列表成功
     */

    public String status;
    public DatasBean datas;
    public String message;

    /**
     * The sample keys above describe each GuideslistBean entry, not DatasBean itself.
     */
    public static class DatasBean {
        /**
         * desti1 : 武汉
         * mobile :
         * fansnum : 1
         * birthday :
         * address : 未设置
         * isend : 1
         * categories : 北京-距离128.85km
         * label : 未设置
         * biaozhu : 未设置
         * turenum : 2
         * evalcount : 9
         * videolink :
         * totalscore : 9.2
         * uid : 100000540
         * desti2 : 上海
         * introduction : 未设置
         * brief : 未设置
         */

        public String localcount;
        /**
         * guidescount is a second text count, separate from localcount, and neither is checked
         * against locallist's size.
         */
        public String guidescount;
        /**
         * The JSON key is locallist while the element type is GuideslistBean, so renaming this
         * field breaks the binding to the reply.
         */
        public List<GuideslistBean> locallist;

        public static class GuideslistBean {
            public String identityid;
            public String turename;
            public String mobile;
            public String fansnum;
            public String birthday;
            public String photo;
            public String isend;
            public String label;
            public String evalcount;
            public String username;
            public String totalscore;
            public String uid;
            public String introduction;
            public String brief;
            public String desti;
            public String career;
            public String sex;
            /**
             * price, score and cost are Strings like every other scalar here; parse them before
             * comparing or summing.
             */
            public String price;
            public String score;
            public String operator;
            public String pid;
            public String productname;
            public String cost;
            public String mainphoto;
            public String orderby;
            public String pcode;
            public String duration;
            public String detail;
            public String intro;
            public String numberset;
            public String meetlocation;
            /**
             * The meeting-point coordinates arrive as text and need converting before any numeric
             * use.
             */
            public String meetlocalx;
            public String meetlocaly;
            public String producttype;
            public String producttype2;
            public String producttype3;
            public String type;
            public String minnumber;
            public String policy;
            public String meno;
            /**
             * These lists take HomeBean's nested TypeListBean as their element type, not the
             * TypeListBean declared below, so only edits to HomeBean's class change how they bind.
             */
            public List<HomeBean.DatasBean.ProdlistBean.TypeListBean> typelist;
            public List<HomeBean.DatasBean.ProdlistBean.TypeListBean> type2list;
            public String refundpolicy;
            public String unit;
            public String isrefund;
            public String advanceday;
            public String counttype1;
            public String counttype2;

            public static class TypeListBean {
                public String code;
                public String name;
            }

            /**
             * userinfo uses JourneyListBean's UserinfoEntity rather than the UserinfoBean declared
             * below.
             */
            public JourneyListBean.DatasEntity.ProdlistEntity.UserinfoEntity userinfo;

            public static class UserinfoBean {
                public String desti1;
                public String identityid;
                public String turename;
                public String desti;
                public String mobile;
                public String fansnum;
                public String desti2;
                public String sex;
                public String birthday;
                public String photo;
                public String address;
                public String label;
                public String username;
                public String videolink;
                public String totalscore;
                public String uid;
                public String introduction;
                public String brief;
                public String career;
            }

            public String commentnum;
            public String cur_user_follow;

        }
    }
}
