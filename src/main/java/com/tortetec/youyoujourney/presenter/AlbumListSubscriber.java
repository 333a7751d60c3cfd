/*
 * Delivers one page of a user's albums, fetched by UserAlbumPresenter.loadData, to its
 * PagedListView. onNext casts the item to MyAlbumBean and hands it to onAlbumsLoaded, which uses
 * the two flags fixed at construction to choose between replacing and appending rows. onError
 * reports which kind of load failed.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.ui.view.PagedListView;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.List;

import rx.Subscriber;

class AlbumListSubscriber extends Subscriber {

    final UserAlbumPresenter presenter;

    final boolean isRefresh;
    final boolean isSilent;

    AlbumListSubscriber(UserAlbumPresenter userAlbumPresenter, boolean isRefresh, boolean
            isSilent) {

        this.presenter = userAlbumPresenter;
        this.isRefresh = isRefresh;
        this.isSilent = isSilent;
    }

    @Override
    public void onCompleted() {

    }

    public void onAlbumsLoaded(MyAlbumBean bean) {
        List<MyAlbumBean.AlbumlistEntity> list = bean.datas.albumlist;
        // A refresh or a silent load replaces the list and updates the album count from albumCount
        // through parseIntSafe. A plain load, such as startLoad with both flags false, appends
        // through loadMore and leaves the count as it is.
        if (isRefresh || isSilent) {
        ( (PagedListView) presenter.getMvpView()).refresh( true, list);
        ( (PagedListView) presenter.getMvpView()).showPageSize(CommonUtils.parseIntSafe(bean.datas.albumCount));
    } else {
        ( (PagedListView) presenter.getMvpView()).loadMore(list);
    }
}

    @Override
    public void onError(Throwable e) {
        try {
            if (presenter.getMvpView() != null) {
                // Result code 1 marks a failed refresh and 2 any other failure, a silent load
                // included; when the view is detached the null check skips the report, and the
                // catch logs any exception from the view instead of passing it on.
                if (isRefresh) {
                    ( (PagedListView) presenter.getMvpView()).setRequestResult(1);
                } else {
                    (( PagedListView) presenter.getMvpView()).setRequestResult(2);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNext(Object s) {
        onAlbumsLoaded((MyAlbumBean) s);
    }
}
