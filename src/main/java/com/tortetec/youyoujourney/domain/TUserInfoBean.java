/*
 * Maps the local user record to the ORMLite table t_user_db: generated id, uid, name, photo, sex,
 * phone, age, a location code and a user-type flag. Fields are private, and callers go through the
 * getters and setters, while ORMLite binds them by column name.
 */
package com.tortetec.youyoujourney.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Renaming this table or any columnName points ORMLite at a different table or column, leaving
 * existing local rows unread.
 */
@DatabaseTable(tableName = "t_user_db")
public class TUserInfoBean {

    //主键id
    @DatabaseField(columnName = "_id", generatedId = true)
    private int id;

    //用户地址
    @DatabaseField(columnName = "_location")
    private int mlocation;

    //用户性别
    @DatabaseField(columnName = "_user_sex")
    private String userSex;

    //用户名字
    @DatabaseField(columnName = "_user_name")
    private String userName;

    //用户头像
    @DatabaseField(columnName = "_user_photo")
    private String userPhoto;

    //用户uid
    @DatabaseField(columnName = "_userid")
    private String userid;

    //是用户还是达人 0-- 普通用户  1--达人
    @DatabaseField(columnName = "_type")
    private int userType;

    //用户手机号
    @DatabaseField(columnName = "_user_phone")
    private String userPhone;

    /**
     * Age is stored as text, so parse it before doing arithmetic.
     */
    @DatabaseField(columnName = "_user_age")
    private String userAge;


    /**
     * Set by ORMLite on create; leave it unset on new beans.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The location is an int code stored in the _location column.
     */
    public int getMlocation() {
        return mlocation;
    }

    public void setMlocation(int mlocation) {
        this.mlocation = mlocation;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
