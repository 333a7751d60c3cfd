/*
 * Builds the view for one CustomRadioGroup item from item_radio_button and switches it between
 * checked and unchecked. The selected and normal icons are stacked, and only their alpha changes,
 * so switching state needs no image reload. The first item gets a -1 right margin and every later
 * item a -1 left margin, so neighbouring items overlap by one pixel.
 */
package com.tortetec.youyoujourney.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

class RadioItemHolder {
    final CustomRadioGroup group;
    public View itemView;
    public ImageView selectedIcon;
    public ImageView normalIcon;
    public TextView label;
    public ImageView badgeIcon;
    public int position;

    /**
     * Each item starts unchecked: the normal icon is opaque and the selected icon transparent. The
     * label starts in mLabelColor, but setChecked(false) later sets it to white.
     */
    public RadioItemHolder(CustomRadioGroup group, int mSelectedDrawableResId, int mNormalDrawableResId, int mLabelResId, int mLabelColor, int position) {
        this.group = group;
        this.itemView = LayoutInflater.from(group.getContext()).inflate(R.layout.item_radio_button, null);
        this.position = position;
        this.normalIcon = (ImageView) this.itemView.findViewById(R.id.bg);
        this.selectedIcon = (ImageView) this.itemView.findViewById(R.id.icon);
        this.label = (TextView) this.itemView.findViewById(R.id.label);
        this.badgeIcon = (ImageView) this.itemView.findViewById(R.id.badge);

        this.selectedIcon.setImageResource(mSelectedDrawableResId);
        this.selectedIcon.setAlpha(0f);
        this.normalIcon.setImageResource(mNormalDrawableResId);
        this.normalIcon.setAlpha(1f);
        this.label.setTextColor(mLabelColor);
        this.label.setText(mLabelResId);

        // itemParams is static and shared; each item takes its own copy so its margins stay its own.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CustomRadioGroup.itemParams);
        params.gravity = Gravity.CENTER;
        // With three items, position 0 gets a right margin of -1, and positions 1 and 2 each get a
        // left margin of -1.
        if (position == 0) {
            params.setMargins(0, 0, -1, 0);
        } else {
            params.setMargins(-1, 0, 0, 0);
        }
        this.itemView.setLayoutParams(params);
    }

    /**
     * Swaps the two icon alphas. The label takes CustomRadioGroup.selectedColor when checked and
     * white otherwise.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            this.normalIcon.setAlpha(0f);
            this.selectedIcon.setAlpha(1f);
            this.label.setTextColor(CustomRadioGroup.selectedColor);
        } else {
            this.normalIcon.setAlpha(1f);
            this.selectedIcon.setAlpha(0f);
            this.label.setTextColor(Color.WHITE);
        }
    }
}
