/*
 * Lists the user's bank cards in a refreshable list run by BaseRefreshDataActivity2. createAdapter
 * builds the BankCardListPresenter and the adapter together, and createPresenter returns that same
 * presenter, so it returns null if called before createAdapter. Requests use the
 * "user_account_cardlist" action for the stored user id, always at firstPage, and loading more is
 * turned off after each refresh.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.CardListBean.CardlistEntity;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.presenter.user.BankCardListPresenter;
import com.tortetec.youyoujourney.ui.account.CardListView;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.adapter.BankCardAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserBindingAccountActivity extends BaseRefreshDataActivity2<CardlistEntity> implements CardListView<CardlistEntity> {

    /**
     * Read from the intent extra "fish_name" and handed to the adapter in createAdapter, so the
     * extras must be read before the adapter is built.
     */
    private String fishName;
    private BankCardAdapter adapter;
    private BankCardListPresenter presenter;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        presenter = new BankCardListPresenter();
        presenter.setView(this);
        adapter = new BankCardAdapter(this, presenter);
        adapter.setFishName(fishName);
        return adapter;
    }

    @Override
    public void onCardSelected(CardlistEntity bandingCard) {
        // Removes the card from the list shown on screen, then posts "rx_user_account_add" with an
        // empty payload.
        adapter.delete(bandingCard);
        mRxManager.post("rx_user_account_add", "");
    }

    @Override
    public void initHeadLayout(PublicHeadLayout head) {
        head.setTitle(R.string.title_binding_account);
        // Registered while the header is set up; events on "rx_user_binding_card" are handed to
        // BindingAccountRefreshAction with this activity.
        mRxManager.on("rx_user_binding_card", new BindingAccountRefreshAction(this));
    }

    @Override
    protected BaseListPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected Bundle createRequestBundle() {
        return new Bundle();
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        fishName = intent.getStringExtra("fish_name");
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("action", "user_account_cardlist");
        params.put("uid", getValue("userid"));
        // Always the first page, which matches load-more being disabled in refresh.
        params.put("page", firstPage + "");
        return params;
    }

    @Override
    public void onMoreClicked() {
        // Shows a notice instead of any action.
        showToast(R.string.info_development);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refresh(boolean isPullToRefresh, List<CardlistEntity> items) {
        super.refresh(isPullToRefresh, items);
        // Runs after each refresh, so paging stays off whatever the base class set.
        mRecyView.setLoadMoreEnabled(false);
    }

}
