package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

import java.util.Map;

/**
 * Hands the view's request parameters out as a String-to-String map.
 */
public interface RequestParamsView<T> extends ListDataView<T>{
    /**
     * get all request params
     * @return map request
     */
    Map<String, String> getRequestParams();
}
