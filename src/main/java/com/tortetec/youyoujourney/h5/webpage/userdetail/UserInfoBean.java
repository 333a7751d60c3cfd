/*
 * Response holder with status, message and a datas object whose userinfo reuses the nested
 * user-info entity type from UserInfoDetatilBean.
 */
package com.tortetec.youyoujourney.h5.webpage.userdetail;

import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;

/**
 * 用户信息（user_user_view）的返回，读取 datas.userinfo
 */
public class UserInfoBean {

    public DatasBean datas;
    public String message;
    public String status;

    public static class DatasBean {

        public UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfo;
    }
}
