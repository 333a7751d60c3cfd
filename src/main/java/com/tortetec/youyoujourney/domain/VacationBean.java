/*
 * Carries a success flag, a travel id, a visibility int and a list of file path Strings through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the same four fields in the
 * same order and with the same types, or reads shift onto the wrong values.
 */
package com.tortetec.youyoujourney.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VacationBean implements Parcelable {


    public boolean success;
    public String travelId;
    public int whoCanSee;
    public List<String> tempFilePath;

    public VacationBean() {
    }

    protected VacationBean(Parcel in) {
        // The boolean travels as a byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        success = in.readByte() != 0;
        travelId = in.readString();
        whoCanSee = in.readInt();
        tempFilePath = in.createStringArrayList();
    }

    public static final Creator<VacationBean> CREATOR = new Creator<VacationBean>() {
        @Override
        public VacationBean createFromParcel(Parcel in) {
            return new VacationBean(in);
        }

        @Override
        public VacationBean[] newArray(int size) {
            return new VacationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(travelId);
        dest.writeInt(whoCanSee);
        dest.writeStringList(tempFilePath);
    }

}
