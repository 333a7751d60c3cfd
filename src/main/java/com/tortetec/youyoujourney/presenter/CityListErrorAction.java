/*
 * Error callback for the city list request. Any failure shows the reload prompt on the presenter's
 * view, with a retry listener that reloads the page through the same presenter.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;

import rx.functions.Action1;

class CityListErrorAction implements Action1{
    final CityListPresenter presenter;
    CityListErrorAction(CityListPresenter presenter){
        super();
        this.presenter=presenter;
    }

    public void handleError(Throwable throwable){
        presenter.getMvpView().showError(AppUtils.getStringRes(R.string.load_error_reload), new ErrorRetryListener(this));
    }

    @Override
    public void call( Object o) {
        handleError((Throwable)o);
    }
}
