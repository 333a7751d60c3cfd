/*
 * Shows the activity_service_order_state layout without setting up any views or events;
 * getLoadingTargetView returns null, so it has no loading target view.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;

public class ServiceOrderStateActivity extends BaseImplPresenterActivity {

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_order_state;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
