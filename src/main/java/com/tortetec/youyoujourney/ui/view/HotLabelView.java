package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.SearchRecommendBean;
import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * List view that also receives an ad result and a hot-label recommendation bean.
 */
public interface HotLabelView<T> extends ListDataView<T> {
    /**
     * set ad data
     *  @param adBean  ad data
     */
    void setAdResult(DdrAdBean adBean);

    /**
     * set hot  label
     * @param bean result data
     */
    void setHotLabel(SearchRecommendBean bean);
}
