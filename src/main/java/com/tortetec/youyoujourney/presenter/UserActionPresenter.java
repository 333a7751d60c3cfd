/*
 * Pages a user's account records through UserApi.getAccounts. startLoad and page loads reach
 * loadData, which reads page, action and uid from the bundle. It runs the request through the
 * io-to-main transformer and hands the results to WaterListSubscriber with the reset and refresh
 * flags. The latest request is kept in a field so unBindView can cancel it.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil;

import rx.Subscription;

/** Loads a user's account records page by page for the given action. */
public class UserActionPresenter extends BaseListPresenter {

  private Subscription subscription;

  public UserActionPresenter() {
    super();
  }

  @Override public void setView(ListDataView view) {
    super.setView(view);
  }

  @Override protected void loadData(boolean reset, Bundle bundle,boolean refresh) {
    // The page value is sent as a string; Bundle.getInt gives 0 if the key is absent.
    int pageSize = bundle.getInt("page");
    String action = bundle.getString("action");
    String uid = bundle.getString("uid");
    // Each call replaces the field, so unBindView can cancel only the most recent request; it is
    // not passed to addSubscription.
    subscription = ServiceUtil.ServiceFactory.create(UserApi.class)
        .getAccounts(CommonParams.buildCommonParams(), action, uid, String.valueOf(pageSize))
        .compose(RxTransformers.ioMainTransformer())
        .subscribe(new WaterListSubscriber(this, reset, refresh));
  }

  @Override public void showEmptyState() {
    // The empty state is a blank View built on the application context, with null as the second
    // argument.
    getMvpView().showEmpty(new View(AppUtils.getAppContext()), null);
  }

  @Override public void startLoad(Bundle bundle) {
    // The first load passes reset and refresh as false, so WaterListSubscriber delivers it through
    // loadMore.
    loadData(false, bundle, false);
  }

  @Override public void bindView(BaseView view) {

    setView((ListDataView) view);
  }

  @Override public void unBindView() {
    super.unBindView();
    // Skips the call when no request was ever started or the request is already unsubscribed.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }
}
