package com.tortetec.youyoujourney.ui.account;

import com.tortetec.youyoujourney.domain.CardListBean.CardlistEntity;
import com.tortetec.youyoujourney.ui.base.ListView2;

import java.util.Map;

/**
 * T stays open even though onCardSelected always takes CardlistEntity.
 */
public interface CardListView<T> extends ListView2<T> {
    void onCardSelected(CardlistEntity cardlistEntity);
    void onMoreClicked();
    Map<String, String> getRequestParams();
}
