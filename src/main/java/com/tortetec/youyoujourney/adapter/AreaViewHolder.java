/*
 * Caches the area-name TextView of one AreaAdapter row, stored as the row view's tag.
 */
package com.tortetec.youyoujourney.adapter;

import android.widget.TextView;

class AreaViewHolder {
    TextView nameView;
}
