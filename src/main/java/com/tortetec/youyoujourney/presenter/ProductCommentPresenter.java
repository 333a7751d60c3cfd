/*
 * Loads pages of a product's comments and hands each page to ProductCommentListSubscriber, which
 * feeds the bound list view. The first page and later pages take the same request path and differ
 * only in the instantShow flag. The page number and product id come from the bundle the caller
 * passes.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tortetec.youyoujourney.domain.JourneyCommentBean;
import com.tortetec.youyoujourney.api.JourneyCommentService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.BaseStateView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductCommentPresenter extends BaseListPresenter {
  private final Context context;
  private Subscription subscription;

  public ProductCommentPresenter(Context context) {
    this.context = context;
  }

  @Override
  protected void loadFirstPage(Bundle bundle) {
    loadData(false, bundle, false);
  }

  @Override
  public void setView(ListDataView listView2) {
    // This overload, the BaseStateView overload and bindView all narrow the view to BaseStateView
    // before the base class receives it.
    setView((BaseStateView) listView2);
  }

  public void setView(BaseStateView<JourneyCommentBean.DatasEntity.EvallistEntity> listView2) {
    super.setView(listView2);
  }

  @Override
  public void loadPage(boolean pullToRefresh, Bundle bundle) {
    loadData(pullToRefresh, bundle, true);
  }

  @Override
  protected void loadData(boolean pullToRefresh, Bundle bundle, boolean instantShow) {
    // A missing page key reads as 0 and a missing pid reads as null; both are sent as given.
    int page = bundle.getInt("page");
    String mId = bundle.getString("pid");
    Observable<JourneyCommentBean> journeyCommentBeanObservable =
        ServiceFactory
            .getApiService(JourneyCommentService.class)
            .fetchJourneyComments(CommonParams.buildCommonParams(), "user_product_prodevals",
                String.valueOf(page), mId);
    // Each load replaces the stored subscription, and unBindView cancels whichever one is stored
    // at that time.
    subscription =
        journeyCommentBeanObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new ProductCommentListSubscriber(this, pullToRefresh, instantShow));
  }

  @Override
  public void bindView(BaseView baseView) {
    setView((BaseStateView) baseView);
  }

  @Override
  public void unBindView() {
    super.unBindView();
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }
}
