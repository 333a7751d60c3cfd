/*
 * Loads a user's albums page by page into a PagedListView and sends album edit requests. loadData
 * builds the album-list parameters from the Bundle and lets AlbumListSubscriber replace or append
 * rows. submitRequest sends caller-built parameters and lets AlbumEditSubscriber report back
 * through requestCode. Both share one Subscription field, so unBindView cancels only the latest,
 * and setFlags decides which message showEmptyState shows.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.ui.view.PagedListView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserAlbumPresenter extends BaseListPresenter {
    private final Context context;
    private Subscription subscription;
    private boolean isSelf;
    private boolean isEmptyOwner;

    public UserAlbumPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(ListDataView v) {
        // setView and bindView both reach the base setView through attachAlbumView.
        attachAlbumView((PagedListView) v);
    }

    public void attachAlbumView(PagedListView<MyAlbumBean.AlbumlistEntity> v) {
        super.setView(v);
    }

    /**
     * Shows the load-more indicator before sending. AlbumEditSubscriber hides it on both response
     * and error, and echoes requestCode back to the view.
     */
    public void submitRequest(Map<String, String> params, int requestCode) {
        ((PagedListView) getMvpView()).showLoadMore();
        subscription = ServiceFactory.create(UserApi.class)
                .getRawData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlbumEditSubscriber(this, requestCode));
    }

    @Override
    protected void loadData(boolean isRefresh, Bundle data, boolean isSilent) {
        Map<String,String> params = CommonParams.buildCommonParams();
        params.put("action","user_user_albums");
        params.put("uid",data.getString("uid"));
        // page is sent as text, so a Bundle without it gives "0"; uid is null when the Bundle
        // lacks it.
        params.put("page",""+data.getInt("page"));
        CommonUtils.logMap(params);
        subscription = ServiceFactory.create(UserApi.class)
                .getMyAlbum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlbumListSubscriber(this, isRefresh, isSilent));
    }

    public void setFlags(boolean isSelf, boolean isEmptyOwner) {
        this.isSelf = isSelf;
        this.isEmptyOwner = isEmptyOwner;
    }

    @Override
    public void showEmptyState() {
        // Only isSelf true with isEmptyOwner false selects the second text. The other three
        // combinations, including the default of both false, show the first.
        String msg = isSelf ? (isEmptyOwner?"上传自己的生活照或者旅途风景照~":"TA还没有上传相册~"):"上传自己的生活照或者旅途风景照~";
        ( (PagedListView) getMvpView()).showEmpty(msg, new EmptyClickListener(this), R.drawable
                .ic_state_empty_album);
    }

    @Override
    public void startLoad(Bundle data){
        // Treated as neither refresh nor silent, so AlbumListSubscriber appends through loadMore
        // and leaves the page count unchanged.
        loadData(false, data, false);
    }

    @Override
    public void bindView(BaseView v) {
        attachAlbumView((PagedListView) v);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
