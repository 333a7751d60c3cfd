/*
 * Turns a card-list response into the rows that BankCardListPresenter's view shows. Each server
 * card is tagged localType 1, then two extra entries tagged 2 and 3 are appended. The list goes to
 * the view's refresh with a flag that is true when either the isRefreshing or the isFromCache
 * constructor flag is set.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.CardListBean;
import com.tortetec.youyoujourney.domain.CardListBean.CardlistEntity;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

class CardListLoadAction implements Action1<CardListBean> {
    final BankCardListPresenter presenter;
    final boolean isRefreshing;
    final boolean isFromCache;

    CardListLoadAction(BankCardListPresenter presenter,boolean isRefreshing,boolean isFromCache) {
        this.presenter = presenter;
        this.isRefreshing = isRefreshing;
        this.isFromCache=isFromCache;
    }

    @Override
    public void call(CardListBean cardListBean) {
        onCardListLoaded(cardListBean);
    }

    public void onCardListLoaded(CardListBean bean) {
        List<CardlistEntity> list = new ArrayList<>();
        // A null response, data block or card list yields no server rows, so the list still holds
        // the two appended entries.
        if (bean != null && bean.datas != null && bean.datas.cardlist != null) {
            for (CardlistEntity entity : bean.datas.cardlist) {
                entity.localType = 1;
                // Only cards whose type parses to 1 have their bank name shortened.
                if (CommonUtils.parseIntSafe(entity.type) == 1) {
                    entity.bank = CommonUtils.truncateAtSuffix(entity.bank);
                }
                list.add(entity);
            }
        }
        // The appended entries carry no card data; the view tells them apart from real cards by
        // their tag. Example: two cards give four rows tagged 1, 1, 2, 3.
        CardlistEntity addCard = new CardlistEntity();
        addCard.localType = 2;
        list.add(addCard);

        CardlistEntity depositCard = new CardlistEntity();
        depositCard.localType = 3;
        list.add(depositCard);
        ((com.tortetec.youyoujourney.ui.base.ListDataView<CardlistEntity>) presenter.getMvpView()).refresh(isRefreshing|isFromCache, list);

    }
}
