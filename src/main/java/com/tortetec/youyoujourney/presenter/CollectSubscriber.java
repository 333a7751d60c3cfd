/*
 * Handles the reply to JourneyDetailPresenter.collectProduct: a success message triggers the
 * view's onLoadStart, and a request failure is passed to showError3.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.StateBean;

import rx.Subscriber;

class CollectSubscriber extends Subscriber {
    final JourneyDetailPresenter presenter;

    CollectSubscriber(JourneyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public void onCollectResult(StateBean stateBean) {
        // The message must equal the exact success text; any other message leaves the view
        // unchanged, and a null message throws.
        if( stateBean.message.equals("收藏成功")) presenter.getMvpView().onLoadStart();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        try {
            // The view may already be unbound when the failure arrives, so it is checked before
            // use.
            if (presenter.getMvpView()!=null){
                presenter.getMvpView().showError3(e);
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(Object o) {
        onCollectResult((StateBean) o);
    }
}
