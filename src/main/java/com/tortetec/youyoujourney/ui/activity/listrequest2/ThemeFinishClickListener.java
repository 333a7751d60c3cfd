/*
 * Debounced click handler that calls the theme-choosing screen's finishTask with the clicked view.
 * DebouncingOnClickListener drops clicks that arrive in quick succession.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThemeFinishClickListener extends DebouncingOnClickListener {

    final UserChooseThemeActivity2$$ViewBinder binder;
    final UserChooseThemeActivity2 activity;

    ThemeFinishClickListener(UserChooseThemeActivity2$$ViewBinder binder, UserChooseThemeActivity2 activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.finishTask(view);
    }
}
