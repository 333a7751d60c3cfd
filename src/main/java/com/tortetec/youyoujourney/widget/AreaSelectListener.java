/*
 * Receives a set of areas and a limit; LocationSelectionHandler calls it after an area is removed
 * from a ViewContainerLayout.
 */
package com.tortetec.youyoujourney.widget;

import com.tortetec.youyoujourney.domain.AreaBean;

import java.util.HashSet;

public interface AreaSelectListener {

    void onAreasSelected(HashSet<AreaBean> areas, int limit);
}
