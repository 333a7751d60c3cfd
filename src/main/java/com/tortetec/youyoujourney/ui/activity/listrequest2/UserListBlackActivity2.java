/*
 * Displays the current user's blacklist as a paged list. createAdapter builds a BlackListPresenter
 * and shares it with BlackListAdapter. createPresenter returns that same instance, so the rows and
 * the list loading use one presenter. The request bundle asks for the first page for the stored
 * user id. A success report reloads through onRefresh, errors become toasts, and the dialog
 * callbacks map to the wait dialog.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserBlackBean;
import com.tortetec.youyoujourney.presenter.BlackListPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.adapter.BlackListAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

public class UserListBlackActivity2 extends BaseRefreshDataActivity2<UserBlackBean.BlackListEntity> implements View.OnClickListener, LoadingView<UserBlackBean.BlackListEntity> {

    private BlackListPresenter presenter;

    @Override
    protected BaseRecyclerAdapter<UserBlackBean.BlackListEntity> createAdapter() {
        // Created here rather than in createPresenter, which returns this field, so createAdapter
        // must run first or the presenter is null.
        presenter = new BlackListPresenter();
        return new BlackListAdapter(this, presenter);
    }

    @Override
    public void initHeadLayout(PublicHeadLayout objHodler) {
        objHodler.setTitle("黑名单");
        // The header's left icon is routed to onClick below.
        objHodler.leftIcon.setOnClickListener(this);
    }


    @Override
    protected void onRecyclerViewReady(PullToRecyclerView mRecyView) {
        mRecyView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
    }

    @Override
    protected BaseListPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected Bundle createRequestBundle() {
        final Bundle bundle = new Bundle();
        bundle.putInt("page", firstPage);
        bundle.putString("uid", getValue("userid"));
        bundle.putString("action", "user_user_bklist");
        return bundle;
    }

    @Override
    public void showSuccessMsg(boolean isRefresh, int which) {
        // Any success report, whatever its arguments, reloads the whole list.
        onRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showDialog() {
        showWaitDialog(R.string.load_text_tip);
    }

    @Override
    public void hideDialog() {
        hideWaitDialog();
    }

    @Override
    public void onClick(View v) {
        // Only a click on the header's left icon closes the screen; other views are ignored.
        if (v.getId() == R.id.lefticon) {
            finish();
        }
    }

    @Override
    public void showEmpty(String message, View.OnClickListener onClickListener) {
        // The passed message is replaced with a fixed text; only the click listener is forwarded.
        super.showEmpty("暂无黑名单", onClickListener);
    }
}
