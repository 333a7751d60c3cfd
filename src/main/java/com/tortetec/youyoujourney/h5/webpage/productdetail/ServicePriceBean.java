/*
 * Models the service price response: status and message, plus product info carrying its price
 * options, a date count and a list of dated entries. The price and date entries implement
 * Parcelable so they can be put into intents. ServicePriceListActivity reads the price entries
 * back from the "priceList" extra. The outer bean and ProductInfo are not parcelable and expose
 * only public fields.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ServicePriceBean {

    public DatasBean datas;
    public String status;
    public String message;

    public static class DatasBean {

        public ProductInfo productinfo;
        public String dateCount;
        public ArrayList<DatelistBean> datelist;

        public static class ProductInfo{
            public String flag;
            public String isend;
            public String intro;
            public String productname;
            public String mainphoto;
            public String state;
            public String uid;
            public String pid;
            public ArrayList<PriceEntity> pricelist;

            /**
             * One price option for the product, with duration, price, unit and settlement fields
             * kept as strings.
             */
            public static class PriceEntity implements Parcelable{

                public String duration;
                public String price;
                public String meno;
                public String settleprice;
                public String id;
                public String pid;
                public String salesflag;
                public String unit;

                /**
                 * Reads the strings in exactly the order writeToParcel writes them: duration, id,
                 * meno, pid, price, salesflag, settleprice, unit. Adding or reordering a field
                 * means changing both methods, or values land in the wrong fields.
                 */
                protected PriceEntity(Parcel in) {
                    duration = in.readString();
                    id = in.readString();
                    meno = in.readString();
                    pid = in.readString();
                    price = in.readString();
                    salesflag = in.readString();
                    settleprice = in.readString();
                    unit = in.readString();
                }

                @Override
                public int describeContents() {
                    // No file descriptors are written, so the content flags are zero.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(duration);
                    dest.writeString(id);
                    dest.writeString(meno);
                    dest.writeString(pid);
                    dest.writeString(price);
                    dest.writeString(salesflag);
                    dest.writeString(settleprice);
                    dest.writeString(unit);
                }

                /**
                 * CREATOR is the static field Android looks up to rebuild single instances and
                 * typed arrays from a Parcel.
                 */
                public static final Creator<PriceEntity> CREATOR = new Creator<PriceEntity>() {
                    @Override
                    public PriceEntity createFromParcel(Parcel in) {
                        return new PriceEntity(in);
                    }

                    @Override
                    public PriceEntity[] newArray(int size) {
                        return new PriceEntity[size];
                    }
                };
            }
        }

        /**
         * One dated entry for the product, split into year, month and pdate, with a haveOrder
         * string.
         */
        public static class DatelistBean implements Parcelable{

            public String year;
            public String month;
            public String pdate;
            public String pid;
            public String haveOrder;
            public String id;

            /**
             * Reads the strings in the order id, pid, year, month, pdate, haveOrder. writeToParcel
             * below uses the same order, and the two must stay matched.
             */
            protected DatelistBean(Parcel in) {
                id = in.readString();
                pid = in.readString();
                year = in.readString();
                month = in.readString();
                pdate = in.readString();
                haveOrder = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(pid);
                dest.writeString(year);
                dest.writeString(month);
                dest.writeString(pdate);
                dest.writeString(haveOrder);
            }

            public static final Creator<DatelistBean> CREATOR = new Creator<DatelistBean>() {
                @Override
                public DatelistBean createFromParcel(Parcel in) {
                    return new DatelistBean(in);
                }

                @Override
                public DatelistBean[] newArray(int size) {
                    return new DatelistBean[size];
                }
            };
        }
    }
}
