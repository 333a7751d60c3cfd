/*
 * RxJava action that refreshes UserChooseCardListActivity whenever it is called, ignoring the
 * emitted value.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import rx.functions.Action1;

class CardListRefreshAction implements Action1<Object> {

    final UserChooseCardListActivity activity;

    CardListRefreshAction(UserChooseCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        activity.onRefresh();
    }
}
