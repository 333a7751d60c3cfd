/*
 * Shows an order before payment (price breakdown, handling fee, trip details, coupon choice and
 * the amount due) and then submits it. initViewsAndEvents starts OrderConfirmPresenter, whose data
 * arrives in showOrderWithCoupons. bindOrderInfo then fills the screen and sets totalAmount,
 * payAmount and priceFormat, which every later price step needs. A coupon is picked in
 * SelectDiscountActivity under request code 26214, and showMessage recomputes payAmount from its
 * amount. The confirm button submits payAmount with the coupon sum and code; showOrderInfo then
 * opens the pay screen or closes by status.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.domain.OrderInfoBean;
import com.tortetec.youyoujourney.presenter.order.OrderConfirmPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.order.OrderConfirmView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.view.CustomTextItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * 确认订单页活动
 */

public class ConfirmOrderActivity extends BaseImplPresenterActivity implements View.OnClickListener, OrderConfirmView {

    @Bind(R.id.circle_head_layout)
    PublicHeadLayout mHead;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_price_count)
    TextView mTvPriceCount;
    @Bind(R.id.tv_price_count_num)
    TextView mTvPriceCountNum;
    @Bind(R.id.tv_adult_price)
    TextView mTvAdultPrice;
    @Bind(R.id.tv_adult_price_num)
    TextView mTvAdultPriceNum;
    /**
     * Receives the child subtotal in bindOrderInfo, while mTvChildPrice receives the
     * unit-price-times-count text.
     */
    @Bind(R.id.tv_child_price)
    TextView mTvChildPriceNum;
    @Bind(R.id.tv_child_price_amount)
    TextView mTvChildPrice;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.tv_poundage)
    TextView mTvPoundage;
    @Bind(R.id.tv_poundage_desc)
    TextView mTvPoundageDesc;
    @Bind(R.id.rl_poundage)
    RelativeLayout mRlPoundage;
    @Bind(R.id.btn_order_journey)
    Button mBtnOrderJourney;

    @Bind(R.id.item_date)
    CustomTextItemView itemDate;
    @Bind(R.id.item_time)
    CustomTextItemView itemTime;
    @Bind(R.id.item_adult_count)
    CustomTextItemView itemAdultCount;
    @Bind(R.id.item_child_count)
    CustomTextItemView itemChildCount;
    @Bind(R.id.item_contact)
    CustomTextItemView itemContact;
    @Bind(R.id.item_mobile)
    CustomTextItemView itemMobile;
    @Bind(R.id.item_remark)
    CustomTextItemView itemRemark;

    @Bind(R.id.sv_order)
    ScrollView mContent;
    @Bind(R.id.linee)
    View lineView;
    @Bind(R.id.coupon_item)
    CustomTextItemView mDiscountView;
    /**实付款*/
    @Bind(R.id.actual_payment)
    TextView tvActualPayment;
    @Bind(R.id.actual_payment_num)
    TextView tvActualPaymentNum;

    /**启动Intent*/
    private Intent launchIntent;
    /**部分订单参数变量*/
    private String startDate, startTime;
    private OrderInfoBean.DatasEntity orderData;
    private String orderName;
    private String totalPrice;

    private OrderConfirmPresenter orderPresenter;

    /**
     * Set once in bindOrderInfo, with Locale.US and the pattern 0.00; null before that.
     */
    private DecimalFormat priceFormat;
    /**
     * The amount due as a string. It starts as totalmoney, is changed only by showMessage, and is
     * sent both on submit and to PayOrderActivity.
     */
    private String payAmount;
    /**
     * The undiscounted total that each coupon recalculation subtracts from, so picking a second
     * coupon replaces the first rather than stacking.
     */
    private BigDecimal totalAmount;

    /**
     * The coupon sum and code returned by the selection screen; null until one returns, and sent
     * as they are on submit.
     */
    private String discountSum, couponCode;
    private LoadingDialog loadingDialog;

    /**
     * Only its size is read, to pick the coupon hint, so it must be non-null when bindOrderInfo
     * runs.
     */
    private List<DiscountBean.CouponlistEntity> discountList;

    /**
     * attachView runs before start, so the presenter already has this view when it starts.
     */
    private void initPresenter(){
        orderPresenter = new OrderConfirmPresenter(this);
        orderPresenter.attachView(this);
        orderPresenter.start();
    }

    private void initHeader(){
        mHead.setTitle("确认订单");
        mHead.leftIcon.setOnClickListener(this);
    }

    /**
     * Needs orderData, orderName and discountList stored first, as showOrderWithCoupons does.
     * adultprice, childprice and totalmoney go into new BigDecimal, so each must be a plain
     * decimal string or a NumberFormatException is thrown.
     */
    private void bindOrderInfo(){
        startDate = orderData.trade.startdate;                //游玩日期
        startTime = orderData.trade.starttime;                //游玩时间
        String adultNum = String.valueOf(orderData.trade.adultnumber);          //成人人数
        String childNum = String.valueOf(orderData.trade.childnumber);          //儿童人数
        String linkman = orderData.trade.linkman;             //联系人
        String linkmobile = orderData.trade.linkmobile;       //联系电话
        String linkyyid = orderData.trade.linkyyid;
        String meno = orderData.trade.meno;                   //订单备注描述
        mTvTitle.setText(String.valueOf(orderName));
        mTvAdultPrice.setText(String.valueOf(getResources().getString(R.string.yuan)+CommonUtils.trimAfterDot(orderData.trade.adultprice)+" x "+orderData.trade.adultnumber));
        BigDecimal adultPrice = new BigDecimal(orderData.trade.adultprice);
        BigDecimal adultCount = new BigDecimal(orderData.trade.adultnumber);
        // Locale.US keeps the decimal separator a dot whatever the device locale, so submitted
        // amounts always use a dot. Example: a price of 88 with 2 adults gives 176, which is
        // formatted as "176.00" before trimAfterDot.
        priceFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        priceFormat.applyPattern("0.00");
        mTvAdultPriceNum.setText(CommonUtils.trimAfterDot(priceFormat.format(adultPrice.multiply(adultCount))));

        mTvChildPrice.setText(String.valueOf(getResources().getString(R.string.child_cost)+CommonUtils.trimAfterDot(orderData.trade.childprice)+" x "+orderData.trade.childnumber));
        BigDecimal childPrice = new BigDecimal(orderData.trade.childprice);
        BigDecimal childCount = new BigDecimal(orderData.trade.childnumber);
        mTvChildPriceNum.setText(CommonUtils.trimAfterDot(priceFormat.format(childPrice.multiply(childCount))));
        // A missing fee, or one that parseIntSafe reads as 0, hides the fee row. The tip is made
        // INVISIBLE rather than GONE, so it keeps its space. Any other value shows the fee with a
        // ￥ prefix.
        if (TextUtils.isEmpty(orderData.trade.fare) || CommonUtils.parseIntSafe(orderData.trade.fare) == 0){
            mRlPoundage.setVisibility(View.GONE);
            mTvTip.setVisibility(View.INVISIBLE);
            mTvPoundage.setText(getResources().getString(R.string.poundage_free));
        }else{
            mRlPoundage.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText(String.valueOf("￥"+orderData.trade.fare));
            mTvPoundage.setText(String.valueOf(getResources().getString(R.string.premiums)+orderData.trade.fare));
        }

        // Both fields start at the full total; payAmount keeps that value until a coupon result
        // arrives.
        payAmount = totalPrice = orderData.trade.totalmoney;
        mTvPriceCountNum.setText(CommonUtils.trimAfterDot(totalPrice));
        itemDate.valueText.setText(startDate);
        itemTime.valueText.setText(startTime);
        itemAdultCount.valueText.setText(adultNum);
        // Example: a childprice of "0" or "0.00" gives 0.0, which hides the child price, subtotal
        // and count rows; the count text is still set below.
        if (Double.valueOf(orderData.trade.childprice) == 0){
            mTvChildPrice.setVisibility(View.GONE);
            mTvChildPriceNum.setVisibility(View.GONE);
            itemChildCount.setVisibility(View.GONE);
        }else{
            itemChildCount.setVisibility(View.VISIBLE);
            mTvChildPrice.setVisibility(View.VISIBLE);
            mTvChildPriceNum.setVisibility(View.VISIBLE);
        }
        itemChildCount.valueText.setText(childNum);
        itemContact.valueText.setText(linkman);
        itemMobile.valueText.setText(linkmobile);
        // An empty list only changes the hint; the coupon row stays clickable either way.
        if (discountList.size() > 0){
            mDiscountView.valueText.setHint("点击选择可用优惠劵");
        }else{
            mDiscountView.valueText.setHint("暂无可用优惠劵");
        }
        mDiscountView.valueText.setHintTextColor(getResources().getColor(R.color.common_yellow_color_btn));
        // With no remark, the field shows a grey single-line hint. Otherwise the remark becomes
        // the hint in a top-left multi-line field capped at 120 characters.
        if (TextUtils.isEmpty(meno)){
            itemRemark.valueText.setHint(R.string.anyrequirements);
            itemRemark.valueText.setSingleLine(true);
            itemRemark.valueText.setHintTextColor(Color.parseColor("#a6a6a6"));
        } else {
            itemRemark.valueText.setHint(meno);
            itemRemark.valueText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            itemRemark.valueText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
            itemRemark.valueText.setGravity(Gravity.TOP|Gravity.LEFT);
            itemRemark.valueText.setSingleLine(false);
            itemRemark.valueText.setHorizontallyScrolling(false);
            itemMobile.valueText.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        // Stored for showMessage, which always subtracts from this original total.
        totalAmount = new BigDecimal(payAmount);
        tvActualPaymentNum.setText(CommonUtils.trimAfterDot(priceFormat.format(totalAmount)));
    }

    private void bindListeners(){
        mDiscountView.setOnClickListener(this);
    }

    @Override
    public Intent getIntent2() {
        return launchIntent;
    }

    @Override
    public void showOrderInfo(OrderInfoBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.status)) {
            if ("1".equals(bean.status)) {
                Intent intent = new Intent(this, PayOrderActivity.class);
                intent.putExtra("pid",orderData.trade.pid);
                intent.putExtra("isFrome",true);
                intent.putExtra("order_name", orderName);
                intent.putExtra("order_id", bean.datas.trade.orderno);
                intent.putExtra("order_date", CommonUtils.formatDate(bean.datas.trade.startdate)+"　"+startTime);
                intent.putExtra("order_total_money", payAmount);
                nextWithIntent(intent);
            } else if (!"02".equals(bean.status) && !"03".equals(bean.status) && !"04".equals(bean.status)) {
                // 02/03/04 need no action here
                if ("05".equals(bean.status)) {
                    showToast(R.string.out_of_count);
                    finish();
                } else if ("06".equals(bean.status)) {
                    showToast(R.string.out_of_price);
                    finish();
                }
            }
        }
    }

    @Override
    public void showMessage(String discountCode) {
        if (!TextUtils.isEmpty(discountCode)){
            mDiscountView.valueText.setText(String.valueOf("已优惠"+discountCode+"元"));
            BigDecimal sum = new BigDecimal(discountCode);
            BigDecimal amount = totalAmount.subtract(sum);
            if (amount.compareTo(BigDecimal.ZERO)==-1){
                payAmount = priceFormat.format(0.01);
                tvActualPaymentNum.setText(CommonUtils.trimAfterDot(payAmount));
            }else{
                payAmount = priceFormat.format(amount);
                tvActualPaymentNum.setText(CommonUtils.trimAfterDot(payAmount));
            }
        }else{
            mDiscountView.valueText.setText("");
            BigDecimal sum = new BigDecimal("0");
            BigDecimal amount = totalAmount.subtract(sum);
            payAmount = priceFormat.format(amount);
            tvActualPaymentNum.setText(CommonUtils.trimAfterDot(payAmount));
        }
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        loadingDialog.dismiss();
        if (!isEnabled) {
            showToast(R.string.connection_toast);
        }
    }

    @Override
    public void commitOrder() {
        if (loadingDialog==null){
            loadingDialog = DialogUtils.showCountdownDialog(this,"");
        }else {
            loadingDialog.show();
        }
    }

    @OnClick(R.id.btn_order_journey)
    public void confirmOrder(){
        orderPresenter.submitOrder(payAmount,discountSum,couponCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        this.launchIntent = intent;
    }

    @Override
    protected View getLoadingTargetView() {
        return mContent;
    }

    @Override
    protected void initViewsAndEvents() {
        initHeader();
        initPresenter();
        bindListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode==26214){
                discountSum = data.getStringExtra("sum");
                couponCode = data.getStringExtra("coding");
                orderPresenter.showError(discountSum);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left_icon:
                finish();
                break;
            case R.id.coupon_item:
                Bundle bundle = new Bundle();
                bundle.putString("total_price",orderData.trade.totalmoney);
                bundle.putString("last_coding",couponCode);
                nextWithBundleForResult(SelectDiscountActivity.class,bundle,26214);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showOrderWithCoupons(String orderName, OrderInfoBean.DatasEntity orderData, List<DiscountBean.CouponlistEntity> discountList) {
        this.orderName = orderName;
        this.orderData = orderData;
        this.discountList = discountList;
        bindOrderInfo();
    }
}
