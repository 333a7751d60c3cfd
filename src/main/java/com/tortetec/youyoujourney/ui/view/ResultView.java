package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * Declares nothing beyond ListDataView; it only gives R-typed lists their own type name.
 */
public interface ResultView<R> extends ListDataView<R> {
}
