/*
 * Adds card selection, a more-clicked callback and string request parameters to the generic list
 * view contract.
 */
package com.tortetec.youyoujourney.ui.account;

import com.tortetec.youyoujourney.domain.CardListBean.CardlistEntity;
import com.tortetec.youyoujourney.ui.base.ListDataView;

import java.util.Map;

public interface CardListView<T> extends ListDataView<T> {
    void onCardSelected(CardlistEntity cardlistEntity);
    void onMoreClicked();
    Map<String, String> getRequestParams();
}
