/*
 * Shows a list of theme or category types and returns what the user selects. The incoming
 * "areaBeanList" set and "type" string go to ThemeChooseAdapter, which keeps the selection.
 * finishTask sends adapter.getSelectedAreas() back under the same "areaBeanList" key with
 * RESULT_OK. themeType also chooses the title and goes into the request bundle. The two warning
 * methods put fixed text into tv_warning and pass it to ViewAnimUtils.fadeView.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.ThemeBean;
import com.tortetec.youyoujourney.presenter.ThemeTypePresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.adapter.ThemeChooseAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.view.RefreshableView;
import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.HashSet;

public class UserChooseThemeActivity2 extends BaseRefreshDataActivity2<ThemeBean.TypelistEntity> implements RefreshableView<ThemeBean.TypelistEntity> {
    /**
     * Read from the "type" extra. "1" gives the theme title; any other value, including null,
     * gives the category title.
     */
    private String themeType;
    private HashSet<AreaBean> selectedAreas;
    private ThemeChooseAdapter adapter;

    @Override
    protected BaseRecyclerAdapter<ThemeBean.TypelistEntity> createAdapter() {
        // Needs selectedAreas and themeType from getIntentForExtras to be set already, because the
        // adapter receives them only here.
        adapter = new ThemeChooseAdapter(this, selectedAreas, themeType);
        return adapter;
    }

    @Override
    public void initHeadLayout(PublicHeadLayout objHodler) {
        objHodler.title.setText( "1".equals(themeType) ? "选择主题" : "选择分类");
        objHodler.subtitle.setVisibility(View.VISIBLE);
        objHodler.subtitle.setText(R.string.select_theme_text);
    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView mRecyView) {
       mRecyView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
    }

    @Override
    protected BaseListPresenter createPresenter() {
        return new ThemeTypePresenter();
    }

    @Override
    protected Bundle createRequestBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString("action", "index_sysdict_pdtype");
        // The request is keyed by themeType, so themes and categories load from the same action.
        bundle.putString("type", themeType);
        return bundle;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The refreshing flag is applied to load-more on the list.
        mRecyView.setLoadMoreEnabled(isRefreshing);
    }

    @OnClick(R.id.btn_title_right)
    public void finishTask(View v) {
        Intent result = new Intent();
        result.putExtra("areaBeanList", adapter.getSelectedAreas());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void getIntentForExtras(Intent extras) {
        // Null when the caller sends no set; it is passed to the adapter as it is.
        selectedAreas = (HashSet<AreaBean>) extras.getSerializableExtra("areaBeanList");
        themeType = extras.getStringExtra("type");
    }

    /**
     * Puts fixed text into the inherited tv_warning and passes it to fadeView with false.
     */
    public void showMaxThemeWarning() {
        tv_warning.setText("亲，每个体验最多可以选择三个主题哦");
        ViewAnimUtils.fadeView(tv_warning, false);
    }

    public void showSingleThemeWarning() {
        tv_warning.setText("亲，每个向导服务只能选择一个主题哦");
        ViewAnimUtils.fadeView(tv_warning, false);
    }

}
