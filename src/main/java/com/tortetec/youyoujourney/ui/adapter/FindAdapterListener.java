/*
 * Callbacks that FindAdapter rows raise for subject taps, top navigation taps and network-error
 * retries.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.HotSubject;

public interface FindAdapterListener {
    void onClickSubject(HotSubject.DatasBean.ProdlistBean bean);

    void onClickTopNavigation(int position);

    void onClickNetError();
}
