/*
 * Rule tab handler. It makes the rule title bold, selected and marked with selectedIcon below its
 * text. It resets the cost and notice titles to normal style with no drawable, then shows tab
 * content 2.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.R;
import android.graphics.drawable.Drawable;
import android.view.View;

class RuleTabClickListener implements View.OnClickListener {
    final JourneyDetatilActivity activity;
    final Drawable selectedIcon;

    RuleTabClickListener(JourneyDetatilActivity activity, Drawable selectedIcon) {
        this.activity = activity;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public void onClick(View v) {
        activity.tvRuleTitle.setTextAppearance(activity, R.style.textBold);
        activity.tvNoticeTitle.setTextAppearance(activity, R.style.textNormal);
        activity.tvCostTitle.setTextAppearance(activity, R.style.textNormal);
        activity.tvCostTitle.setCompoundDrawables(null, null, null, null);
        activity.tvNoticeTitle.setCompoundDrawables(null, null, null, null);
        // setCompoundDrawables draws selectedIcon with its existing bounds, so those bounds must
        // be set before this listener is created.
        activity.tvRuleTitle.setCompoundDrawables(null, null, null, selectedIcon);
        activity.tvCostTitle.setSelected(false);
        activity.tvNoticeTitle.setSelected(false);
        activity.tvRuleTitle.setSelected(true);
        // Index 2 follows cost at 0 and notice at 1 in the sibling tab listeners.
        activity.showTabContent(2);
    }
}
