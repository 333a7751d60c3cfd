/*
 * Retry handler installed by BaseListPresenter.showErrorState. A click shows a loading message,
 * takes the view's bundle, sets it to page 1 and reloads through requestLoad.
 */
package com.tortetec.youyoujourney.presenter.base;

import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.R;

class RetryClickListener
        implements android.view.View.OnClickListener
{

    RetryClickListener(BaseListPresenter baselistpresenter)
    {
        presenter = baselistpresenter;

    }

    public void onClick(View view)
    {
        presenter.getMvpView().showLoading(presenter.getString(R.string.operation_data_loading));
        Bundle bundle = presenter.getMvpView().setBundle();
        // Page 1 replaces whatever page the view's bundle carried, so a retry restarts the list
        // from the start.
        bundle.putInt("page", 1);
        presenter.requestLoad(true, bundle);
    }

    final BaseListPresenter presenter;
}
