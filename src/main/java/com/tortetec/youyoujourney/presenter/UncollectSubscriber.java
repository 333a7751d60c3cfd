/*
 * Handles the reply to JourneyDetailPresenter.uncollectProduct: the exact cancel-success message
 * calls the view's onLoadFinish, and a failure is passed to showError3.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.StateBean;

import rx.Subscriber;

class UncollectSubscriber extends Subscriber {
    final JourneyDetailPresenter presenter;

    UncollectSubscriber(JourneyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public void onUncollectResult(StateBean stateBean) {
        // Any other message leaves the view unchanged; a null message throws.
        if( stateBean.message.equals("取消收藏成功"))
            presenter.getMvpView().onLoadFinish();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any exception raised here is printed and not passed on.
        try {
            presenter.getMvpView().showError3(e);
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(Object o) {
        onUncollectResult((StateBean) o);
    }
}
