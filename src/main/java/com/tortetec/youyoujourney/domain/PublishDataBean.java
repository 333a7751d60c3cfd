/*
 * Carries a finished answer's content, images, label, place and visibility between Android
 * components as a Parcelable. writeToParcel flattens the fields into a Parcel, and CREATOR
 * rebuilds a bean through the Parcel constructor, which must read them back in the same order.
 */
package com.tortetec.youyoujourney.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

//回答结束后要发送上去的数据的javabean
public class PublishDataBean implements Parcelable {

    //标识号 用来标识哪那个Activity发送过来的数据
    public String mTag;

    //回答内容
    public String content;

    //图片列表
    public ArrayList<String> imageList;

    //标签
    public String label;

    //地点名字
    public String descName;

    //地点编号
    public String descCode;

    //谁能看到，包括两个值公开和朋友圈
    //0为公开
    //1为朋友圈
    public int whoCanSee;

    public PublishDataBean(){

    }

    /**
     * Reads fields in writeToParcel's order, so mTag comes last even though it is declared first.
     * Adding a field means adding it at the same position in both methods.
     */
    PublishDataBean(Parcel in){
        this.content = in.readString();
        this.imageList = (ArrayList<String>) in.readSerializable();
        this.label = in.readString();
        this.descName = in.readString();
        this.descCode = in.readString();
        this.whoCanSee = in.readInt();
        this.mTag = in.readString();
    }

    public static final Creator<PublishDataBean> CREATOR = new Creator<PublishDataBean>() {
        @Override
        public PublishDataBean createFromParcel(Parcel in) {
            return new PublishDataBean(in);
        }

        @Override
        public PublishDataBean[] newArray(int size) {
            return new PublishDataBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeSerializable(this.imageList);
        dest.writeString(this.label);
        dest.writeString(this.descName);
        dest.writeString(this.descCode);
        dest.writeInt(this.whoCanSee);
        dest.writeString(this.mTag);
    }
}
