/*
 * Turns day clicks into range-selection steps on a DatePickerAdapter, driven by its hasStart and
 * hasEnd flags. With no start, the click selects a start; with a start alone, it selects an end;
 * with a complete range, the selection is reset from the clicked day. Clicking the start again
 * also makes it the end, giving a one-day range, while clicking an item flagged isEnd clears the
 * end. A state with an end but no start is rejected with IllegalStateException.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.ServiceCalendarItemBean;

class DayClickHandler implements OnDayClickListener {
    final DatePickerAdapter pickerAdapter;

    DayClickHandler(DatePickerAdapter pickerAdapter) {
        this.pickerAdapter = pickerAdapter;
    }

    @Override
    public void onDayClick(int viewType, int position, ServiceCalendarItemBean item) {

        // 已经有开始日期
        if(pickerAdapter.hasStart) {
            // 开始和结束日期都已选择，则重新选择
            if(pickerAdapter.hasEnd) {
                pickerAdapter.resetSelection(viewType, position);
            } else {
                // 点击的是开始日期，则结束日期也设为该天
                if (item.isStart) {
                    pickerAdapter.selectEnd(viewType, position);
                    // 点击的是结束日期，则去掉结束日期
                } else if (item.isEnd) {
                    pickerAdapter.clearEnd(viewType, position);
                } else {
                    // 点击的是任意日期，则它变为结束日期
                    pickerAdapter.selectEnd(viewType, position);
                }
            }
        } else {
            // 都没有开始位置，那就不可能有结束位置
            if(pickerAdapter.hasEnd) {
                throw new IllegalStateException("状态异常，没有有开始日期，但是当前日期却已经有结束日期");
            } else {
                pickerAdapter.selectStart(viewType, position);
            }
        }

    }
}
