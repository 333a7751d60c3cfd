/*
 * Adds no methods to BaseView and serves only as a distinct view type.
 */
package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.BaseView;

public interface PlaceholderView extends BaseView {
}
