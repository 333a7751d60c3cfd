package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * result lists the group keys, and destinationList maps each String key to its destination
 * entities.
 */
public interface DestinationGroupView extends BaseView{
    /**
     * show location city data
     * @param result  group keys
     * @param destinationList   destination list
     */
    void showDestinationGroups(ArrayList<String> result, Map<String, List<DestinationListBean.DatasEntity.DestlistEntity>> destinationList);
}
