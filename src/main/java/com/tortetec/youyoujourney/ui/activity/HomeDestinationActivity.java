/*
 * Lets the user pick a destination from a grouped list with a letter sidebar, and returns the
 * chosen area code and name as the activity result. DestinationPresenter loads the data and hands
 * it to showDestinationGroups, which fills the sidebar and the adapter with the same group names.
 * Touching a sidebar letter scrolls to that group's index. Scrolling keeps the sticky title in
 * step through StickyHeaderScrollListener.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.presenter.DestinationPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.adapter.HomeDestinationAdapter;
import com.tortetec.youyoujourney.ui.adapter.OnDestinationClickListener;
import com.tortetec.youyoujourney.ui.view.DestinationGroupView;
import com.tortetec.youyoujourney.view.CommonSidebar;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.TitleCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeDestinationActivity extends BaseImplPresenterActivity implements View.OnClickListener, OnDestinationClickListener, DestinationGroupView, TitleCallback {

    @Bind(R.id.head_layout)
    PublicHeadLayout mHeadLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_dialog)
    TextView tvDialog;
    @Bind(R.id.side_bar)
    CommonSidebar mSideBar;
    @Bind(R.id.tv_item_title)
    TextView mTvItemTitle;
    @Bind(R.id.container)
    LinearLayout mContainer;

    private DestinationPresenter presenter;
    private HomeDestinationAdapter adapter;
    /**
     * Group titles in the order the sidebar and the adapter both use; null until
     * showDestinationGroups runs.
     */
    private ArrayList<String> cityNames;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_destination;
    }

    @Override
    protected View getLoadingTargetView() {
        // The container is the view the base class uses for its loading display.
        return mContainer;
    }

    @Override
    protected void initViewsAndEvents() {
        mHeadLayout.leftIcon.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // setItemListener returns the adapter itself, which lets creation and listener setup
        // chain.
        adapter = new HomeDestinationAdapter().setItemListener(this);
        mRecyclerView.setAdapter(adapter);
        // The scroll listener keeps mTvItemTitle showing the group at the top of the list.
        mRecyclerView.addOnScrollListener(new StickyHeaderScrollListener(mTvItemTitle));
        // The sidebar shows the touched letter in tvDialog and reports it through onTitleChanged.
        mSideBar.setHintView(tvDialog);
        mSideBar.setListener(this);

        // The presenter is started last, so its callback finds the adapter and sidebar already set
        // up.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new DestinationPresenter();
        presenter.bindView(this);
        presenter.loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back icon is handled; any other id does nothing.
            case R.id.lefticon:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onTitleChanged(String s) {
        // The title's index in cityNames is used as the scroll position; a title not in the list
        // gives -1.
        int position = cityNames.indexOf(s);
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void onDestinationClick(DestinationListBean.DatasEntity.DestlistEntity entity) {
        // A null entity is ignored and the screen stays open.
        if (entity != null) {
            Intent data = new Intent();
            data.putExtra("areacode", entity.areacode);
            data.putExtra("areaname", entity.areaname);
            // The result is set before onBackPressed, so the caller receives RESULT_OK with
            // areacode and areaname.
            setResult(RESULT_OK, data);
            onBackPressed();
        }
    }

    @Override
    public void showDestinationGroups(ArrayList<String> cityNames, Map<String, List<DestinationListBean.DatasEntity.DestlistEntity>> groups) {
        // Stored so onTitleChanged can map sidebar letters to positions.
        this.cityNames = cityNames;
        mSideBar.setLetters(cityNames);
        adapter.setDestinations(cityNames, groups);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unBindView();
    }
}
