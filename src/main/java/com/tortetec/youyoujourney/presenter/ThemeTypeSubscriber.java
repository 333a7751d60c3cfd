/*
 * Delivers one theme request to the presenter's RefreshableView. Each reply's type list goes to
 * loadMore when the request was neither a refresh nor a load-more, and to refresh(true, ...)
 * otherwise. Refreshing is then switched off. On error the view gets a request result code
 * instead.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.ThemeBean;
import com.tortetec.youyoujourney.domain.ThemeBean.TypelistEntity;
import com.tortetec.youyoujourney.ui.view.RefreshableView;

import java.util.List;

import rx.Subscriber;

class ThemeTypeSubscriber extends Subscriber{
    final ThemeTypePresenter presenter;
    final boolean refresh;
    final boolean append;

    ThemeTypeSubscriber(ThemeTypePresenter presenter,boolean refresh,boolean append){
        super();
        this.presenter=presenter;
        this.refresh=refresh;
        this.append=append;
    }

    public void handleThemes( ThemeBean bean){
        List<TypelistEntity> typelist= bean.datas.typelist;
        // startLoad passes false for both flags and so reaches loadMore. A refresh-only request,
        // with refresh true and append false, reaches refresh.
        if(!refresh&& !append){
            ((RefreshableView) presenter.getMvpView()).loadMore(typelist);
        }else{
            ((RefreshableView) presenter.getMvpView()).refresh(true, typelist);
        }

        ((RefreshableView) presenter.getMvpView()).setRefreshing(false);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError( Throwable e) {
        try{
            if(presenter.getMvpView()!=null){
                // Code 1 is set for a failed refresh and 2 otherwise. Reporting is skipped when
                // the presenter has no view, and any exception from the view is only printed.
                if(this.refresh){
                    ((RefreshableView) presenter.getMvpView()).setRequestResult(1);
                }else{
                    ((RefreshableView) presenter.getMvpView()).setRequestResult(2);
                }
            }
        }catch( Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onNext( Object o) {
        handleThemes((ThemeBean)o);
    }
}
