/*
 * A ListDataView that the caller reads from: request parameters as a string map, preselected names
 * as a HashSet, so each name appears at most once, and an int choose type.
 */
package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

import java.util.HashSet;
import java.util.Map;

public interface HeaderParamsView<T> extends ListDataView<T> {
    /**
     * @return  Map<String, String>
     */
    Map<String, String> getRequestParams();

    /**
     * @return HashSet<String>
     */
    HashSet<String> getPreselectedNames();

    /**
     * @return  int
     */
    int getChooseType();
}
