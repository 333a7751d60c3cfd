/*
 * Caches a row's name text and check mark so PersonCountAdapter can reuse rows.
 */
package com.tortetec.youyoujourney.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PersonViewHolder {
	TextView nameView;
	ImageView checkView;
}
