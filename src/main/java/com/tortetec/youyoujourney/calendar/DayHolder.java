/*
 * A RecyclerView holder for one day cell that looks up its day TextView once, so rebinding a
 * recycled row needs no findViewById.
 */
package com.tortetec.youyoujourney.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

class DayHolder extends RecyclerView.ViewHolder {

    final TextView dayText;

    public DayHolder(View v) {
        super(v);
        dayText = (TextView) v.findViewById(R.id.day);
    }
}
