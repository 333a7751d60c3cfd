/*
 * On a failed receive order request, logs the error, hides the loading state and shows the network
 * error text. The retry listener it attaches reissues receiveOrder with mContainer unchanged.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;

import rx.functions.Action1;

class ReceiveOrderErrorAction implements Action1<Throwable> {
    final OrderDetailPresenter presenter;

    ReceiveOrderErrorAction(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        AppLog.debug("request error : " + throwable);

        presenter.getMvpView().hideLoading();
        presenter.getMvpView().showError(AppUtils.getStringRes(R.string.error_network),
                new RetryReceiveClickListener(this));

    }
}
