/*
 * A plain holder that bundles a single text view reference.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.widget.TextView;

class TextHolder {
    TextView text;
}
