/*
 * Time picker callback that records the hour and minute on the activity, shows them joined as
 * hour:minute, and then recomputes the end date.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.calendar.OnTimePickedListener;

/**
 * 时间选择完成监听器
 */
class ServiceFillOrderDateTimeListener implements OnTimePickedListener {
    private final ServiceFillOrderActivity activity;

    ServiceFillOrderDateTimeListener(ServiceFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimePicked(String hour, String minute) {
        activity.startHour = hour;
        activity.startMinute = minute;
        // Hour "09" and minute "30" give "09:30", because the values are joined as given without
        // padding.
        activity.startTime = activity.startHour + ":" + activity.startMinute;
        activity.tvStartTime.setText(activity.startTime);

        activity.updateEndDate();
    }
}
