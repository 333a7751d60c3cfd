/*
 * Click handler bound to one destination entry; it forwards that entry to the adapter's
 * OnDestinationClickListener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.DestinationListBean;

class DestinationClickListener implements View.OnClickListener {

    final HeadHomeDestinationAdapter adapter;
    final DestinationListBean.DatasEntity.DestlistEntity destinationBean;

    DestinationClickListener(HeadHomeDestinationAdapter adapter, DestinationListBean.DatasEntity.DestlistEntity destinationBean) {
        this.adapter = adapter;
        this.destinationBean = destinationBean;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time and may be unset, and a null listener makes the tap a
        // no-op.
        if (adapter.listener != null) {
            adapter.listener.onDestinationClick(destinationBean);
        }
    }
}
