/*
 * A click handler that calls clickRightArrow on the activity. Being a ButterKnife
 * DebouncingOnClickListener, it acts on only the first of several rapid clicks and ignores the
 * rest until it re-enables on the main thread.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightArrowClickListener extends DebouncingOnClickListener {
    final JourneyCalendarActivity activity;
        final JourneyCalendarActivity$$ViewBinder binder;

        RightArrowClickListener(JourneyCalendarActivity$$ViewBinder viewBinder, JourneyCalendarActivity activity) {
            binder = viewBinder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.clickRightArrow();
        }
    }
