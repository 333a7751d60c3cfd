/*
 * Turns a card-list response into rows for SimpleCardListPresenter's view. Each server card is
 * tagged localType 1 and one extra entry tagged 0 is appended. The list then goes to the view's
 * refresh with a flag that is true when either constructor flag is set.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.CardListBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

class SimpleCardListLoadAction implements Action1<CardListBean> {
    final SimpleCardListPresenter presenter;
    final boolean isRefreshing;
    final boolean isFromCache;

    SimpleCardListLoadAction(SimpleCardListPresenter presenter,boolean isRefreshing,boolean isFromCache) {
        this.presenter = presenter;
        this.isRefreshing = isRefreshing;
        this.isFromCache=isFromCache;
    }

    @Override
    public void call(CardListBean cardListBean) {
        onCardListLoaded(cardListBean);
    }

    public void onCardListLoaded(CardListBean bean) {
        List<CardListBean.CardlistEntity> list = new ArrayList<>();
        if (bean != null && bean.datas.cardlist != null) {
            for (CardListBean.CardlistEntity entity : bean.datas.cardlist) {
                entity.localType = 1;
                // Bank names are shortened only for cards whose type parses to 1.
                if (CommonUtils.parseIntSafe(entity.type) == 1) {
                    entity.bank = CommonUtils.truncateAtSuffix(entity.bank);
                }
                list.add(entity);
            }
        }
        CardListBean.CardlistEntity addCard = new CardListBean.CardlistEntity();
        // The appended entry has no card data; tag 0 sets it apart from real cards. Example: three
        // cards give four rows tagged 1, 1, 1, 0.
        addCard.localType = 0;
        list.add(addCard);
        ((com.tortetec.youyoujourney.ui.base.ListDataView<CardListBean.CardlistEntity>) presenter.getMvpView()).refresh(isRefreshing|isFromCache, list);

    }
}
