/*
 * Debounced click handler that the view binder attaches to the message screen's header subtitle.
 * Each click calls clearMessage, which decides whether the confirmation dialog is shown.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearMessageButtonListener extends DebouncingOnClickListener {

    final XXMessageActivity2$$ViewBinder binder;
    final XXMessageActivity2 activity;

    ClearMessageButtonListener(XXMessageActivity2$$ViewBinder binder, XXMessageActivity2 activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clearMessage();
    }
}
