/*
 * After ButterKnife's DebouncingOnClickListener filters repeat clicks, doClick forwards the
 * clicked view to the publish activity's onClick, the same target as the other publish listeners.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishClickListener7 extends DebouncingOnClickListener {
    final JourneyPublishActivity$$ViewBinder binder;
    final JourneyPublishActivity activity;

    PublishClickListener7(JourneyPublishActivity$$ViewBinder binder, JourneyPublishActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
