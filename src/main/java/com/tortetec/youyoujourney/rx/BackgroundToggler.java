/*
 * Rx action that sets a view's background to the checked drawable when it receives true and to the
 * red choice drawable when it receives false.
 */
package com.tortetec.youyoujourney.rx;

import android.view.View;

import com.tortetec.youyoujourney.R;

import rx.functions.Action1;

final class BackgroundToggler implements Action1<Boolean> {
    final View view;

    BackgroundToggler(View view) {
        this.view = view;
    }

    @Override
    public void call(Boolean toggled) {
        // Unboxes the Boolean, so a null value would throw NullPointerException.
        if (toggled) {
            view.setBackgroundResource(R.drawable.ic_checked);
        } else {
            view.setBackgroundResource(R.drawable.bg_choice_red);
        }
    }
}
