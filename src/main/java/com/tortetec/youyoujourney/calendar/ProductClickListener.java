/*
 * ProductAdapter binds one of these to each product row. A tap passes the row's pid to the
 * adapter's click callback, which is read at click time, and is ignored while no callback is set.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import com.tortetec.youyoujourney.domain.CalendarProductBean;

class ProductClickListener implements View.OnClickListener{
    final ProductAdapter adapter;
    final CalendarProductBean.DatasBean.ProdlistBean bean;

    ProductClickListener(ProductAdapter adapter, CalendarProductBean.DatasBean.ProdlistBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onProductSelected(bean.pid);
        }
    }
}
