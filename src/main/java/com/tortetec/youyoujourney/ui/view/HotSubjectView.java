/*
 * A BaseView that receives hot subject product lists: setHotSubject accepts any List, while
 * setNoSubject requires an ArrayList of the same entry type.
 */
package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.HotSubject;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface HotSubjectView extends BaseView {

    /**
     * @param prodlist  list data
     */
    void setHotSubject(List<HotSubject.DatasBean.ProdlistBean> prodlist);

    /**
     * @param prodlistBeans  list data
     */
    void setNoSubject(ArrayList<HotSubject.DatasBean.ProdlistBean> prodlistBeans);
}
