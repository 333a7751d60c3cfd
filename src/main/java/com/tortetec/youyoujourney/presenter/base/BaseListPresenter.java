/*
 * Adds list paging on top of BasePresenter. startLoad and requestLoad first check that a view is
 * bound, then call the subclass's loadData: the first-page path passes both flags false, and
 * requestLoad passes its own flag first and true last. It also shows the bound ListDataView's
 * empty or error state, the error state with a retry listener.
 */
package com.tortetec.youyoujourney.presenter.base;

import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.AppUtils;

public abstract class BaseListPresenter<T, H extends ListDataView<T>> extends BasePresenter {

    protected void loadFirstPage(Bundle bundle)
    {
        loadData(false, bundle, false);
    }

    public void setView(H view)
    {
        // Calls BasePresenter.bindView directly, so this method and the bindView override below
        // never call each other in a loop.
        super.bindView(view);
    }

    /**
     * 返回按列表视图类型 H 的已绑定视图
     */
    @Override
    public H getMvpView()
    {
        return (H) super.getMvpView();
    }

    /**
     * 与 setView 相同：绑定列表视图
     */
    public void attachView(H view)
    {
        setView(view);
    }

    public void loadPage(boolean flag, Bundle bundle)
    {
        // The third argument is true here and false in loadFirstPage; apart from the caller's
        // flag, that is the only difference between the two paths.
        loadData(flag, bundle, true);
    }

    protected abstract void loadData(boolean flag, Bundle bundle, boolean flag1);

    public void showEmptyState()
    {
        ((ListDataView) getMvpView()).showEmpty("", new EmptyClickListener(this));
    }

    public void startLoad(Bundle bundle)
    {
        checkIsBind();
        loadFirstPage(bundle);
    }

    public void requestLoad(boolean flag, Bundle bundle)
    {
        checkIsBind();
        loadPage(flag, bundle);
    }

    /**
     * The ListDataView cast is checked, so binding any other BaseView throws ClassCastException.
     */
    public void bindView(BaseView baseview)
    {
        setView((H)(ListDataView)baseview);
    }

    public void showErrorState()
    {
        ((ListDataView) getMvpView()).showError(AppUtils.getStringRes(R.string.network_error_click_reload), new RetryClickListener(this));
    }
}
