/*
 * Frame that stacks loading, error, empty and success views and shows one of them based on an
 * integer loadState. The constructor inflates the first three and calls load, which shows the
 * loading view, prepares the cache file for the subclass's request and starts it with a
 * LoadCallback. Results come back through setLoadState or reload, which map a LoadData to its
 * number and call updateVisibility. The success view is built by the subclass only when state 4 is
 * first reached.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.network.RequestBuilder;

public abstract class LoadPager extends FrameLayout {
    /**
     * 五种状态
     * <p/>
     * 0.正在加载(正常显示加载视图)
     * 1.重新加载(显示加载视图)
     * 2.加载失败(显示加载失败视图)
     * 3.数据为空(显示空视图)
     * 4.数据加载完成(加载各自独有数据，一般由子类诠释)
     */
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View successView;

    /**
     * Taken from the data source on every load, before its cache file is prepared.
     */
    private String cacheKey;
    /**
     * Passed to loadData when the pager reloads.
     */
    String requestParam;

    /**
     * 0 loading, 1 reloading, 2 error, 3 empty, 4 success; starts at 0.
     */
    protected int loadState = 0;

    public LoadPager(Context context) {
        this(context, null);
    }

    public LoadPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs from the constructor, so getDataSource is called before the subclass's own
        // constructor body; it must not depend on fields set there.
        initViews();
    }

    private void initViews() {

        // 添加正在加载视图
        loadingView = createLoadingView();
        if (loadingView != null) {
            addView(loadingView, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        // 添加加载失败视图
        errorView = createErrorView();
        if (errorView != null) {
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }

        // 添加空数据加载视图
        emptyView = createEmptyView();
        if (emptyView != null) {
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
        load();
    }

    private View createEmptyView() {
        return View.inflate(AppContext.getContext(), R.layout.activity_empty_view, null);
    }

    private View createErrorView() {
        View view = View.inflate(AppContext.getContext(), R.layout.activity_error_view, null);
        Button btnRetry = (Button) view.findViewById(R.id.retry);
        // The retry button hands this pager to RetryClickListener.
        btnRetry.setOnClickListener(new RetryClickListener(this));
        return view;
    }

    private View createLoadingView() {
        return View.inflate(AppContext.getContext(), R.layout.activity_loading, null);
    }


    /**
     * May return null, in which case load shows the loading view but sends no request.
     */
    protected abstract RequestBuilder getDataSource();

    protected abstract LoadData loadData(String token);

    public void setLoadState(LoadData data) {
        this.loadState = data.getValue();
        updateVisibility();
    }

    protected abstract View createSuccessView();

    /**
     * 得到缓存数据的key
     *
     * @return
     */
    public String getCacheKey() {
        return getDataSource().getCacheKey();
    }

    protected void reload() {
        // Loads with the stored requestParam and shows the state it returns.
        this.loadState = loadData(requestParam).getValue();
        updateVisibility();
    }

    public void updateVisibility() {
        if (loadingView != null) {
            // States 0 and 1 both show the loading view, so a retry looks the same as the first
            // load.
            loadingView.setVisibility((loadState == 0 || loadState == 1) ? View.VISIBLE
                    : View.INVISIBLE);
        }

        if (errorView != null) {
            errorView.setVisibility((loadState == 2) ? View.VISIBLE
                    : View.INVISIBLE);
        }

        if (emptyView != null) {
            emptyView.setVisibility((loadState == 3) ? View.VISIBLE
                    : View.INVISIBLE);
        }

        // The success view is created once, on the first state 4, and is hidden in every other
        // state.
        if (loadState == 4 && successView == null) {
            successView = createSuccessView();
            addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            successView.setVisibility(View.VISIBLE);
        }
        if (successView != null) {
            successView.setVisibility((loadState == 4) ? View.VISIBLE
                    : View.INVISIBLE);
        }
    }

    /**
     * Unlike updateVisibility, this uses GONE, leaves the loading view alone and does not change
     * loadState.
     */
    public void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (successView != null) {
            successView.setVisibility(View.GONE);
        }
    }

    public void load() {
        // An earlier error or empty result becomes state 1, so the loading view is shown again
        // while the new request runs.
        if (loadState == 3 || loadState == 2) {
            loadState = 1;
        }

        updateVisibility();
        RequestBuilder tmp = getDataSource();
        if (tmp != null) {
            cacheKey = getCacheKey();
            // The cache file for this key is prepared before the request starts.
            StorageUtils.prepareFile(StorageUtils.getCacheFile(cacheKey));
            tmp.request(new LoadCallback(this));
        }
    }

    public enum LoadData {
        /**
         * Only the result states 2 to 4 are listed; 0 and 1 are set inside this class.
         */
        error(2), empty(3), success(4);

        int value;

        LoadData(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
