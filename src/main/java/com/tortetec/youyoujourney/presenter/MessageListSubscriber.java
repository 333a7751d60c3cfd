/*
 * Receives the message list response for MessagePresenter and routes it to the presenter's
 * ResultCodeView. The refresh and reload flags captured at construction decide whether the list is
 * appended or replaces the shown data, and which error code the view gets. Errors are logged
 * before the view is told.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.MyMessageBean;
import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;
import com.tortetec.youyoujourney.ui.view.ResultCodeView;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.util.List;

import rx.Subscriber;

class MessageListSubscriber extends Subscriber {

    final MessagePresenter presenter;
    final boolean isRefresh;
    final boolean isReload;

    MessageListSubscriber(MessagePresenter messagePresenter, boolean refresh, boolean reload) {
        this.presenter = messagePresenter;
        this.isRefresh = refresh;
        this.isReload = reload;
    }

    @Override
    public void onNext(Object o) {
        // Any emission that is not a MyMessageBean fails this cast.
        handleMessageList((MyMessageBean) o);
    }

    public void handleMessageList(MyMessageBean myMessageBean) {
        List<MsglistEntity> msglist = myMessageBean.datas.msglist;
        // With both flags false the list goes to loadMore; if either is true it goes to
        // refresh(true, ...). For example, refresh=false with reload=true replaces the messages.
        if (!isRefresh && !isReload) {
            ((ResultCodeView) presenter.getMvpView()).loadMore(msglist);
        } else {
            ((ResultCodeView) presenter.getMvpView()).refresh(true, msglist);
        }
    }

    @Override
    public void onError(Throwable e) {
        AppLog.log("error:" + e);
        try {
            if (presenter.getMvpView() != null) {
                // Only isRefresh picks the code: 1 for a refresh, 2 for reloads and load-more. The
                // null check skips the view call after unbinding, and exceptions from the view are
                // printed.
                if (isRefresh) {
                    ((ResultCodeView) presenter.getMvpView()).setRequestResult(1);
                } else {
                    ((ResultCodeView) presenter.getMvpView()).setRequestResult(2);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {

    }
}
