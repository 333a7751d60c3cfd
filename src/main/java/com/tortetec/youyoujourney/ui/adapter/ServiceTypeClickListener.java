/*
 * Click handler for one service type row: it marks the row's position as selected on
 * SelectServiceTypeAdapter, then, if a callback is set, passes on that row's producttype.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.HomeBean.DatasBean.TypelistBean;

class ServiceTypeClickListener implements View.OnClickListener {
    final SelectServiceTypeAdapter adapter;
    final int position;
    final TypelistBean typeBean;

    ServiceTypeClickListener(SelectServiceTypeAdapter adapter, int position, TypelistBean typeBean) {
        this.adapter = adapter;
        this.position = position;
        this.typeBean = typeBean;
    }

    @Override
    public void onClick(View v) {
        // The selection is recorded before the callback runs, so the adapter is already updated
        // when the callback is called.
        adapter.setSelected(position);
        if (adapter.listener != null) {
            adapter.listener.OnItemClick(typeBean.producttype);
        }
    }
}
