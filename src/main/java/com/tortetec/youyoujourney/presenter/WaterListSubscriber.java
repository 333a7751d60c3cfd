/*
 * Delivers account water-list pages for UserActionPresenter to its ListDataView and logs the
 * message of any error before reporting it to the view.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserAccountBean;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.util.List;

import rx.Subscriber;

class WaterListSubscriber extends Subscriber {

  final UserActionPresenter presenter;
  final boolean reset;
  final boolean refresh;

  WaterListSubscriber(UserActionPresenter presenter, boolean reset, boolean refresh) {
    this.presenter = presenter;
    this.reset = reset;
    this.refresh = refresh;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    AppLog.debug("---onError------>>" + e.getMessage());
    try {
      // Example: reset false and refresh true gives result 1, both false gives 2, and a null view
      // skips both calls.
      if (presenter.getMvpView() != null && (reset || refresh)) {
        presenter.getMvpView().setRequestResult(1);
      } else if (presenter.getMvpView() != null) {
        presenter.getMvpView().setRequestResult(2);
      }
      if (reset) {
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void onNext(Object bean) {

    handleAccount((UserAccountBean) bean);
  }

  public void handleAccount(UserAccountBean bean){
    List<UserAccountBean.WaterlistEntity> datelist = bean.datas.waterlist;

    // The reset flag is not forwarded: any reset or refresh load calls refresh with true, and only
    // a plain next-page load calls loadMore.
    if (reset || refresh) {
      presenter.getMvpView().refresh(true, datelist);
    } else {
      presenter.getMvpView().loadMore(datelist);
    }
  }
}
