/*
 * Click listener that BaseListPresenter.showEmptyState passes along with the empty view; it holds
 * a reference to that presenter.
 */
package com.tortetec.youyoujourney.presenter.base;

import android.view.View;

class EmptyClickListener
        implements android.view.View.OnClickListener
{

    EmptyClickListener(BaseListPresenter baselistpresenter)
    {
        presenter = baselistpresenter;

    }

    public void onClick(View view)
    {
    }

    final BaseListPresenter presenter;
}
