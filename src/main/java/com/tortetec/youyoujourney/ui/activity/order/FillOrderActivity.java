/*
 * Drives the order form for a travel product. It shows the product and its prices, lets the user
 * pick a departure date and adult and child counts, and collects contact details before asking a
 * TravelBookingPresenter to build the order. The activity is the presenter's view: product data,
 * saved selections and contact details arrive through showCommittedOrder, showPayInfo and
 * showProductSelection, and bindOrderData turns those fields into the form. Date, adult and child
 * picks happen in activities started for result with request codes 1, 3 and 4, and they come back
 * through onActivityResult. A built order arrives in showOrderDetail, which opens the confirmation
 * screen.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.SelectChildCount;
import com.tortetec.youyoujourney.activity.SelectPersonCount;
import com.tortetec.youyoujourney.calendar.FillOrderCalendarActivity;
import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.domain.OrderInfoBean;
import com.tortetec.youyoujourney.presenter.order.TravelBookingPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.order.OrderCommitView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.CustomEditItemView;
import com.tortetec.youyoujourney.view.CustomTextItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写订单页面
 */
public class FillOrderActivity extends BaseImplPresenterActivity  implements View.OnClickListener,OrderCommitView {
	/**
	 * Launch intent kept from getIntentForExtras and handed back through getIntent3.
	 */
	private Intent intent;
	@Bind(R.id.mTvTitle)
	TextView mTvTitle;//标题
	@Bind(R.id.mTvAdultPriceNum)
	TextView mTvAdultPriceNum;//成人价格数字
	@Bind(R.id.mTvChildPrice)
	TextView mTvChildPrice;//儿童价格
	@Bind(R.id.mTvChildPriceNum)
	TextView mTvChildPriceNum;//儿童价格数字
	// 所有视图
	@Bind(R.id.journeyDateView)
	CustomTextItemView journeyDateView;
	@Bind(R.id.returnDateView)
	CustomTextItemView returnDateView;
	@Bind(R.id.adultCountView)
	CustomTextItemView adultCountView;
	@Bind(R.id.childCountView)
	CustomTextItemView childCountView;
	@Bind(R.id.contactNameView)
	CustomEditItemView contactNameView;
	@Bind(R.id.contactPhoneView)
	CustomEditItemView contactPhoneView;
	@Bind(R.id.remarkView)
	CustomEditItemView remarkView;
	@Bind(R.id.mBtnOrderJourney)
	Button mBtnOrderJourney;
	@Bind(R.id.mHead)
	PublicHeadLayout mHead;
	@Bind(R.id.mLoadView)
	ScrollView mLoadView;
	// 局部实例域
	private int maxCount;
	// 价格列表
	private List<OrderBean.DatasEntity.PricelistEntity> priceList;

	// all parameters
	private String productName;
	/**
	 * Last accepted counts. Each new pick is checked against maxCount minus the other count, so an
	 * accepted pick keeps the sum within the stock known at that moment.
	 */
	private int adultCount = 0;
	private int childCount = 0;
	private String contactName;
	private String contactPhone;
	private String extraInfo;

