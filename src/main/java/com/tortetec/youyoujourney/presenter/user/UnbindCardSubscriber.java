/*
 * Reports the outcome of a card unbind request to BankCardListPresenter's view. A body that
 * CommonUtils.isSuccess accepts leads to onCardSelected with the unbound card; anything else leads
 * to onMoreClicked.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.content.Context;

import com.tortetec.youyoujourney.domain.CardListBean.CardlistEntity;
import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

class UnbindCardSubscriber extends ProgressSubscriber<ResponseBody> {

    final BankCardListPresenter presenter;
    final CardlistEntity entity;

    UnbindCardSubscriber(BankCardListPresenter presenter,Context context, int message, CardlistEntity entity) {
        super(context, message);
        this.presenter = presenter;
        this.entity = entity;
    }

    /**
     * onMessage also leads to onMoreClicked, the same view call as a rejected response.
     */
    @Override
    public void onMessage(String msg) {
        ((com.tortetec.youyoujourney.ui.account.CardListView) presenter.getMvpView()).onMoreClicked();
    }

    @Override
    public void onData(ResponseBody responseBody) {
        // If reading the body fails, result stays null and is handed to isSuccess as it is.
        String result = null;
        try {

            result = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLog.debug("unbind msg : " + result);
        if (CommonUtils.isSuccess(result)) {
            ((com.tortetec.youyoujourney.ui.account.CardListView) presenter.getMvpView()).onCardSelected(entity);
        } else {
            ((com.tortetec.youyoujourney.ui.account.CardListView) presenter.getMvpView()).onMoreClicked();
        }
    }
}
