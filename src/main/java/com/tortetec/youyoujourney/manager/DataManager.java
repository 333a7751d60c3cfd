/*
 * Lazily created singleton that builds preconfigured requests.
 */
package com.tortetec.youyoujourney.manager;

import com.tortetec.youyoujourney.domain.FishBean;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

/**
 * 常用请求的创建
 */
public class DataManager {

    private static DataManager instance;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * 当前用户（当地人）信息：guide_guide_ucindex
     */
    public RequestBuilder<FishBean> userInfoRequest() {
        // uid comes from the stored "userid" preference and is empty when none is saved; the
        // action value selects the server operation.
        return new RequestBuilder<FishBean>()
                .put("uid", SharedPrefs.getStringPref("userid", ""))
                .put("action", "guide_guide_ucindex");
    }
}
