/*
 * Moves the pager one page forward from the fragment's minPosition, which the pager adapter sets
 * to the fragment's own index; does nothing without a listener.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final JourneyDetailCalendarFragment fragment;

    NextClickListener(JourneyDetailCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.monthChangeListener != null) {
            fragment.monthChangeListener.showNextPage(fragment.minPosition);
        }
    }
}
