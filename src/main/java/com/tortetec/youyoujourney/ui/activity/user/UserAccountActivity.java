/*
 * Shows account amounts for the stored userid and opens related screens. initViewsAndEvents
 * creates UserAccountPresenter and asks it to load; the bean comes back through
 * setDataFromRemoteSource to showAccountInfo, which fills the views, keeps the bean and turename,
 * and sets dataLoaded. Until then onClick lets only back through. A RESULT_OK return from the
 * get-money screen triggers a reload, and onDestroy clears the presenter's subscription.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AccountBean;
import com.tortetec.youyoujourney.presenter.user.UserAccountPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserAccountDetailActivity;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.widget.NumberAnimTextView;

public class UserAccountActivity extends BasePresenterActivity {
    private UserAccountPresenter presenter;
    @Bind({R.id.tv_current_money})
    NumberAnimTextView tv_current_money;
    @Bind({R.id.tv_balance})
    TextView tv_balance;
    @Bind({R.id.tv_total_income})
    TextView tv_total_income;
    @Bind({R.id.parent_layout})
    LinearLayout parent_layout;
    private AccountBean accountInfo;
    /**
     * Never set back to false, so once one load has succeeded, later reloads don't block
     * navigation again.
     */
    private boolean dataLoaded;
    /**
     * Null or empty makes the withdraw button show auth_finish instead of opening
     * UserBindingAccountActivity.
     */
    private String turename;

    public UserAccountActivity() {
        this.dataLoaded = false;
    }

    private void loadAccountInfo() {
        this.presenter.loadAccount();
    }

    public void showAccountInfo(AccountBean bean) {
        this.accountInfo = bean;
        // Balance and total income pass through trimAfterDot and then formatWithSeparator with
        // group size 3 and a comma. The current balance gets only trimAfterDot and goes to the
        // animated view as a string. bean.datas.accountinfo must be non-null here.
        this.tv_balance.setText(CommonUtils.formatWithSeparator(CommonUtils.trimAfterDot(bean.datas.accountinfo.withdrawcash), 3, ","));
        this.tv_total_income.setText(CommonUtils.formatWithSeparator(CommonUtils.trimAfterDot(bean.datas.accountinfo.totalincome), 3, ","));
        this.tv_current_money.setNumberString(CommonUtils.trimAfterDot(bean.datas.accountinfo.currentbalance));
        this.turename = bean.datas.accountinfo.turename;
        this.dataLoaded = true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected View getLoadingTargetView() {
        return this.parent_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter must exist before loadAccountInfo runs, because that method calls it
        // without a null check.
        this.presenter = new UserAccountPresenter(this, getValue("userid"));
        loadAccountInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int rc, Intent data) {
        // Request 0 is the UserGetMoneyActivity launch. On RESULT_OK the account is reloaded so
        // the amounts reflect the change.
        if (requestCode == 0 && rc == RESULT_OK) {
            loadAccountInfo();
        }
    }

    @OnClick({R.id.tv_withdraw_cash, R.id.tv_income_detail, R.id.tv_get_money, R.id.tv_back})
    public void onClick(View view) {
        // Read as: unless the view is back or the data has loaded, show the toast and stop.
        if (!(view.getId() == R.id.tv_back || this.dataLoaded)) {
            showToast("获取数据失败！");
        } else {
            Intent intent;
            switch (view.getId()) {
                case R.id.tv_back:
                    finish();
                    return;
                case R.id.tv_withdraw_cash:
                    if (TextUtils.isEmpty(this.turename)) {
                        showToast(R.string.auth_finish);
                        return;
                    }
                    intent = new Intent(this, UserBindingAccountActivity.class);
                    intent.putExtra("fish_name", this.turename);
                    enterActivity(intent, false);
                    return;
                case R.id.tv_income_detail:
                    enterActivity(UserAccountDetailActivity.class, false);
                    return;
                case R.id.tv_get_money:
                    intent = new Intent(this, UserGetMoneyActivity.class);
                    // showAccountInfo sets dataLoaded after accountInfo, so on this path the check
                    // passes and the extras are always added.
                    if (this.accountInfo != null) {
                        intent.putExtra("total_money", this.accountInfo.datas.accountinfo.totalincome);
                        intent.putExtra("withdra_wcash", this.accountInfo.datas.accountinfo.withdrawcash);
                        intent.putExtra("fish_name", this.turename);
                    }
                    // Request code 0 is the one onActivityResult matches.
                    enterActivityForResult(intent, false, 0);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if the activity is destroyed before initViewsAndEvents runs.
        if (this.presenter != null) {
            this.presenter.clearSubscription();
        }
    }

    @Override
    public void setDataFromRemoteSource(Object o) {
        // Any payload that is not an AccountBean throws ClassCastException here.
        showAccountInfo((AccountBean) o);
    }
}
