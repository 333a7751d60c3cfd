/*
 * Lays out two tab-like items side by side, the first starting in the selected colour and the
 * second in white, and tracks which index is selected. Each item's click listener is given its own
 * index. setSelectedIndex checks only the matching item and tells the listener only when the index
 * changes. updateTransition cross-fades the icons and blends the label colours of two items by a
 * progress value.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.R;

import java.util.ArrayList;
import java.util.List;

public class CustomRadioGroup extends LinearLayout {
    final static LayoutParams itemParams =
        new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private static int interpolateColor(float ratio) {
        // Blends linearly from white at ratio 0 to selectedColor at ratio 1 by adding the scaled
        // channel differences to white's channels.
        return Color.rgb((int) (deltaRed * ratio) + baseRed, (int) (deltaGreen * ratio) + baseGreen,
            (int) (deltaBlue * ratio) + baseBlue);
    }

    private void updateTextColors(float ratio, RadioItemHolder to, RadioItemHolder from) {
        // The to label gets the colour for 1 - ratio, so at ratio 0 it shows selectedColor while
        // the from label shows white; at ratio 1 they swap.
        int toColor = interpolateColor(1 - ratio), fromColor = interpolateColor(ratio);
        to.label.setTextColor(toColor);
        from.label.setTextColor(fromColor);
    }

    private void addItem(RadioItemHolder holder, int index) {
        holder.itemView.setOnClickListener(new RadioClickListener(this, index));
        items.add(holder);
        this.addView(holder.itemView);
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // item 1
        RadioItemHolder item1 =
            new RadioItemHolder(this, R.drawable.popup_left, R.drawable.popup_left_selected,
                R.string.category_travel, selectedColor, 0);
        // item 2
        RadioItemHolder item2 =
            new RadioItemHolder(this, R.drawable.popup_right, R.drawable.popup_right_selected,
                R.string.category_service, Color.WHITE, 1);

        addItem(item1, 0);
        addItem(item2, 1);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        for (int i = 0; i < items.size(); ++i) {
            items.get(i).setChecked(i == selectedIndex);
        }
        // selectedIndex starts at 0, so selecting item 0 first updates the checks but does not
        // notify the listener.
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex;
            if (null != listener) {
                listener.onCheckItem(selectedIndex);
            }
        }
    }

    public void updateTransition(int to, int from, float percent) {
        // Indexes outside the item list are ignored instead of throwing.
        if (to >= 0 && to < items.size() && from >= 0 && from < items.size()) {
            RadioItemHolder toItem = items.get(to);
            RadioItemHolder fromItem = items.get(from);
            // At percent 0 the to item shows only its selected icon and the from item only its
            // normal icon; at percent 1 it is the reverse.
            toItem.normalIcon.setAlpha(percent);
            toItem.selectedIcon.setAlpha(1 - percent);
            fromItem.normalIcon.setAlpha(1 - percent);
            fromItem.selectedIcon.setAlpha(percent);
            updateTextColors(percent, toItem, fromItem);
        }
    }

    public void setListener(CheckItemListener listener) {
        this.listener = listener;
    }

    private int selectedIndex;

    private CheckItemListener listener;

    private List<RadioItemHolder> items = new ArrayList<>();

    static final int selectedColor = Color.parseColor("#0AC3BC");
    // white
    private static final int baseRed = Color.red(Color.WHITE),
        baseGreen = Color.green(Color.WHITE),
        baseBlue = Color.blue(Color.WHITE),
        deltaRed = Color.red(selectedColor) - baseRed,
        deltaGreen = Color.green(selectedColor) - baseGreen,
        deltaBlue = Color.blue(selectedColor) - baseBlue;
}
