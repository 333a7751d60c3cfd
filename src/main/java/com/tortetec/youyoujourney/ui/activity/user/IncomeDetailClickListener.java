/*
 * Relays a debounced click to UserAccountActivity.onClick. AccountBackClickListener calls the same
 * method, so onClick sees both views.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncomeDetailClickListener extends DebouncingOnClickListener {
    final UserAccountActivity$$ViewBinder binder;
    final UserAccountActivity activity;
    IncomeDetailClickListener(UserAccountActivity$$ViewBinder binder, UserAccountActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The passed view is the only thing that distinguishes this click from the back click.
        activity.onClick(view);
    }
}
