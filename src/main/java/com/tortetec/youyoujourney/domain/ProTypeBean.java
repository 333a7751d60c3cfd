/*
 * Product category list response: datas gives a count as text and an ArrayList of categories. Only
 * TypelistEntity is Parcelable, so single categories can be passed between Android components. It
 * parcels productnum, producttype and typename in that order, and the Parcel constructor reads
 * them back in the same order.
 */
package com.tortetec.youyoujourney.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 产品分类bean
 */
public class ProTypeBean {
    public String message;// 接口返回提示
    public String status;
    public DatasEntity datas;

    public static class DatasEntity {
        public String typecount;
        public ArrayList<TypelistEntity> typelist;

        public static class TypelistEntity implements Parcelable {
            public static final Creator<TypelistEntity> CREATOR = new Creator<TypelistEntity>() {
                @Override
                public TypelistEntity createFromParcel(Parcel in) {
                    return new TypelistEntity(in);
                }

                @Override
                public TypelistEntity[] newArray(int size) {
                    return new TypelistEntity[size];
                }
            };

            /**
             * Explicit no-argument constructor, needed because declaring the Parcel constructor
             * removes the implicit default one.
             */
            public TypelistEntity() {
            }

            public String productnum;// 产品数量
            public String producttype;// 产品类型编号
            public String typename;// 产品类型名称

            /**
             * Neither flag is written to the parcel, so an entry rebuilt from one has both set to
             * false.
             */
            public boolean showError = false;//是否有异常
            public boolean showLoading = false;//是否在加载中

            protected TypelistEntity(Parcel in) {
                productnum = in.readString();
                producttype = in.readString();
                typename = in.readString();
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(productnum);
                dest.writeString(producttype);
                dest.writeString(typename);
            }
        }
    }
}