	/**
	 * Selection list from showCommittedOrder. Index 0 is the departure date, 1 the return date, 2
	 * the adult price and 3 the child price. Index 6 holds a colon-separated entry whose second
	 * part is the stock count.
	 */
	private ArrayList<String> savedValues;
	private OrderBean.DatasEntity orderData;
	private String productId; // 产品id
	private String sellerId; // 卖家id
	private int advanceDays; // 提前几天预订
	private String flag;
	private String orderState;
	private String isEnd;




	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_fill_order;
	}

	@Override
	protected void getIntentForExtras(Intent intent) {
		this.intent = intent;
	}


	@Override
	protected View getLoadingTargetView() {
		return mLoadView;
	}

	/**
	 * Order matters here. The presenter must exist before bindOrderData, and bindOrderData only
	 * fills the form from fields that the show callbacks have already set; if orderData is still
	 * null at this point, the form keeps its layout defaults. Listeners are attached last.
	 */
	@Override
	protected void initViewsAndEvents() {
		// 初始化头部布局
		initHead();
		// 初始化控制器
		initPresenter();
		// 绑定订单数据
		bindOrderData();

		// 绑定点击事件
		bindClickListeners();

	}

	//初始化头部布局
	private void initHead() {
		// A click on the back icon goes to onClick, which finishes on the header's left-area id.
		mHead.setTitle("填写订单");
		mHead.leftIcon.setOnClickListener(this);
	}

	//初始化控制器
	private void initPresenter() {
		presenter = new TravelBookingPresenter();
		// The view is attached before start, so callbacks made during start can already reach this
		// activity.
		presenter.attachView(this);
		presenter.start();
	}

	private TravelBookingPresenter presenter;

	//绑定订单数据
	private void bindOrderData() {
		// Nothing is set up unless orderData, its prodinfo and a non-empty price list are all
		// present.
		if (orderData != null) {
			OrderBean.DatasEntity.ProdinfoEntity prodinfo = orderData.prodinfo;
			priceList = orderData.pricelist;
			if (prodinfo != null && priceList != null && priceList.size() > 0) {
				productName = prodinfo.productname;
				mTvTitle.setText(productName);
				// Prices come from prodinfo first, passed through trimAfterDot. The savedValues
				// block below may overwrite them with the prices of an already chosen date.
				mTvAdultPriceNum.setText("￥"+ CommonUtils.trimAfterDot(prodinfo.minprice)+"元/人");
				mTvChildPriceNum.setText("￥"+ CommonUtils.trimAfterDot(prodinfo.minchildprice)+"元/人");
				contactNameView.labelView.setText(R.string.contact_name);
				contactNameView.clearView.setVisibility(View.VISIBLE);
				contactPhoneView.labelView.setText(R.string.contact_phone);
				contactPhoneView.clearView.setVisibility(View.VISIBLE);
				remarkView.labelView.setText(R.string.ticket_detail_remark);

				if (!TextUtils.isEmpty(contactName)) {
					contactNameView.editText.setText(contactName);
					// Moves the cursor to the end of a prefilled name so that typing appends to
					// it.
					contactNameView.editText.setSelection(contactName.length());
				}
				if (!TextUtils.isEmpty(contactPhone)) {
					contactPhoneView.editText.setText(contactPhone);
				}

				contactNameView.editText.setHint(R.string.our_contact_name_hint);
				contactPhoneView.editText.setHint(R.string.contact_phone_hint);
				remarkView.editText.setHint(R.string.ticket_detail_remark_hint);

				remarkView.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				// Caps the remark at 120 characters and sets it up as multi-line, top-left aligned
				// text that wraps instead of scrolling sideways.
				remarkView.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(120)});
				remarkView.editText.setGravity(Gravity.LEFT | Gravity.TOP);
				remarkView.editText.setSingleLine(false);
				remarkView.editText.setHorizontallyScrolling(false);
				remarkView.editText.setPadding(0, 0, AppUtils.dpToPx(10), 0);

				contactPhoneView.editText.setInputType(InputType.TYPE_CLASS_PHONE);


				// These placeholder strings are later compared exactly to mean "not chosen" in
				// onClick and collectFormData, so changing these resources changes those checks
				// too.
				journeyDateView.valueText.setText(R.string.depart_date_select);
				adultCountView.valueText.setText(R.string.adult_count);
				childCountView.valueText.setText(R.string.child_count);

				// Grey marks placeholder text. A chosen value switches to the darker color used
				// for entered text.
				journeyDateView.valueText.setTextColor(Color.parseColor("#a6a6a6"));
				returnDateView.valueText.setTextColor(Color.parseColor("#a6a6a6"));
				adultCountView.valueText.setTextColor(Color.parseColor("#a6a6a6"));
				childCountView.valueText.setTextColor(Color.parseColor("#a6a6a6"));

				contactNameView.editText.setTextColor(Color.parseColor("#363636"));
				contactPhoneView.editText.setTextColor(Color.parseColor("#363636"));
				remarkView.editText.setTextColor(Color.parseColor("#363636"));

				contactNameView.editText.setHintTextColor(Color.parseColor("#a6a6a6"));
				contactPhoneView.editText.setHintTextColor(Color.parseColor("#a6a6a6"));
				remarkView.editText.setHintTextColor(Color.parseColor("#a6a6a6"));

				journeyDateView.divider.setVisibility(View.VISIBLE);
				returnDateView.divider.setVisibility(View.VISIBLE);
				adultCountView.divider.setVisibility(View.VISIBLE);
				contactNameView.divider.setVisibility(View.VISIBLE);
				contactPhoneView.divider.setVisibility(View.VISIBLE);

				// The return date has no arrow and no click listener; it is filled only from the
				// date selection.
				returnDateView.arrowIcon.setVisibility(View.GONE);

				//儿童价格
				if (!TextUtils.isEmpty(orderData.prodinfo.minchildprice) && Double.valueOf(orderData.prodinfo.minchildprice) != 0) {
					mTvChildPriceNum.setVisibility(View.VISIBLE);
					mTvChildPrice.setVisibility(View.VISIBLE);
					childCountView.setVisibility(View.VISIBLE);
				}else{
					mTvChildPrice.setVisibility(View.GONE);
					mTvChildPriceNum.setVisibility(View.GONE);
					childCountView.setVisibility(View.GONE);
				}

				// 重新启动还原数据
				if (savedValues != null && savedValues.size() > 0) {
					journeyDateView.valueText.setText(savedValues.get(0));
					journeyDateView.valueText.setTextColor(Color.parseColor("#363636"));
					returnDateView.valueText.setText(savedValues.get(1));
					returnDateView.valueText.setTextColor(Color.parseColor("#363636"));
					//更新价格
					mTvAdultPriceNum.setText(("￥"+ CommonUtils.trimAfterDot(savedValues.get(2))+"元/人"));
					mTvChildPriceNum.setText("￥"+ CommonUtils.trimAfterDot(savedValues.get(3))+"元/人");
				}
			}
		}
	}

	//绑定点击事件
	private void bindClickListeners() {
		// If any needed view failed to bind, no listeners are attached at all and the form does
		// not react.
		if (journeyDateView == null || returnDateView == null
				|| adultCountView == null || childCountView == null
				|| mBtnOrderJourney == null) {
			return;
		}
		journeyDateView.setOnClickListener(this); //出发日期
		adultCountView.setOnClickListener(this);//成人个数
		childCountView.setOnClickListener(this);//儿童个数
		mBtnOrderJourney.setOnClickListener(this);//立即预订
	}

	@Override
	public void onClick(View v) {
		// Request codes 1, 3 and 4 must match the cases in onActivityResult.
		switch (v.getId()) {
			case R.id.journeyDateView:    //选择出发日期
				Bundle bundle1 = buildResultBundle();
				nextWithBundleForResult(FillOrderCalendarActivity.class,bundle1,1);
				break;
			case R.id.adultCountView:
				Intent intent7 = new Intent(FillOrderActivity.this, SelectPersonCount.class);
				TextView choiceText1 = adultCountView.valueText;
				// The current pick is passed as the starting position. Placeholder or empty text
				// gives 0; otherwise the shown number is used, so "3" gives 3. maxCount tells the
				// picker how many values to offer.
				if (TextUtils.isEmpty(choiceText1.getText().toString())
						|| getResources().getString(R.string.adult_count).equals(choiceText1.getText().toString())) {
					intent7.putExtra("position", 0);
				} else {
					intent7.putExtra("position", Integer.valueOf(choiceText1
							.getText().toString()));
				}
				// 告诉控件生成几个个数
				intent7.putExtra("max", maxCount);
				startActivityForResult(intent7, 3);
				break;
			// Same as the adult case, but with the child placeholder and request code 4.
			case R.id.childCountView:
				Intent intent8 = new Intent(FillOrderActivity.this, SelectChildCount.class);
				TextView choiceText2 = childCountView.valueText;
				if (TextUtils.isEmpty(choiceText2.getText().toString())
						|| getResources().getString(R.string.child_count)
						.equals(choiceText2.getText().toString())) {
					intent8.putExtra("position", 0);
				} else {
					intent8.putExtra("position", Integer.valueOf(choiceText2
							.getText().toString()));
				}
				intent8.putExtra("max", maxCount);
				startActivityForResult(intent8, 4);
				break;
			case R.id.mBtnOrderJourney:
				// collectFormData returns null when required fields are missing, and that null is
				// passed to buildOrder as is.
				ArrayList<String> collectFormData = collectFormData();
				presenter.buildOrder(collectFormData);
				break;
			case R.id.horizontal_ll_head_left:
				finish();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result, as when a picker is left without a choice, leaves everything unchanged.
		if (data != null)
			switch (requestCode) {
				case 1://选择出发日期
					// The date result is not read here; the presenter parses it.
					presenter.loadIntent(data);
					break;
				case 3://选择成人数
					String adultCountze = data.getStringExtra("person");
					if(!TextUtils.isEmpty(adultCountze)){
						int adult = CommonUtils.parseIntSafe(adultCountze);
						// The adult pick is accepted only if it fits beside the current child
						// count. With maxCount 5 and childCount 2, a pick of 3 is accepted, while
						// 4 shows the stock message and keeps the old value.
						if((maxCount-childCount) >= adult){//如果成人儿童的总和<=库存
							adultCount = adult;
							adultCountView.valueText.setText(adultCountze);
							adultCountView.valueText.setTextColor(Color.parseColor("#363636"));
						}else{
							showMessageDialog(getString(R.string.more_stock));
						}
					}
					break;
				case 4://选择儿童数量
					String childCountze = data.getStringExtra("child");
					if(!TextUtils.isEmpty(childCountze)){
						int child = CommonUtils.parseIntSafe(childCountze);
						// Mirrors the adult check against adultCount. With maxCount 5 and
						// adultCount 4, a pick of 1 child is accepted and 2 is rejected.
						if((maxCount-adultCount) >= child){//如果成人儿童的总和<=库存
							childCount = child;
							childCountView.valueText.setText(childCountze);
							childCountView.valueText.setTextColor(Color.parseColor("#363636"));
						}else{
							showMessageDialog(getString(R.string.more_stock));
						}
					}
					break;

			}
	}

	//封装跳转日历页面所需的参数
	private Bundle buildResultBundle() {
		// These keys and values go to FillOrderCalendarActivity under request code 1.
		Bundle bundle = new Bundle();
		bundle.putBoolean("isFromOrder", true);
		bundle.putSerializable("orderdatas", orderData);
		bundle.putInt("advanceday", advanceDays);
		bundle.putString("pid", productId);
		bundle.putString("sellerid", sellerId);
		bundle.putString("flag", flag);
		bundle.putString("state", orderState);
		bundle.putString("isend", isEnd);
		return bundle;
	}

	//收集填写的订单数据，信息不完整时返回null
	private ArrayList<String> collectFormData() {
		String selectDate = journeyDateView.valueText.getText()
				.toString();

		String returnSelectDate = returnDateView.valueText.getText().toString();

		String selectAdult = adultCountView.valueText
				.getText().toString();

		String selectChild = childCountView.valueText
				.getText().toString();

		String selectContact = contactNameView.editText.getText()
				.toString();

		String selectContactPhone = contactPhoneView.editText.getText()
				.toString();

		String selectRemark = remarkView.editText.getText()
				.toString();

		ArrayList<String> data = null;

		// Date, adult count, contact name and phone are required; the return date and remark are
		// not checked. Text equal to a placeholder counts as missing.
		if (selectDate.equals(getResources().getString(
				R.string.depart_date_select))
				|| selectAdult.equals(getResources().getString(
				R.string.adult_count))
				|| TextUtils.isEmpty(selectContact)
				|| TextUtils.isEmpty(selectContactPhone)) {
			data = null;
			showToast(R.string.bus_fill_whole_info);
		} else {
			if (selectChild.equals(getResources().getString(
					R.string.child_count))) {
				// An unpicked child count is sent as "0", since children are optional.
				selectChild = "0";
			}

			data = new ArrayList<String>();
			// Index order 0–6 is what buildOrder receives, so any change here must match the
			// presenter.
			data.add(selectDate);// 0
			data.add(returnSelectDate);// 1
			data.add(selectAdult);// 2
			data.add(selectChild);// 3
			data.add(selectContact);// 4
			data.add(selectContactPhone);// 5
			data.add(selectRemark);// 6
		}
		return data;
	}

	//=========================实现父类接口==============================
	/**
	 * 获取意图
	 */
	@Override
	public Intent getIntent3() {
		return intent;
	}
	/**
	 * 显示订单信息
	 */
	@Override
	public void showOrderDetail(OrderInfoBean.DatasEntity data) {
		// Opens ConfirmOrderActivity with the product name and the order info passed in.
		Intent intent = new Intent(this, ConfirmOrderActivity.class);
		intent.putExtra("productname", productName);
		Bundle bundle = new Bundle();
		bundle.putSerializable("orderinfo", data);
		intent.putExtras(bundle);
		nextWithIntent(intent);
	}
	/**
	 * 提示信息
	 */
	public void showMessageDialog(String msg) {
		// Shows a message with a single "知道了" confirm button and no cancel button. Dismiss and
		// close events go to listener objects that receive this activity.
		LoadingDialog loadingDialog = new LoadingDialog(FillOrderActivity.this, 3);
		loadingDialog.setTitleText("");
		loadingDialog.setContentText(msg);
		loadingDialog.setConfirmText("知道了")
				.showCancelButton(false)
				.setDismissListener(new FillOrderDismissListener(this))
				.setCloseListener(new FillOrderCloseListener(this));
		loadingDialog.show();
	}
	/**
	 * 保存联系人信息
	 */
	@Override
	public void showPayInfo(String phoneNo, String telNo, String itemNo, String sugNote) {
		// These values reach the form only when bindOrderData runs afterwards.
		this.contactName = phoneNo;
		this.contactPhone = telNo;
		extraInfo = sugNote;
	}
	/**
	 * 初始化要显示的填写订单页面信息
	 */
	@Override
	public void showCommittedOrder(ArrayList<String> json, OrderBean.DatasEntity detail, String productId, String sellerId, int advanceDays, String flag, String orderState, String isEnd) {
		// savedValues must be non-null with at least seven entries, and entry 6 must contain a
		// colon. For example, "x:8" sets maxCount to 8, taken from the part after the first colon.
		this.savedValues = json;
		this.orderData = detail;
		this.productId = productId;
		this.sellerId = sellerId;
		this.advanceDays = advanceDays;
		this.flag = flag;
		this.orderState = orderState;
		this.isEnd = isEnd;
		String[] array = this.savedValues.get(6).split(":");
		this.maxCount = CommonUtils.parseIntSafe(array[1]);
	}
	/**
	 * 初始化产品选择信息
	 */
	@Override
	public void showProductSelection(ArrayList<String> selectValues, String startDate, String endDate, int price, String stock, String adultCount, String childCount) {
		// Updates the form in place after a date pick. The prices at index 2 and 3 are shown as
		// given, not passed through the formatting bindOrderData uses. Index 6 sets maxCount the
		// same way as in showCommittedOrder.
		if (selectValues != null && selectValues.size() > 0) {
			journeyDateView.valueText.setText(selectValues.get(0));
			journeyDateView.valueText.setTextColor(Color.parseColor("#363636"));
			returnDateView.valueText.setText(selectValues.get(1));
			returnDateView.valueText.setTextColor(Color.parseColor("#363636"));
			mTvAdultPriceNum.setText(selectValues.get(2));
			mTvChildPriceNum.setText(selectValues.get(3));
			String[] array = selectValues.get(6).split(":");
			this.maxCount = CommonUtils.parseIntSafe(array[1]);
		}
	}
}
