/*
 * Lists the user's withdrawal accounts on a pull-to-refresh list and returns the chosen one to the
 * caller. The base class gets its presenter from createPresenter and its adapter from
 * createAdapter. The request parameters come from getRequestParams, which always asks for
 * firstPage. Once the recycler view is ready, the screen subscribes to rx_user_account_add, which
 * both binding screens post after a successful bind. On refresh it preselects the card whose
 * number matches the card_no extra. Tapping more opens the account binding screen.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.CardListBean.CardlistEntity;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.presenter.user.SimpleCardListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.adapter.BankCardAdapter2;
import com.tortetec.youyoujourney.ui.adapter.CardListListener;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.view.RequestParamsView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserChooseCardListActivity extends BaseRefreshDataActivity2<CardlistEntity> implements
        CardListListener, RequestParamsView<CardlistEntity> {

    private SimpleCardListPresenter presenter;
    private String fishName;
    /**
     * Card number passed in as card_no. When it is non-empty, refresh marks the matching card as
     * selected.
     */
    private String selectedCardNo;//卡号
    private BankCardAdapter2 adapter;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter is kept in a field so that refresh can set its selected index later.
        adapter = new BankCardAdapter2(this);
        adapter.setListener(this);
        return adapter;
    }

    private void onRefreshFinish() {
        // CardListRefreshAction receives this activity. The event comes from notifyBindingChanged
        // in UserBindingAlipayActivity and UserBindingBankCardActivity.
        mRxManager.on("rx_user_account_add", new CardListRefreshAction(this));//银行卡或者支付宝绑定后刷新
    }

    @Override
    public void onItemSelected(CardlistEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("cardNo", entity.cardno);
        intent.putExtra("cardName",
                CommonUtils.parseIntSafe(entity.type) == 1 ? entity.bank : "支付宝");
        intent.putExtra("cardType", entity.type);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void initHeadLayout(PublicHeadLayout publicHeadLayout) {
        publicHeadLayout.setTitle("提现账户");

    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView recyclerView) {
        onRefreshFinish();
    }

    @Override
    protected BaseListPresenter createPresenter() {
        presenter = new SimpleCardListPresenter();
        presenter.setView(this);
        return presenter;
    }

    @Override
    protected Bundle createRequestBundle() {
        Bundle bundle = new Bundle();
        // The bundle and getRequestParams both use firstPage, so both describe the first page
        // only.
        bundle.putInt("page", firstPage);
        return bundle;
    }


    @Override
    protected void getIntentForExtras(Intent intent) {
        // Read without a null check on intent. fish_name is only passed on to the binding screen.
        fishName = intent.getStringExtra("fish_name");
        // 选择了某个银行卡
        selectedCardNo = intent.getStringExtra("card_no");
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());// 公用参数
        params.put("action", "user_account_cardlist");
        params.put("uid", getValue("userid"));
        params.put("page", firstPage + "");
        return params;
    }


    // 打开绑定提现账户页面
    @Override
    public void onMoreClicked() {
        Intent intent = new Intent(this, UserBindingAccountActivity.class);
        // The binding screen compares the typed holder name with fish_name, so the name has to
        // travel along.
        intent.putExtra("fish_name", fishName);
        nextWithIntent(intent);
    }

    @Override
    public void refresh(boolean isFirstPage, List<CardlistEntity> list) {
        // The base class processes the list first, and only then is the selection set on the
        // adapter.
        super.refresh(isFirstPage, list);
        if (!TextUtils.isEmpty(selectedCardNo)) {
            int size = list.size();
            int index = -1;
            // The first card whose cardno equals selectedCardNo wins. With no match, the adapter's
            // selection is left as it was. The search runs over the list passed in for this call.
            for (int i = 0; i < size; i++) {
                if (selectedCardNo.equals(list.get(i).cardno)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                adapter.setSelectedIndex(index);
            }
        }

    }


}
