/*
 * A plain holder, kept in a grid cell's view tag, that caches the cell's day, price and note
 * TextViews.
 */
package com.tortetec.youyoujourney.calendar;

import android.widget.TextView;

class DayViewHolder4 {
    TextView dayText;

    TextView priceText;

    TextView noteText;
}
