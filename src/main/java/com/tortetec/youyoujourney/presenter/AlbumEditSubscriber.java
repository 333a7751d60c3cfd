/*
 * Receives the raw response of an album edit request sent by UserAlbumPresenter.submitRequest and
 * reports the outcome to the presenter's PagedListView. Both onResponse, reached through onNext,
 * and onError first hide the load-more indicator. They then pass the request code back to the
 * view: unchanged on success, negated on failure.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.PagedListView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class AlbumEditSubscriber extends Subscriber {

    final UserAlbumPresenter presenter;

    final int requestCode;

    AlbumEditSubscriber(UserAlbumPresenter userAlbumPresenter, int requestCode) {

        this.presenter = userAlbumPresenter;
        this.requestCode = requestCode;
    }

    public void onResponse(ResponseBody response) {
        ( (PagedListView) presenter.getMvpView()).hideLoadMore();
        String msg = null;
        try {
            msg = response.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLog.debug("---the msg---" + msg);
        // For requestCode 3, an accepted body calls showCurrentPage(3) and a rejected one calls
        // showTotalPages(-3), so with a positive code the sign tells the two apart; a failed read
        // leaves msg null and goes through the same check.
        if (CommonUtils.isSuccess(msg)) {
            ( (PagedListView) presenter.getMvpView()).showCurrentPage(requestCode);
        } else {
            (( PagedListView) presenter.getMvpView()).showTotalPages(-requestCode);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---operation error---" + e);
        ( (PagedListView) presenter.getMvpView()).hideLoadMore();
        ( (PagedListView) presenter.getMvpView()).showTotalPages(-requestCode);
    }

    @Override
    public void onNext(Object o) {
        onResponse((ResponseBody) o);
    }
}
