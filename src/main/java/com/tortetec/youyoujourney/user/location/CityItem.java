/*
 * Plain holder for one row of the city list. The alias accessors read and write the same three
 * private fields, so setting any alias overwrites the value seen through the others. setZimu has
 * no matching getter; read its value through getInitial or getSortLetter. The public fields type,
 * listPosition and section are never set in this class.
 */
package com.tortetec.youyoujourney.user.location;

/**
 * 城市列表的一项：普通城市（type 0）或字母分组头（type 1）。
 * areaName/areaCode 也以 name/code 的名字读写，initial 也以 sortLetter、zimu 的名字读写。
 */
public class CityItem {
    public static final int ITEM = 0;
    public static final int SECTION = 1;

    /**
     * 0 城市，1 分组头
     */
    public int type;
    /**
     * 此项之前的非分组头条目数
     */
    public int listPosition;
    /**
     * 所在分组的序号
     */
    public int section;

    private String areaName;
    private String areaCode;
    private String initial;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getName() {
        return areaName;
    }

    public void setName(String name) {
        this.areaName = name;
    }

    public String getCode() {
        return areaCode;
    }

    public void setCode(String code) {
        this.areaCode = code;
    }

    public String getSortLetter() {
        return initial;
    }

    public void setSortLetter(String sortLetter) {
        this.initial = sortLetter;
    }

    public void setZimu(String zimu) {
        this.initial = zimu;
    }

    @Override
    public String toString() {
        // Any type other than SECTION (1) is shown by area name, not only 0. For a section row,
        // the string shown is the initial, which may be null.
        return type == SECTION ? initial : areaName;
    }
}
