/*
 * Shows a fans list either for the signed-in user or for another user given by id. isSelf and
 * targetUserId come from the intent and decide the title, the adapter mode and the request action.
 * createAdapter creates the FansListPresenter, shares it with FansAdapter, and createPresenter
 * returns that same instance. isFollowList lets a subclass reuse all of this for a follow list.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.content.Intent;
import android.os.Bundle;

import com.tortetec.youyoujourney.domain.UserFansBean;
import com.tortetec.youyoujourney.presenter.FansListPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.adapter.FansAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.view.RefreshView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

public class UserListFansActivity2 extends BaseRefreshDataActivity2<UserFansBean.Fans> implements RefreshView<UserFansBean.Fans> {
    /**
     * Defaults to true; it is false when the caller sends "isUser" false together with a target
     * id.
     */
    protected boolean isSelf = true;
    protected String targetUserId;

    private FansListPresenter fansPresenter;

    @Override
    protected BaseRecyclerAdapter<UserFansBean.Fans> createAdapter() {
        // isFollowList is read here, so a subclass's override selects the adapter's mode;
        // createPresenter returns this field and depends on this running first.
        fansPresenter = new FansListPresenter();
        return new FansAdapter(this, isFollowList(), isSelf, fansPresenter);
    }

    @Override
    public void initHeadLayout(PublicHeadLayout objHodler) {
        objHodler.setTitle(isSelf ? "我的粉丝" : "TA的粉丝");
    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView mRecyView) {
        mRecyView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
    }

    @Override
    protected BaseListPresenter createPresenter() {
        return fansPresenter;
    }

    @Override
    protected Bundle createRequestBundle() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isUserEnter", isSelf);
        bundle.putInt("page", firstPage);
        // Example: isSelf false sends uid as the viewer, tguid as targetUserId and action
        // user_user_userfans; isSelf true sends only uid with user_user_fans.
        if (isSelf) {
            bundle.putString("uid", getValue("userid"));
            bundle.putString("action", "user_user_fans");
        } else {
            bundle.putString("uid", getValue("userid"));
            bundle.putString("tguid", targetUserId);
            bundle.putString("action", "user_user_userfans");
        }
        return bundle;
    }

    @Override
    public void setRefreshEnabled(boolean isEnabled) {
        // true shows the empty state with an empty message; false changes nothing.
        if (isEnabled) {
            showEmpty("", null);
        }
    }

    protected boolean isFollowList() {
        return false;
    }

    @Override
    protected void getIntentForExtras(Intent extras) {
        isSelf = extras.getBooleanExtra("isUser", true);
        // Stays null when the caller sends no "tgId".
        targetUserId = extras.getStringExtra("tgId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
