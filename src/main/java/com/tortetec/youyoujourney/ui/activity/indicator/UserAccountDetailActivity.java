/*
 * Shows the user's account record list on a BaseRefreshDataActivity. The base class receives a
 * UserActionPresenter, a UserAccountDetailFragmentAdapter and a request bundle from this class,
 * which also sets the head title and supplies its own empty view.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserAccountBean;
import com.tortetec.youyoujourney.presenter.UserActionPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity;
import com.tortetec.youyoujourney.ui.adapter.UserAccountDetailFragmentAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

/**
 * 用户账户消费明细
 */

public class UserAccountDetailActivity extends BaseRefreshDataActivity<UserAccountBean.WaterlistEntity> {

    private UserActionPresenter presenter8;
    private UserAccountDetailFragmentAdapter fragmentAdapter;

    @Override
    public void initHeadLayout(PublicHeadLayout title) {
        title.setTitle(AppUtils.getStringRes(R.string.user_title_account_detail));
    }

    @Override
    protected BaseListPresenter createPresenter() {
        // The presenter and the adapter are kept in fields as well as returned to the base class.
        presenter8 = new UserActionPresenter();
        return presenter8;
    }

    @Override
    protected Bundle createRequestBundle() {
        // The request names the user_account_water action for the user id stored under "userid"
        // and asks for firstPage, a value taken from the base class.
        Bundle params = new Bundle();
        params.putString("uid",getValue("userid"));
        params.putInt("page",firstPage);
        params.putString("action","user_account_water");
        return params;
    }

    @Override
    public void showEmpty(View view, View.OnClickListener refreshClick) {
        // The empty layout is inflated with the application context and no parent, then passed to
        // toggleShowEmpty with a null listener, so the refreshClick argument goes unused.
        View emptyView = LayoutInflater.from(AppUtils.getAppContext()).inflate(R.layout.user_fragment_recharge_empty, null);
        TextView empty_message = (TextView) emptyView.findViewById(R.id.user_fragment_empty_message);
        empty_message.setText(R.string.data_null_empty_toast);
        super.toggleShowEmpty(true, emptyView, null);

    }

    @Override
    protected BaseListAdapter createAdapter() {
        fragmentAdapter = new UserAccountDetailFragmentAdapter(this);
        return fragmentAdapter;
    }



}
