/*
 * Subscriber for JourneyListPresenter3's request. onNext casts the reply to JourneyListBean and
 * forwards it, with the two captured flags, to dispatchList; onError reports a null list through
 * the same refresh or loadMore choice.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.JourneyListBean;
import com.tortetec.youyoujourney.ui.view.BaseListView;

import rx.Subscriber;

class JourneyListSubscriber2 extends Subscriber {
    final JourneyListPresenter3 presenter;
    final boolean isRefresh;
    final boolean isSilent;

    JourneyListSubscriber2(JourneyListPresenter3 journeylistpresenter3, boolean flag, boolean flag1)
    {
        super();
        presenter = journeylistpresenter3;
        isRefresh = flag;
        isSilent = flag1;
    }

    public void handleBean(JourneyListBean journeylistbean)
    {
        presenter.dispatchList(isRefresh, isSilent, journeylistbean);
    }

    public void onCompleted()
    {
    }

    public void onError(Throwable throwable)
    {
        // Catches anything the view call throws, such as the NullPointerException raised when the
        // presenter was unbound before the error arrived and getMvpView returns null.
        try
        {
            if(isRefresh)
                ((BaseListView)presenter.getMvpView()).refresh(isSilent, null);
            else
                ((BaseListView)presenter.getMvpView()).loadMore(null);
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    public void onNext(Object obj)
    {
        handleBean((JourneyListBean)obj);
    }
}
