/*
 * Receives user_travel_search results for TravelListPresenter with the same handling as the mylist
 * path. The page's travellist replaces the presenter's travelList and then goes to the
 * EditableView. On error the view is told result 1 for a reset load or 2 otherwise.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.TraverListInfoBean;
import com.tortetec.youyoujourney.ui.view.EditableView;

import rx.Subscriber;

class TravelSearchSubscriber extends Subscriber {

  final TravelListPresenter presenter;
  final boolean reset;
  final boolean refresh;

  TravelSearchSubscriber(TravelListPresenter presenter, boolean reset, boolean refresh) {
    this.presenter = presenter;
    this.reset = reset;
    this.refresh = refresh;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    try {
      // When the view is already unbound, nothing is reported; exceptions thrown by the view are
      // caught and printed.
      if (presenter.getMvpView() != null) {
        if (reset) {
          ((EditableView) presenter.getMvpView()).setRequestResult(1);
        } else {
          ((EditableView) presenter.getMvpView()).setRequestResult(2);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void onNext(Object bean) {
    handleList((TraverListInfoBean) bean);
  }

  public void handleList(TraverListInfoBean traverListInfoBean ){
    // Only the page just received is kept in travelList, replacing whatever page was stored
    // before.
    presenter.travelList = traverListInfoBean.datas.travellist;
    // Example: a refresh with reset false calls refresh(false, list); a first load, where refresh
    // is false, calls loadMore(list) whatever reset is.
    if (refresh) {
      ((EditableView) presenter.getMvpView()).refresh(reset, presenter.travelList);
    } else {
      ((EditableView) presenter.getMvpView()).loadMore(presenter.travelList);
    }
  }
}
