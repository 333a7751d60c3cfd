/*
 * Applies a theme click to the adapter's selected set under the rule for the current mode, then
 * refreshes the whole list.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.ThemeBean.TypelistEntity;

class ThemeClickListener implements View.OnClickListener {
    final ThemeChooseAdapter adapter;
    final TypelistEntity entity;

    ThemeClickListener(ThemeChooseAdapter themeChooseAdapter, TypelistEntity typelistEntity) {
        adapter = themeChooseAdapter;
        entity = typelistEntity;
    }

    @Override
    public void onClick(View v) {
        // Clicking a selected theme only removes it. At the limit, clicking an unselected theme
        // shows the activity's warning and returns before anything is added.
        if ("1".equals(adapter.chooseMode)) {
            if (adapter.isSelected(entity)) {
                adapter.removeThemeArea(entity);
                adapter.notifyDataSetChanged();
                return;
            } else {
                if (adapter.selectedAreas.size() >= 3) {
                    adapter.activity.showMaxThemeWarning();
                    return;
                }
            }
        } else {
            if (adapter.isSelected(entity)) {
                adapter.removeThemeArea(entity);
                adapter.activity.showSingleThemeWarning();
            } else {
                // In single mode any earlier pick is cleared, so the new theme becomes the only
                // entry.
                if (adapter.selectedAreas.size() >= 1) {
                    adapter.selectedAreas.clear();
                }
            }
        }
        // Example: in mode "1" with two themes chosen, a third click reaches this point and the
        // set grows to three.
        AreaBean areaBean = new AreaBean();
        areaBean.areaCode = entity.producttype;
        areaBean.areaName = entity.typename;
        adapter.selectedAreas.add(areaBean);
        adapter.notifyDataSetChanged();
    }
}
