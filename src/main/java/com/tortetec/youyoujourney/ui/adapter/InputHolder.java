/*
 * Holds the single editable field of one input row, which InputAdapter fills and tags with the row
 * number.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortetec.youyoujourney.R;

public class InputHolder extends RecyclerView.ViewHolder {
    final AppCompatEditText editText;

    public InputHolder(View itemView) {
        super(itemView);
        editText = (AppCompatEditText) itemView.findViewById(R.id.edit_text);
    }
}
