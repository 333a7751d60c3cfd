/*
 * Flat holder of one user's profile as strings, with no nested types or logic;
 * UserDetailInfoBean.Data embeds it as userinfo.
 */
package com.tortetec.youyoujourney.domain;

/**
 * description: 用户详情的bean
 */

public class UserInfoBean {

    public String uid;
    public String update_time;
    public String type;
    public String username;
    public String sex;
    public String birthday;
    public String mobile;
    public String photo;
    public String grade;
    public String signature;
    public String location;
    public String yyid;
    public String totalscore;
    public String last_time;
    public String fansnum;
    public String admitnum;
    public String background;
    public String editflag;
    public String state;
    /**
     * desti, desti1 and desti2, and destiname through destiname2, are separate fields rather than
     * lists, so code handling all of them must name each one.
     */
    public String desti;
    public String desti1;
    public String desti2;
    public String destiname;
    public String destiname1;
    public String destiname2;
    public String locationname;
    public String provincename;





}
