/*
 * Callback for picking a card from the list or asking for more cards.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.CardListBean.CardlistEntity;

public interface CardListListener {
    void onItemSelected(CardlistEntity cardEntity);
    void onMoreClicked();
}
