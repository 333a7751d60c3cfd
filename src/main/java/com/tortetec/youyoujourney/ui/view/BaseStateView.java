package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * Declares nothing beyond ListDataView; it exists only as its own named type.
 */
public interface BaseStateView<T> extends ListDataView<T>{
}
