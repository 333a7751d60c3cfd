/*
 * Receives a HotSubject result for HotSubjectPresenter and turns it into view calls. onNext casts
 * the reply and hands it to handleSubject, which shows the product list when prodcount is
 * non-zero. Otherwise, and also in onError, it reuses the presenter's first hotSubjects row as the
 * only placeholder row, flagged for no data or for an error.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.HotSubject;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import rx.Subscriber;

class HotSubjectSubscriber extends Subscriber {
    final HotSubjectPresenter presenter;

    HotSubjectSubscriber(HotSubjectPresenter hotsubjectpresenter)
    {
        super();
        presenter = hotsubjectpresenter;
    }

    public void handleSubject(HotSubject hotsubject)
    {
        if(CommonUtils.parseIntSafe(hotsubject.datas.prodcount) == 0){
            System.out.println("=========================" + hotsubject.datas.prodcount);
            // The first row is read before the clear, so it survives as the only entry;
            // hotSubjects must hold at least one row or get(0) throws.
            com.tortetec.youyoujourney.domain.HotSubject.DatasBean.ProdlistBean prodlistbean = presenter.hotSubjects.get(0);
            prodlistbean.noData = true;
            prodlistbean.showLoading = false;
            presenter.hotSubjects.clear();
            presenter.hotSubjects.add(prodlistbean);
            presenter.getMvpView().setNoSubject(presenter.hotSubjects);
            return;
        } else
        {
            presenter.getMvpView().setHotSubject(hotsubject.datas.prodlist);
            return;
        }
    }

    public void onCompleted()
    {
    }

    public void onError(Throwable throwable)
    {
        // This is the same placeholder swap as the empty case, but the row is flagged showError
        // and handed to setHotSubject rather than setNoSubject.
        com.tortetec.youyoujourney.domain.HotSubject.DatasBean.ProdlistBean prodlistbean = presenter.hotSubjects.get(0);
        prodlistbean.showError = true;
        prodlistbean.showLoading = false;
        presenter.hotSubjects.clear();
        presenter.hotSubjects.add(prodlistbean);
        presenter.getMvpView().setHotSubject(presenter.hotSubjects);
    }

    public void onNext(Object obj)
    {
        handleSubject((HotSubject)obj);
    }
}
