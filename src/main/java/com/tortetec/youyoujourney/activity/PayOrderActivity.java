/*
 * Shows the order number, name, travel date and total from the launching intent, lets the user
 * toggle the one visible payment row, and opens a web payment page. onCreate has to run initHeader
 * and initViews before readIntentExtras, because that method writes into views those two set up.
 * The back key and the header back icon follow the same rule: with a product id present, a second
 * press within 500 ms returns to the journey detail screen, and without one the screen simply
 * closes. The parity of clickCount decides both the check icon and whether paying is allowed.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.PayWebActivity;
import com.tortetec.youyoujourney.network.FileNameUtil;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.CustomCheckItemView;
import com.tortetec.youyoujourney.view.CustomTextItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 支付页面
 */
public class PayOrderActivity extends Activity implements View.OnClickListener {
	private PublicHeadLayout headLayout;
	private CustomTextItemView orderIdItem, orderNameItem, orderDateItem;
	private TextView totalMoneyText;
	private CustomCheckItemView alipayItem;
	private Button payButton;

	private String orderId, orderName, orderDate, totalMoney, payType = null, productId;
	/**
	 * Counts taps on the Alipay row; an even count lets the pay button proceed, so zero taps also
	 * allows paying.
	 */
	int clickCount = 0;

	/**
	 * Uptime in ms of the last back press that showed the warning toast; 0 means there has been
	 * none yet.
	 */
	long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_order);
		initHeader();
		initViews();
		readIntentExtras();
		bindListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!TextUtils.isEmpty(productId)) {
				// Example: a first press at 10,000 ms stores that time, and a second at 10,300 ms
				// is 300 ms later, under 500, so it leaves for the detail screen.
				if (SystemClock.elapsedRealtime() - lastBackPressTime < 500) {
					// Passes the product id back with isFrom set, so the detail screen reopens for
					// the same product.
					Intent intent = new Intent(this, JourneyDetatilActivity.class);
					intent.putExtra("pid", productId);
					intent.putExtra("isFrom", true);
					startActivity(intent);
					finish();
				} else {
					ToastUtils.show(this, "再按一次放弃支付");
					lastBackPressTime = SystemClock.elapsedRealtime();
				}
			} else {
				finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}

		// Returning true consumes the back key, so the default handling that would finish the
		// activity does not also run.
		return true;
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			orderId = intent.getStringExtra("order_id");
			orderName = intent.getStringExtra("order_name");
			orderDate = intent.getStringExtra("order_date");
			totalMoney = intent.getStringExtra("order_total_money");
			productId = intent.getStringExtra("pid");
			
			// These view fields must already be assigned by initViews, which onCreate calls first.
			orderIdItem.rightTextView.setText(orderId);
			orderNameItem.rightTextView.setText(orderName);
			orderDateItem.rightTextView.setText(orderDate);
			totalMoneyText.setText(totalMoney);
		}
	}

	private void bindListeners() {
		headLayout.leftImageView.setOnClickListener(this);
		payButton.setOnClickListener(this);
	}

	private void initViews() {
		orderIdItem = (CustomTextItemView) findViewById(R.id.activity_pay_order_order_no_item);
		orderNameItem = (CustomTextItemView) findViewById(R.id.activity_pay_order_order_name_item);
		orderDateItem = (CustomTextItemView) findViewById(R.id.activity_pay_order_order_date_item);
		totalMoneyText = (TextView) findViewById(R.id.activity_pay_order_total_money_text);
		alipayItem = (CustomCheckItemView) findViewById(R.id.activity_pay_order_alipay_item);
		CustomCheckItemView wxpayItem = (CustomCheckItemView) findViewById(R.id.activity_pay_order_wxpay_item);

		// 设置订单编号
		orderIdItem.leftTextView.setText("订单编号：");
		// 设置产品名称
		orderNameItem.leftTextView.setText("产品名称：");
		// 出行日期
		orderDateItem.leftTextView.setText("出行日期：");

		((ViewGroup.MarginLayoutParams) orderIdItem.rightTextView.getLayoutParams()).setMargins(0, 0, 0, 0);
		((ViewGroup.MarginLayoutParams) orderNameItem.rightTextView.getLayoutParams()).setMargins(0, 0, 0, 0);
		((ViewGroup.MarginLayoutParams) orderDateItem.rightTextView.getLayoutParams()).setMargins(0, 0, 0, 0);

		// INVISIBLE rather than GONE keeps the hidden icons' space in each row.
		orderIdItem.rightIconView.setVisibility(View.INVISIBLE);
		orderNameItem.rightIconView.setVisibility(View.INVISIBLE);
		orderDateItem.rightIconView.setVisibility(View.INVISIBLE);

		// 设置支付宝支付
		alipayItem.iconImageView.setImageResource(R.drawable.ic_pay_alipay);
		alipayItem.titleTextView.setText("支付宝");
		alipayItem.descTextView.setText("推荐支付宝用户使用");
		alipayItem.checkImageView.setImageResource(R.drawable.ic_pay_unchecked);
		alipayItem.setOnClickListener(this);

		// 设置微信支付
		wxpayItem.setVisibility(View.GONE);
		// The row is hidden just above, but its icon and texts are still filled in.
		wxpayItem.iconImageView.setImageResource(R.drawable.ic_pay_wxpay);
		wxpayItem.titleTextView.setText("微信支付");
		wxpayItem.descTextView.setText("推荐微信用户使用");
		// payType starts as ALIPAY while the icon starts unchecked; the pay button reads
		// clickCount, not payType.
		payType = "ALIPAY";

		payButton = (Button) findViewById(R.id.activity_pay_order_pay_btn);
	}

	private void initHeader() {
		headLayout = (PublicHeadLayout) findViewById(R.id.activity_pay_order_head_layout);
		headLayout.titleTextView.setText("选择支付方式");
		// bindListeners sets this same listener again later.
		headLayout.leftImageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prefix_left_img_iv:
			if (!TextUtils.isEmpty(productId)) {
				if (SystemClock.elapsedRealtime() - lastBackPressTime < 500) {
					Intent intent = new Intent(this, JourneyDetatilActivity.class);
					intent.putExtra("pid", productId);
					intent.putExtra("isFrom", true);
					startActivity(intent);
					finish();
				} else {
					ToastUtils.show(this, "再按一次放弃支付");
					lastBackPressTime = SystemClock.elapsedRealtime();
				}
			} else {
				finish();
			}
			break;
		case R.id.activity_pay_order_alipay_item:
			// Example: taps 1 and 3 see clickCount 0 and 2 before the increment, so they show
			// checked and set ALIPAY; taps 2 and 4 clear it.
			if (clickCount % 2 == 0) {
				alipayItem.checkImageView.setImageResource(R.drawable.ic_pay_checked);
				payType = "ALIPAY";
			} else {
				alipayItem.checkImageView.setImageResource(R.drawable.ic_pay_unchecked);
				payType = null;
			}
			clickCount++;
			break;
		case R.id.activity_pay_order_pay_btn:
			// An odd count means the last tap cleared the choice, so paying is refused with a
			// toast.
			if (clickCount % 2 != 0) {
				ToastUtils.show(this, "请先选择支付方式");
				break;
			} else {
				startPayWeb();
			}
			break;
		}
	}

	private void startPayWeb() {
		// orderName must be non-null here, since trim is called on it directly.
		orderName=orderName.trim();
		// The auth key is hashed from the trimmed but not yet URL-encoded name, so the encode call
		// has to stay after this line.
		String authkeyBefore = "paypname=" + orderName + "&pay_key=" + "YOUR_PAY_KEY" + "&orderAmount=" + totalMoney + "&orderno=" + orderId;
		String authkey = FileNameUtil.hash(authkeyBefore);
		try {
			// If encoding throws, the unencoded name goes into the URL.
			orderName = URLEncoder.encode(orderName, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// The user id comes from preferences and defaults to an empty string; paykind is fixed in
		// the URL whatever payType holds.
		String url = "http://203.0.113.10/pypay/index.php?Platformtype=Android&enctype=post&MachineID=YOUR_MACHINE_ID&AuthCode=YOUR_AUTH_CODE&paykind=ALIPAY&uid=" + PrefsUtils.getString(AppContext.getContext(), "userid", "") + "&orderno=" + orderId
		+ "&proname=" + orderName + "&totalprice=" + totalMoney + "&authkey=" + authkey;

		Intent payWeb = new Intent(this, PayWebActivity.class);
		// The URL travels under the extra key load; this activity is not finished, so it stays
		// underneath.
		payWeb.putExtra("load", url);
		startActivity(payWeb);
	}
}
