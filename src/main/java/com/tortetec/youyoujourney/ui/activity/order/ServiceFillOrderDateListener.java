/*
 * Date picker callback that stores the chosen date on the activity, shows it in the start date
 * field, and then rechecks whether the order can be placed.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.calendar.OnDatePickedListener;

/**
 * 选择日期完成监听器
 */
class ServiceFillOrderDateListener implements OnDatePickedListener {
    private final ServiceFillOrderActivity activity;

    ServiceFillOrderDateListener(ServiceFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(String selectedDate) {
        activity.startDate = selectedDate;
        activity.tvStartDate.setText(selectedDate);
        activity.checkOrderAvailability();
    }
}
