package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.ui.base.ListView2;

/**
 * setAdResult matches the HotLabelView method; setRefreshDefaultCity matches the HomeView method.
 */
public interface AdRefreshView<T> extends ListView2<T> {
    /**
     * set ad bean data
     * @param adBean  ad data
     */
    void setAdResult(DdrAdBean adBean);

    /**
     * refresh default city
     */
    void setRefreshDefaultCity();
}
