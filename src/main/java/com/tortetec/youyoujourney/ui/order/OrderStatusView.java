/*
 * Order status screen contract: refreshing state, an order refresh and the pay button toggle.
 */
package com.tortetec.youyoujourney.ui.order;

import com.tortetec.youyoujourney.ui.base.BaseView;

public interface OrderStatusView extends BaseView {
    void setRefreshing(boolean refreshing);
    void refreshOrder();
    void setPayButtonEnabled(boolean enabled);
}
