/*
 * ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks. doClick then hands the
 * clicked view to the publish activity's onClick, which receives the view itself.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishClickListener1 extends DebouncingOnClickListener {
    final JourneyPublishActivity$$ViewBinder binder;
    final JourneyPublishActivity activity;

    PublishClickListener1(JourneyPublishActivity$$ViewBinder binder, JourneyPublishActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
