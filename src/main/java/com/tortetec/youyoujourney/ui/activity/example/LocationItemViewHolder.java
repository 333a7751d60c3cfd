/*
 * Holds the single TextView of a location suggestion row and stores itself as the row's tag, so a
 * recycled row can reuse it without another lookup.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

class LocationItemViewHolder {
    TextView textView;
    public LocationItemViewHolder(View convertView) {
        convertView.setTag(this);
        textView = (TextView) convertView.findViewById(R.id.user_fragment_recharge_item_num);
        textView.setGravity(Gravity.LEFT);
    }
}
