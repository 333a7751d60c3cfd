package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.ServiceCalendarItemBean;

class SingleDateSelectListener implements OnDayClickListener {

    final SingleDatePickerAdapter adapter;
    SingleDateSelectListener(SingleDatePickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDayClick(int monthPosition, int dayNumber, ServiceCalendarItemBean clickItem) {
        adapter.selectDate(monthPosition, dayNumber);
    }
}
