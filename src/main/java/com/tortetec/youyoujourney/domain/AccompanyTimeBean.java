/*
 * Carries one service time option (description, price, duration and unit) and makes it Parcelable
 * so it can be passed between Android components. writeToParcel and the Parcel constructor must
 * write and read the fields in the same order.
 */
package com.tortetec.youyoujourney.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class AccompanyTimeBean implements Parcelable {

    public String desc;    // 描述
    public int mServicePrice; // 价格
    public String mServiceTime; // 服务时长
    /**
     * Defaults to 1 for objects from the no-argument constructor; the Parcel constructor
     * overwrites it with the value that was written.
     */
    public int mServiceUnit = 1; // 时长单位

    public AccompanyTimeBean() {

    }

    @Override
    public String toString() {
        return "AccompanyTimeBean{" +
                "desc='" + desc + '\'' +
                ", mServicePrice=" + mServicePrice +
                ", mServiceTime='" + mServiceTime + '\'' +
                ", mServiceUnit=" + mServiceUnit +
                '}';
    }

    /**
     * Reads in the exact order writeToParcel writes: price int, unit int, time string, description
     * string; swapping any two reads would mix up the values.
     */
    protected AccompanyTimeBean(Parcel in) {
        mServicePrice = in.readInt();
        mServiceUnit = in.readInt();
        mServiceTime = in.readString();
        desc = in.readString();
    }

    /**
     * Used by the Android framework to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<AccompanyTimeBean> CREATOR = new Creator<AccompanyTimeBean>() {
        @Override
        public AccompanyTimeBean createFromParcel(Parcel in) {
            return new AccompanyTimeBean(in);
        }

        @Override
        public AccompanyTimeBean[] newArray(int size) {
            return new AccompanyTimeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mServicePrice);
        dest.writeInt(mServiceUnit);
        dest.writeString(mServiceTime);
        dest.writeString(desc);
    }
}
