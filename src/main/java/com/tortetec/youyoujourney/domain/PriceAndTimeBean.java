/*
 * One dated price option that Android can pass between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order: adultPrice,
 * childPrice, serverDate, serverTime, childsettleprice, adultsettleprice, id, state, then isNew as
 * a byte. A field added on one side only shifts every later read.
 */
package com.tortetec.youyoujourney.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceAndTimeBean implements Parcelable {
    public static final Creator<PriceAndTimeBean> CREATOR = new Creator<PriceAndTimeBean>() {
        @Override
        public PriceAndTimeBean createFromParcel(Parcel in) {
            return new PriceAndTimeBean(in);
        }

        @Override
        public PriceAndTimeBean[] newArray(int size) {
            return new PriceAndTimeBean[size];
        }
    };

    public String adultPrice;
    public String childPrice;
    public String serverDate;
    public String serverTime;

    //选中价格
    public String childsettleprice;
    public String adultsettleprice;

    public String id;
    /**
     * 0.已经结束;1.有余量;2.后台控制（设为暂停）;3.余量不够
     */
    public String state;

    /**
     * New instances start as true; the parcel round trip keeps whatever value was set.
     */
    public boolean isNew = true;//是否是新模型

    public PriceAndTimeBean() {
    }

    protected PriceAndTimeBean(Parcel in) {
        adultPrice = in.readString();
        childPrice = in.readString();
        serverDate = in.readString();
        serverTime = in.readString();
        childsettleprice = in.readString();
        adultsettleprice = in.readString();
        id = in.readString();
        state = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        isNew = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Leaves out both settle prices and prints state without quotes.
     */
    @Override
    public String toString() {
        return "PriceAndTimeBean{" +
                "adultPrice='" + adultPrice + '\'' +
                ", childPrice='" + childPrice + '\'' +
                ", serverDate='" + serverDate + '\'' +
                ", serverTime='" + serverTime + '\'' +
                ", id='" + id + '\'' +
                ", state=" + state +
                ", isNew=" + isNew +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adultPrice);
        dest.writeString(childPrice);
        dest.writeString(serverDate);
        dest.writeString(serverTime);
        dest.writeString(childsettleprice);
        dest.writeString(adultsettleprice);
        dest.writeString(id);
        dest.writeString(state);
        dest.writeByte((byte) (isNew ? 1 : 0));
    }
}
