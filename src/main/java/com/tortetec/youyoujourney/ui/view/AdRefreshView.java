package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * setAdResult matches the HotLabelView method; setRefreshDefaultCity matches the HomeView method.
 */
public interface AdRefreshView<T> extends ListDataView<T> {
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
