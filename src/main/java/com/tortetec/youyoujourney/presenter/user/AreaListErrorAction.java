/*
 * Error handler for the area-list request: the Throwable itself is not used, and AreaPresenter is
 * asked to show its retryable error view.
 */
package com.tortetec.youyoujourney.presenter.user;

import rx.functions.Action1;

class AreaListErrorAction implements Action1
{
    final AreaPresenter owner;

    AreaListErrorAction(AreaPresenter owner)
    {
        this.owner = owner;
    }

    public void handleAreaError(Throwable e) {
        this.owner.showErrorRetry();
    }

    @Override
    public void call(Object o) {
        this.handleAreaError((Throwable) o);
    }
}
