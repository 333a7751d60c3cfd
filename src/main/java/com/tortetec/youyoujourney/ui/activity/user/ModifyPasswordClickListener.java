/*
 * Relays a debounced tap on its view to UserSettingActivity.onClick, like the other setting row
 * listeners in this package.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPasswordClickListener extends DebouncingOnClickListener {

    final UserSettingActivity$$ViewBinder binder;

    final UserSettingActivity activity;

    ModifyPasswordClickListener(UserSettingActivity$$ViewBinder binder, UserSettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class collapses quick repeated taps, so onClick runs once per accepted tap.
        activity.onClick(view);
    }
}
