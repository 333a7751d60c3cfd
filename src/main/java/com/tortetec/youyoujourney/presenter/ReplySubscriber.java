/*
 * Handles the raw response of a reply posted for TravelCommentPresenter. On success it builds a
 * ReplysEntity locally from the presenter's current username and user id, the sent content and the
 * parent comment's position, then passes it to the view's addReply. On error addReply receives
 * null.
 */
package com.tortetec.youyoujourney.presenter;

import android.util.Log;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class ReplySubscriber extends Subscriber {

  final TravelCommentPresenter presenter;
  final String content;
  final TravelCommentListBean.DatasEntity.CmtlistEntity comment;

  ReplySubscriber(TravelCommentPresenter presenter, String content,
      TravelCommentListBean.DatasEntity.CmtlistEntity comment) {
    this.presenter = presenter;
    this.content = content;
    this.comment = comment;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    try {
      presenter.getMvpView().addReply(null);
    } catch (Exception ex) {
      Log.e("ERROR", "ERROR===" + ex.getMessage());
    }
  }

  @Override public void onNext(Object t) {
    handleReply((ResponseBody) t);
  }

  public void handleReply(ResponseBody t) {
    try {
      // string() consumes the whole body; an IOException here shows a network-error toast and adds
      // no reply.
      String result = t.string();
      // Success is a pair of substring checks on the raw text: both a '1' anywhere and the
      // reply-success text must appear. A body lacking either leads to no view call.
      if (result.contains("1") && result.contains("回复成功")) {
        TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity reply =
            new TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity();

        reply.username = presenter.getUsername();
        reply.uid = presenter.getUserId();
        reply.content = content;
        // The new reply carries the parent comment's position, so addReply receives where the
        // parent sits in the list.
        reply.position = comment.position;

        presenter.getMvpView().addReply(reply);
      }
    } catch (IOException e) {
          e.printStackTrace();
          ToastUtils.showBottomShortToast(presenter.context, "网络异常");
        }
  }
}
