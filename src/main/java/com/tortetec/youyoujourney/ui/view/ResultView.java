package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListView2;

/**
 * Declares nothing beyond ListView2; it only gives R-typed lists their own type name.
 */
public interface ResultView<R> extends ListView2<R> {
}
