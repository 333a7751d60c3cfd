/*
 * Routes a page of comments from a product comment request to the presenter's view. On success the
 * evaluation list goes to refresh, with the append flag, or to loadMore. On failure a request
 * result code is reported: 1 when append is set, 2 otherwise.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.JourneyCommentBean;

import java.util.List;

import rx.Subscriber;

class ProductCommentListSubscriber extends Subscriber<JourneyCommentBean> {
    final ProductCommentPresenter presenter;
    final boolean refresh;
    final boolean append;

    /**
     * Parameter order is append before refresh.
     */
    ProductCommentListSubscriber(ProductCommentPresenter presenter, boolean append, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.append = append;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        try {
            // Reporting is skipped when the view is detached, and exceptions from the view are
            // swallowed so the error callback cannot throw.
            if (presenter.getMvpView() != null) {
                if (append) {
                    presenter.getMvpView().setRequestResult(1);
                } else {
                    presenter.getMvpView().setRequestResult(2);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onCommentsLoaded(JourneyCommentBean commentBean) {
        // A response without datas throws NullPointerException here, and RxJava's subscriber
        // wrapper forwards it to onError.
        List<JourneyCommentBean.DatasEntity.EvallistEntity> evallist = commentBean.datas.evallist;
        if (refresh) {
            presenter.getMvpView().refresh(append, evallist);
        } else {
            presenter.getMvpView().loadMore(evallist);
        }
    }

    @Override
    public void onNext(JourneyCommentBean commentBean) {
        onCommentsLoaded(commentBean);
    }
}
