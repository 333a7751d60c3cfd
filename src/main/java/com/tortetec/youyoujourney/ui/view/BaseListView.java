package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListView2;

/**
 * Declares nothing beyond ListView2; it exists only as its own named type.
 */
public interface BaseListView<T> extends ListView2<T>{
}
