/*
 * Caches a day cell's child views, so that a recycled grid cell can skip findViewById.
 */
package com.tortetec.youyoujourney.calendar;

import android.widget.TextView;

class DayViewHolder3 {
    TextView dayText;
    TextView noteText;
    TextView statusText;
    TextView titleView;
    NoScrollGridView gridView;
}
