/*
 * Notice tab handler. It makes the notice title bold, selected and marked with selectedIcon below
 * its text. It resets the cost and rule titles to normal style with no drawable, then shows tab
 * content 1.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.R;
import android.graphics.drawable.Drawable;
import android.view.View;

class NoticeTabClickListener implements View.OnClickListener {
    final JourneyDetatilActivity activity;
    final Drawable selectedIcon;

    NoticeTabClickListener(JourneyDetatilActivity activity, Drawable selectedIcon) {
        this.activity = activity;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public void onClick(View v) {
        activity.tvNoticeTitle.setTextAppearance(activity, R.style.textBold);
        activity.tvCostTitle.setTextAppearance(activity, R.style.textNormal);
        activity.tvRuleTitle.setTextAppearance(activity, R.style.textNormal);
        activity.tvCostTitle.setCompoundDrawables(null, null, null, null);
        // setCompoundDrawables keeps the drawable's existing bounds, so selectedIcon must have its
        // bounds set before it is passed in.
        activity.tvNoticeTitle.setCompoundDrawables(null, null, null, selectedIcon);
        activity.tvRuleTitle.setCompoundDrawables(null, null, null, null);
        activity.tvCostTitle.setSelected(false);
        activity.tvNoticeTitle.setSelected(true);
        activity.tvRuleTitle.setSelected(false);
        // Index 1 sits between cost at 0 and rule at 2 in the sibling tab listeners.
        activity.showTabContent(1);
    }
}
