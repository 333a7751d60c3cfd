/*
 * Receives the zipped user details and album from UserInfoPresenter.loadUserInfo and shows them.
 * Loading is hidden on completion, and on error the retry view is shown.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.ui.view.ActivityHostView;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.util.List;

import rx.Subscriber;

class UserInfoSubscriber extends Subscriber {
  final UserInfoPresenter presenter;

  UserInfoSubscriber(UserInfoPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(Object o) {
    handleResults((List) o);
  }

  public void handleResults(List<List> vallest) {
    // The list shape is fixed by UserInfoZipFunction: index 0 holds the user bean and index 1 the
    // album bean, each alone in its own list.
    UserInfoDetatilBean user1 = (UserInfoDetatilBean) vallest.get(0).get(0);
    MyAlbumBean myAlbumBean = (MyAlbumBean) vallest.get(1).get(0);
    ((ActivityHostView) presenter.getMvpView()).showAlbum(user1, myAlbumBean);
  }

  @Override public void onCompleted() {
    ((ActivityHostView) presenter.getMvpView()).hideLoading();
  }

  @Override public void onError(Throwable e) {
    AppLog.logError("ERROR====" + e.getMessage());
    // Any exception raised while showing the error view, such as a failed cast, is caught and
    // printed, so onError itself does not throw.
    try{
      presenter.showLoadError();
    }catch (Exception e1){
      e1.printStackTrace();
    }
  }
}
