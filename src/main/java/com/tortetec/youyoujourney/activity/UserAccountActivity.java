/*
 * Shows the user's account totals and links to account binding, account details and withdrawal.
 * Each onResume sends "user_account_view" for the stored user id. showAccountInfo writes the
 * income and withdrawn totals from accountBean and unlocks the items. Until then, every click
 * except back only shows a failure toast.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.AccountBean;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.MyRelativeItem;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UserAccountActivity extends BaseActivity  implements View.OnClickListener{

	@ViewInject(R.id.head)
	private PublicHeadLayout headLayout;
	@ViewInject(R.id.iv_user_header)
	CircleImageView avatarView;
	@ViewInject(R.id.tv_user_name)
	TextView nameText;
	@ViewInject(R.id.tv_total_account_money)
	TextView accountText;
	@ViewInject(R.id.tv_total_income)
	TextView totalIncomeText;
	@ViewInject(R.id.tv_total_withdrawcash)
	TextView withdrawCashText;
	@ViewInject(R.id.account_bind_item)
	private MyRelativeItem bindingItem;
	@ViewInject(R.id.account_getmoney_item)
	private MyRelativeItem getMoneyItem;
	@ViewInject(R.id.account_detail_item)
	private MyRelativeItem detailItem;
	/**
	 * Read by showAccountInfo and by the withdrawal click; while it is null, isDataLoaded stays
	 * false.
	 */
	AccountBean accountBean;
	/**
	 * Set only when showAccountInfo has a non-null bean. Until then every click, except the header
	 * back button, shows a toast and does nothing else.
	 */
	boolean isDataLoaded = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		ViewUtils.inject(this);
		bindClicks();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the totals refresh after returning from the withdrawal or
		// detail screens.
		loadAccountData();
	}
	
	/**
	 * 加载我的账户信息
	 */
	private void loadAccountData() {
		// The loading dialog goes to AccountInfoCallback together with this activity.
		final AlertDialog dialog = DialogUtils.loadingDialogBuilder(this, "获取数据中...").create();
		RequestBuilder request = new RequestBuilder<>();
		request.addParam("uid", PrefsUtils.getString(this, "userid", ""));
		request.addParam("action", "user_account_view");
		request.send(new AccountInfoCallback(this, dialog));
	}
	private void bindClicks() {
		// 绑定账号
		bindingItem.setOnClickListener(this);
		// 账户明细
		detailItem.setOnClickListener(this);
		// 提现
		getMoneyItem.setOnClickListener(this);
		headLayout.backButton.setOnClickListener(this);
	}
	final void showAccountInfo(){
		if (accountBean != null) {
			// Both totals are formatted with DateUtil.formatNumber using the arguments 3 and ",".
			totalIncomeText.setText(DateUtil.formatNumber(accountBean.datas.accountinfo.totalincome, 3, ","));
			withdrawCashText.setText(DateUtil.formatNumber(accountBean.datas.accountinfo.withdrawcash, 3, ","));
			isDataLoaded = true;
		}
	}

	@Override
	public void onClick(View v) {
		// Back stays usable even when loading failed, so the user can always leave.
		if (!isDataLoaded && v.getId() != R.id.btn_back) {
			ToastUtils.show(this, "获取数据失败！");
			return;
		}
		switch (v.getId()) {
		// 绑定账号
		case R.id.account_bind_item:
			enterActivity(UserBindingAccountActivity.class, false);
			break;
		// 账户明细
		case R.id.account_detail_item:
			enterActivity(UserAccountDetailActivity.class, false);
			break;
		// 提现
		case R.id.account_getmoney_item:
			Intent intent = new Intent(this, UserGetMoneyActivity.class);
			if (accountBean != null) {
				// The withdrawal screen gets total income as "total_money" and the withdrawn
				// amount as "withdra_wcash", and is started with request code 0.
				intent.putExtra("total_money", accountBean.datas.accountinfo.totalincome);
				intent.putExtra("withdra_wcash", accountBean.datas.accountinfo.withdrawcash);
			}
			enterActivityForResult(intent, false, 0);
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}
}
