/*
 * Passes each debounced click to TitleExampleActivity.toCall along with the clicked view. The
 * stored binder is not read, and repeat taps arriving before the debouncer re-enables are dropped.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleClearClickListener extends DebouncingOnClickListener {
    final TitleExampleActivity$$ViewBinder binder;
    final TitleExampleActivity activity;

    TitleClearClickListener(TitleExampleActivity$$ViewBinder binder, TitleExampleActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.toCall(view);
    }
}
