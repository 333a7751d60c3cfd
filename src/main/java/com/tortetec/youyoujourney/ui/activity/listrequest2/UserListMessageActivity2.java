/*
 * Lists the current user's comment messages and lets the user clear them all from the header.
 * createAdapter creates a UserMessagePresenter and passes it to MessageAdapter2 along with
 * mRecyView, and createPresenter returns that same instance. clearAllMessages builds the request
 * map and hands it to presenter.deleteMessages. The PagingView methods only drive UI here: the
 * empty state, the wait dialog and fixed toasts.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserMessageBean;
import com.tortetec.youyoujourney.presenter.UserMessagePresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.adapter.MessageAdapter2;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.view.PagingView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class UserListMessageActivity2 extends BaseRefreshDataActivity2<UserMessageBean.UserInfoList> implements PagingView<UserMessageBean.UserInfoList> {

    private UserMessagePresenter presenter;
    private MessageAdapter2 adapter;

    @Override
    protected BaseRecyclerAdapter<UserMessageBean.UserInfoList> createAdapter() {
        presenter = new UserMessagePresenter();
        adapter = new MessageAdapter2(this, mRecyView, presenter);
        return adapter;
    }

    /**
     * Example: 0 clears the adapter and shows the empty view; 1 with no rows shows it too; 1 with
     * rows, or 2 and above, change nothing.
     */
    @Override
    public void showPageNumber(int pageTotal) {
        if (pageTotal == 0) {
            adapter.clearData();
            showEmpty("", null);
        } else if (pageTotal == 1 && adapter.isDataEmpty()) {
            showEmpty("", null);
        }
    }

    /**
     * Shows a fixed toast and nothing else.
     */
    @Override
    public void getRequestParams() {
        showToast("消息删除失败，请刷新重试");
    }

    @Override
    public void onMoreClicked() {
        // Shows the wait dialog, which onRefreshFinish hides.
        showWaitDialog(R.string.load_text_tip);
    }

    @Override
    public void onRefreshFinish() {
        hideWaitDialog();
    }

    @Override
    public void initHeadLayout(PublicHeadLayout objHodler) {
        objHodler.setTitle("消息");
        objHodler.subtitle.setVisibility(View.VISIBLE);
        objHodler.subtitle.setText("清空");
        // The listener holds this activity; the subtitle text becomes the clear action.
        objHodler.subtitle.setOnClickListener(new ClearMessageClickListener( this));
    }


    @Override
    protected void onRecyclerViewReady(PullToRecyclerView mRecyView) {
        mRecyView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
        // Sets an item animator from the itemanimators library in addition to the divider.
        mRecyView.setItemAnimator(new com.mikepenz.itemanimators.ScaleUpAnimator());
    }

    @Override
    protected BaseListPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void showTotalPageCount(int totalPageCount) {
        // Only shows a fixed toast; the count is not used.
        showToast("消息清空失败，请稍候再试...");
    }

    /**
     * Package-private, so classes in this package can call it. uid and action are put after the
     * common params, so they override any same keys.
     */
    final void clearAllMessages() {
        Map<String, String> params = new HashMap<>();
        final Map<String, String> commonParams = CommonParams.buildCommonParams();
        params.putAll(commonParams);
        params.put("uid", getValue("userid"));
        params.put("action", "user_travel_mycmtclear");
        presenter.deleteMessages(params);
    }

    /**
     * Always requests the first page for the stored user id.
     */
    @Override
    protected Bundle createRequestBundle() {
        final Bundle bundle = new Bundle();
        bundle.putInt("page", firstPage);
        bundle.putString("action", "user_travel_mycmtlist");
        bundle.putString("uid", getValue("userid"));
        return bundle;
    }
}
