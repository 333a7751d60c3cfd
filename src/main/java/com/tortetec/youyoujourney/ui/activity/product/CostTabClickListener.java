/*
 * Cost tab handler. It makes the cost title bold, selected and marked with selectedIcon below its
 * text. It resets the notice and rule titles to normal style with no drawable, then shows tab
 * content 0.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.R;
import android.graphics.drawable.Drawable;
import android.view.View;

class CostTabClickListener implements View.OnClickListener {
    final JourneyDetatilActivity activity;
    final Drawable selectedIcon;

    CostTabClickListener(JourneyDetatilActivity activity, Drawable selectedIcon) {
        this.activity = activity;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public void onClick(View v) {
        activity.tvCostTitle.setTextAppearance(activity, R.style.textBold);
        activity.tvNoticeTitle.setTextAppearance(activity, R.style.textNormal);
        activity.tvRuleTitle.setTextAppearance(activity, R.style.textNormal);
        // setCompoundDrawables uses the drawable's existing bounds, so selectedIcon needs its
        // bounds set beforehand or it may not appear.
        activity.tvCostTitle.setCompoundDrawables(null, null, null, selectedIcon);
        activity.tvNoticeTitle.setCompoundDrawables(null, null, null, null);
        activity.tvRuleTitle.setCompoundDrawables(null, null, null, null);
        activity.tvCostTitle.setSelected(true);
        activity.tvNoticeTitle.setSelected(false);
        activity.tvRuleTitle.setSelected(false);
        // Index 0 matches 1 for notice and 2 for rule in the sibling tab listeners.
        activity.showTabContent(0);
    }
}
