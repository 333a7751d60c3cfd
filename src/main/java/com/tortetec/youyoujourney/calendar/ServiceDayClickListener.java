/*
 * A per-cell click handler that forwards to the adapter's clickListener: the adapter's viewType,
 * plus the position and item captured when the cell was bound. It does nothing while no listener
 * is set. The listener is read at click time, so calling setClickListener after binding still
 * takes effect.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import com.tortetec.youyoujourney.domain.ServiceCalendarItemBean;

class ServiceDayClickListener implements View.OnClickListener {
    final ServiceCalendarAdapter adapter;
    final int position;
    final ServiceCalendarItemBean bean;

    ServiceDayClickListener(ServiceCalendarAdapter adapter, int position, ServiceCalendarItemBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onDayClick(adapter.viewType,position, bean);
        }
    }
}
