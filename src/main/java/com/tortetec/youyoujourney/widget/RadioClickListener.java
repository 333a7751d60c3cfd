/*
 * Click listener bound to one item index; a click selects that index in its CustomRadioGroup
 * through setSelectedIndex.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class RadioClickListener implements View.OnClickListener {
    final CustomRadioGroup group;
    final int index;

    RadioClickListener(CustomRadioGroup group, int index) {
        this.group = group;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        group.setSelectedIndex(index);
    }
}
