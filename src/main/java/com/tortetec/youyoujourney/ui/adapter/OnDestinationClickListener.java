/*
 * Callback through which a tapped destination entry is reported to its owner.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.DestinationListBean;

public interface OnDestinationClickListener {

    void onDestinationClick(DestinationListBean.DatasEntity.DestlistEntity destinationBean);
}
