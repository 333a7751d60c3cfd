/*
 * Puts a picked string into an AddTimeItemView's time field.
 */
package com.tortetec.youyoujourney.view;

import com.tortetec.youyoujourney.widget.OnStringSelectedListener;

class ValueSetterCallback implements OnStringSelectedListener {

    final AddTimeItemView itemView;

    ValueSetterCallback(AddTimeItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onStringSelected(String text) {

        // The picked text replaces the field's content as it is.
        itemView.timeView.setText(text);

    }

}
