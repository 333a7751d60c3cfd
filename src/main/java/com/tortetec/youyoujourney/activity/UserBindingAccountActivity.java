/*
 * Shows the bank card and Alipay accounts bound to the logged-in user and lets the user add or
 * remove each one. loadAccount fetches the account, stores it in account, and calls
 * refreshAccounts to rebuild the rows. A successful unbind calls loadAccount again. So does a
 * RESULT_OK return from the add screens, which request codes 54 (bank card) and 52 (Alipay) tie to
 * onActivityResult.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.AccountBean;
import com.tortetec.youyoujourney.domain.BaseBean;
import com.tortetec.youyoujourney.network.AbstractAsyncCallback;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.network.RequestData;
import com.tortetec.youyoujourney.view.BankItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/** Manages the bound bank card and Alipay accounts. */
public class UserBindingAccountActivity extends BaseActivity implements OnClickListener {
	
	@ViewInject(R.id.head_layout)
	private PublicHeadLayout headLayout;
	@ViewInject(R.id.ba_layout_bank_container)
	private LinearLayout bankContainer;
	@ViewInject(R.id.ba_btn_add_bankcard)
	private RelativeLayout addBankLayout;
	@ViewInject(R.id.ba_btn_add_alipay)
	private RelativeLayout addAlipayLayout;
	
	/**
	 * The last account payload loaded from the server. It is null until the first successful load,
	 * and refreshAccounts does nothing while it is null.
	 */
	AccountBean account;
	/**
	 * Set while an unbind request is running, so repeated confirms send only one request. onFinish
	 * clears it.
	 */
	boolean unbinding = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_account);
		ViewUtils.inject(this);
		bindListeners();
		loadAccount();
	}

	private void bindListeners() {
		addAlipayLayout.setOnClickListener(this);
		addBankLayout.setOnClickListener(this);
		headLayout.backButton.setOnClickListener(this);		
		// Both add entries start invisible, so neither appears before the account is known. If
		// loading fails they stay hidden.
		addBankLayout.setVisibility(View.INVISIBLE);
		addAlipayLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 52 comes from the Alipay screen and 54 from the bank card screen. A reload happens only
		// on a RESULT_OK return, which those screens set after a successful bind.
		if ((requestCode == 52 || requestCode == 54) && resultCode == RESULT_OK) {
			loadAccount();
		}
	};

	@Override
	public void onClick(View v) {
		AppLog.log("" + v.getId());
		switch (v.getId()) {
		//back
		case R.id.head_btn_back:
			finish();
			break;
		//binding bankcard
		case R.id.ba_btn_add_bankcard:
			enterActivityForResult(UserBindingBankCardActivity.class, false, 54);
			break;
		//binding alipay
		case R.id.ba_btn_add_alipay:
			enterActivityForResult(UserBindingAlipayActivity.class, false, 52);
			break;
		default:
			break;
		}

	}

	//refresh accounts UI
	final void refreshAccounts() {
		if (account != null) {
			String accountType = "";
			//add a bankcard component
			bankContainer.removeAllViews();
			if (!TextUtils.isEmpty(account.datas.accountinfo.cardno)) {
				BankItemView bank = new BankItemView(this);
				//show only the last 4 digits of card numbers longer than 5
				String cardno= account.datas.accountinfo.cardno;
				// A longer number, such as a 16-digit card, is cut to its last four digits.
				// Numbers of five characters or fewer are shown whole.
				if (cardno.length() > 5) {
					cardno = account.datas.accountinfo.cardno.substring(cardno.length() - 4);
				}
				bank.cardNumber.setText(cardno);
				
				accountType = "储蓄卡";
				bank.accountType.setText(accountType);
				bank.bankName.setText(account.datas.accountinfo.bank);
				//set layout parameters
				LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 0, 15);
				bankContainer.addView(bank, params);
				//hide the add entry
				addBankLayout.setVisibility(View.GONE);
				
				bank.unbindButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// 0 selects the bank card in unbind.
						showUnbindDialog(0);
					}
				});
			} else {
				addBankLayout.setVisibility(View.VISIBLE);
			}
			
			//add an alipay component
			if (!TextUtils.isEmpty(account.datas.accountinfo.alipay)) {
				BankItemView alipay = new BankItemView(this);
				String alipaynumber = account.datas.accountinfo.alipay;
				if (alipaynumber.length() > 5) {
					// Replaces the first and last three characters with two asterisks each and
					// keeps the middle. An 11-character "abcdefghijk" becomes "**defgh**", and six
					// characters give "****".
					alipaynumber = "**" + alipaynumber.substring(3,  alipaynumber.length() - 3) + "**";
				}
				alipay.accountNumber.setText(alipaynumber);
				accountType = "支付宝";
				alipay.accountType.setText(accountType);
				alipay.bankName.setText("阿里巴巴公司");
				//set layout parameters
				LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 0, 15);
				bankContainer.addView(alipay, params);
				
				alipay.unbindButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// 1 selects Alipay in unbind.
						showUnbindDialog(1);
					}
				});
				addAlipayLayout.setVisibility(View.GONE);
			} else {
				addAlipayLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	final void showUnbindDialog(final int accountType) {
		Builder builder = new Builder(this);
		builder.setTitle("提示");
		builder.setMessage("你确认解除绑定吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				unbind(accountType);
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	//unbind account
	final void unbind(int type) {
		if (!unbinding) {
			unbinding = true;
			RequestBuilder rb = new RequestBuilder<BaseBean>();
			// Type 0 unbinds the bank card; any other value unbinds Alipay.
			if (type == 0) {
				rb.put("action", "user_account_unbind");
			} else {
				rb.put("action", "user_account_unalpay");
			}
			rb.put("uid", PrefsUtils.getString(this,"userid", "")).send(new AbstractAsyncCallback<BaseBean>() {
				
				@Override
				public void onLoaded(RequestData requestData, BaseBean t) {
					super.onLoaded(requestData, t);
					// A failed unbind shows nothing here and leaves the rows as they were.
					if (CommonUtils.isSuccess(t)) {
						ToastUtils.show(UserBindingAccountActivity.this, "解除绑定成功");
						loadAccount();
					}
				}
				
				@Override
				public void onFinish(RequestData requestData) {
					super.onFinish(requestData);
					unbinding = false;
				}
			});
		}
	}

	/** get account from server, and refresh accounts items  */
	final void loadAccount() {
		// The loading dialog is created here, shown when the request starts and dismissed in
		// onFinish.
		AlertDialog dialog = DialogUtils.loadingBuilder(this,"获取数据中...").create();
		RequestBuilder rb = new RequestBuilder<AccountBean>();
		rb.put("uid", PrefsUtils.getString(this, "userid", ""));
		rb.put("action", "user_account_view");
		rb.send(new AbstractAsyncCallback<AccountBean>() {

			@Override
			public void onPreExecute(RequestData requestData) {
				super.onPreExecute(requestData);
				
				dialog.show();
			}

			@Override
			public void onFinish(RequestData requestData) {
				super.onFinish(requestData);
				dialog.dismiss();
			}
			
			@Override
			public void onLoaded(RequestData requestData, AccountBean t) {
				super.onLoaded(requestData, t);
				// A null result counts as a failed load, and the previous account and rows are
				// kept.
				if (t == null) {
					ToastUtils.show(UserBindingAccountActivity.this, "获取数据失败，请重试！");
				} else {
					account = t;
					//refresh ui
					refreshAccounts();
				}
			}
			
		});
	}
}
