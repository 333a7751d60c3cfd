/*
 * Adapts a list of CityItems for PinnedSectionListView. Each item's type field is its view type,
 * and views of type SECTION are pinned. getPositionForLetter and sideBarPosition map a letter from
 * an index bar to the row of that letter's section header.
 */
package com.tortetec.youyoujourney.user.location;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 按字母分组的城市列表：分组头（type 1）显示字母，城市（type 0）显示名字。
 */
public class CityListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * The caller's list is kept as given, not copied. Later changes to it appear in the list after
     * notifyDataSetChanged.
     */
    private final List<CityItem> cities;

    public CityListAdapter(List<CityItem> cities) {
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public CityItem getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Every item's type must be 0 or 1 to fit this count. ListView requires view types below
        // getViewTypeCount.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == CityItem.SECTION;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityItem item = getItem(position);
        TextView textView = (TextView) convertView;
        // Colours are applied only when a view is created, and recycled views keep them. This
        // works because ListView only passes back a convertView of the same view type, so a
        // section view is not reused for a city row.
        if (textView == null) {
            textView = new TextView(parent.getContext());
            // 10dp converted to pixels, e.g. 30 px at density 3. The left padding is doubled to
            // 20dp.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    parent.getResources().getDisplayMetrics());
            textView.setPadding(padding * 2, padding, padding, padding);
            if (item.type == CityItem.SECTION) {
                textView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                textView.setTextColor(Color.parseColor("#999999"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
        }
        textView.setText(item.type == CityItem.SECTION ? item.getInitial() : item.getAreaName());
        return textView;
    }

    /**
     * 字母对应的分组头位置，没有这个字母时为 -1
     */
    public int getPositionForLetter(char letter) {
        // Scans from the top and returns the first section header whose initial starts with the
        // letter, ignoring case, e.g. 'b' matches a header "B". City rows are skipped even when
        // their initial matches.
        for (int i = 0; i < getCount(); i++) {
            CityItem item = cities.get(i);
            String initial = item.getInitial();
            if (item.type == CityItem.SECTION && initial != null && initial.length() > 0
                    && Character.toUpperCase(initial.charAt(0)) == Character.toUpperCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 字母条选中的字母对应的位置，没有时为 -1
     */
    public int sideBarPosition(String letter) {
        if (letter == null || letter.length() == 0) {
            return -1;
        }
        // Only the first character is used, so "AB" looks up 'A'.
        return getPositionForLetter(letter.charAt(0));
    }
}
