/*
 * Callback reporting a TextView's new expanded or collapsed state.
 */
package com.tortetec.youyoujourney.view;

import android.widget.TextView;

public interface ExpandCallback {
    abstract void onExpandChanged(TextView textView, boolean isExpanded);
}
