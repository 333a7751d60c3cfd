/*
 * Models the home screen's response: a datas block with two product lists, two category lists and
 * three counts kept as strings. Category entries can be passed between Android components through
 * a Parcel, which writes and reads four fields in one fixed order. Product entries carry product
 * fields, profile fields, a nested user profile and their own category lists, all as plain public
 * fields.
 */
package com.tortetec.youyoujourney.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    public DatasBean datas;
    public String message;
    public String status;



    /**
     * prodlist and locallist share one entry type, while typelist and type2list use the parcelable
     * TypelistBean; guidecount, typecount and prodcount are strings, so parse them before
     * comparing or adding.
     */
    public static class DatasBean {

        public List<ProdlistBean> prodlist;
        public List<ProdlistBean> locallist;
        public ArrayList<TypelistBean> typelist;
        public ArrayList<TypelistBean> type2list;
        public String guidecount;
        public String typecount;
        public String prodcount;

        /**
         * A flat product record that mirrors most product fields of ProdlistBean, but without the
         * nested user profile or category lists.
         */
        public static class GuidelistBean {
            /**
             * creationdate : 2016/07/19 19:48:06
             * recommendflag : T
             * isrefund : F
             * productname : 最J韩国游
             * counttype2 : 1
             * orderby : S
             * pid : ce99f457b19349408d1fded03f1635ef
             * counttype1 : 1
             * noreason :
             * picpath : /upload/20160719/638047228853812500.jpeg
             * type : 1
             * cost : 买以下东西
             * numberset : true
             * state : E
             * intro2 :
             */

            public String creationdate;
            public String intro;
            public String recommendflag;
            public String isrefund;
            public String productname;
            public String operator;
            public String orderby;
            public String pid;
            public String noreason;
            public String picpath;
            public String type;
            public String cost;
            public String numberset;
            public String state;
            public String desti;
            public String desti1;
            public String desti2;
            public String uid;
            public String detail;
            public String duration;
            public String flag;
            public String isend;
            public String meetlocalx;
            public String meetlocaly;
            public String meetlocation;
            public String meno;
            public String minnumber;
            public String mainphoto;
            public String policy;
            public String price;
            public String refundpolicy;
            public String checktime;
            public String advanceday;
            public String score;
            public String pcode;
            public String producttype;
            public String producttype2;
            public String producttype3;
            public String pduration;
            public String unit;
        }


        /**
         * A category entry; selected is view state and is not part of the parcel, so an instance
         * rebuilt from a Parcel always starts with selected false.
         */
        public static class TypelistBean implements Parcelable{
            /**
             * productnum : 2
             * producttype : 16
             * photo :/upload/20160106/638026065581210000.png
             * typename : 手工
             */

            public String productnum;
            public String producttype;
            public String photo;
            public String typename;
            public boolean selected;


            /**
             * The no-argument constructor lets an instance be created empty and filled field by
             * field, apart from the Parcel path.
             */
            public TypelistBean() {
            }

            /**
             * Reads the four strings in exactly the order writeToParcel writes them; if
             * writeToParcel wrote photo before producttype, this constructor would put the photo
             * path into producttype.
             */
            public TypelistBean(Parcel in) {
                productnum = in.readString();
                producttype = in.readString();
                photo = in.readString();
                typename = in.readString();
            }

            /**
             * Android's Parcelable contract needs this public static CREATOR; it rebuilds one bean
             * through the Parcel constructor, or allocates an empty array of the requested size.
             */
            public static final Creator<TypelistBean> CREATOR = new Creator<TypelistBean>() {
                @Override
                public TypelistBean createFromParcel(Parcel in) {
                    return new TypelistBean(in);
                }

                @Override
                public TypelistBean[] newArray(int size) {
                    return new TypelistBean[size];
                }
            };

            /**
             * Returns 0 because no file descriptors are written into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes productnum, producttype, photo, typename in that order and ignores the flags
             * argument; a null field is written and read back as null.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(productnum);
                parcel.writeString(producttype);
                parcel.writeString(photo);
                parcel.writeString(typename);
            }
        }






        /**
         * One entry type used by both prodlist and locallist, so it declares product fields such
         * as prices, dates and scores together with profile fields such as sex, fansnum and
         * career.
         */
        public static class ProdlistBean {
             public String evalcount;
            public String productname;
            public String month;
            public String pid;
            public String maxdate;
            public String actprice;
            public String adultprice;
            public String year;
            public String pdate;
            public String counttype1;
            public String cost;
            public String minnumber;
            public String turename;
            public String totalscore;
            public String photo;
            public String birthday;
            public String brief;
            public String counttype2;
            public String introduction;
            public String orderby;
            public String recommendflag;
            public String career;

            /**
             * Unlike every other field in this class, type has an initial value, so a bean whose
             * type is never assigned reads "2"; explicitly assigning null still replaces it.
             */
            public String type = "2";     /*如果为null默认为2*/

            public String flag;
            public String username;
            public String pcode;
            public String isrefund;
            public String producttype;
            public String producttype2;
            public String producttype3;
            public String creationdate;
            public String sex;
            public String fansnum;
            public String mobile;
            public String identityid;
            public String label;
            public String desti;
            public String desti1;
            public String desti2;
            public String isend;
            public String uid;
            public String detail;
            public String duration;
            public String meetlocalx;
            public String meetlocaly;
            public String meetlocation;
            public String meno;
            public String noreason;
            public String operator;

            public String picpath;
            public String intro;
            public String numberset;
            public String state;
            public String mainphoto;
            public String score;

            public String policy;
            public String refundpolicy;
            public String checktime;
            public String advanceday;


            /**
             * productname : 丽江男纳西族丽江男纳西族体验皮肤丽江男纳西族丽江男纳西族
             * pid : 6c55fbedf2c447a589fe82fe32c7ddab
             * maxdate: 7月5日
             * month: 7月
             * day: 5
             * minnumber：最小人数
             * actprice : 92.64
             * cost：成本价格
             * price：销售价
             * counttype1：订单例数
             * evalcount : 2
             * totalscore : 5
             * cost: 提供cost价格的时候，它是做划线参考价格（在地图上面展示时会出现）
             * photo : /upload/20160224/638072509762960000.jpg
             */

            public List<TypeListBean> typelist;
            /**
             * Mind the capitalisation: both lists use the nested TypeListBean, which has only name
             * and code, not the parcelable TypelistBean from DatasBean.
             */
            public List<TypeListBean> type2list;

            /**
             * Holds only name and code; this class does not apply the sort rule in its comment, so
             * any ordering must be done by the code that fills or reads the list.
             */
            public static class TypeListBean {
                /**
                 * 类型列表7种 排序规则：如果id为0开头在前面，非0在后面，0开头又是随机下的
                 * id ：类型id
                 * name：类型名称
                 * 0001：户外
                 * 0002：亲子
                 * 0003：赛事
                 * 0004：演出
                 * 0005：温泉
                 * 0006：生活
                 */
                public String name;
                public String code;
            }

            /**
             * A nested user profile; it repeats several top-level profile fields such as turename,
             * photo and fansnum, and adds videolink.
             */
            public UserinfoBean userinfo;


            /**
             * All values are strings, including scores and counts such as totalscore and fansnum.
             */
            public static class UserinfoBean {
                public String address;
                public String sex;
                public String desti2;
                public String username;
                public String photo;
                public String label;
                public String turename;
                public String brief;
                public String totalscore;
                public String fansnum;
                public String introduction;
                public String uid;
                public String mobile;
                public String desti;
                public String identityid;
                public String desti1;
                public String birthday;
                public String career;
                public String videolink;
            }
        }
    }
}
