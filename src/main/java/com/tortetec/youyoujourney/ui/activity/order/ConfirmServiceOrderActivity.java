/*
 * Shows a summary of a service booking passed in through the intent, lets the user pick a coupon,
 * and submits the order before opening payment. The order fields arrive as a map in the data
 * extra. initPresenter asks the presenter for usable coupons by the adult price, and the
 * showCouponList callback fills the screen and sets up the price state that applyCoupon relies on.
 * A coupon chosen in SelectDiscountActivity comes back through onActivityResult, which recomputes
 * the payable amount. The confirm button sends the map plus the computed price fields to the
 * presenter, whose success callback opens PayOrderActivity.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.domain.ParcelableMap;
import com.tortetec.youyoujourney.domain.ServiceOrderBean;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConfirmServiceOrderActivity extends BaseImplPresenterActivity implements OrderMvpView, View.OnClickListener {

    @Bind(R.id.toolbar)
    PublicHeadLayout toolbar;
    @Bind(R.id.confirm_button)
    Button confirmButton;
    @Bind(R.id.iv_service_cover)
    ImageView ivServiceCover;
    @Bind(R.id.tv_service_name)
    TextView tvServiceName;
    @Bind(R.id.tv_state_date)
    TextView tvStateDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tV_people_count)
    TextView tVPeopleCount;
    @Bind(R.id.tv_contact_name)
    TextView tvContactName;
    @Bind(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @Bind(R.id.tv_meno)
    TextView tvMeno;
    @Bind(R.id.tv_actual_pay_num)
    TextView tvActualPayNum;
    @Bind(R.id.ll_coup)
    LinearLayout llCoup;
    @Bind(R.id.tv_coup_value)
    TextView tvCoupValue;
    @Bind(R.id.tv_final_pay_num)
    TextView tvFinalPayNum;

    private String serviceName;
    private String mainPhoto;
    private ServiceOrderPresenter presenter;
    private LoadingDialog submitDialog;
    /**
     * Raw adult price from the order map, shown as the original total and sent as totalmoney.
     */
    private String totalPrice;
    private String lastCoding;
    private String discountSum;
    /**
     * Payable amount as a two-decimal string, sent as acttotalmoney.
     */
    private String finalPrice;
    /**
     * Set to "1" after a coupon is applied, "0" after one is cleared, and null before either
     * happens.
     */
    private String useCoupon;
    private DecimalFormat priceFormat;
    private BigDecimal totalAmount;
    private Map<String, String> orderParams;
    private LoadingDialog loadingDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_service_order;
    }

    /**
     * The data extra is needed: if it is missing, orderParams stays null, and initPresenter and
     * showCouponList read from it without a check.
     */
    @Override
    protected void getIntentForExtras(Intent intent) {
        serviceName = intent.getStringExtra("serviceName");
        mainPhoto = intent.getStringExtra("mainPhoto");
        ParcelableMap pMap = (ParcelableMap) intent.getSerializableExtra("data");
        if (pMap != null) {
            orderParams = pMap.map;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        toolbar.leftIcon.setOnClickListener(new BackClickListener() {
            @Override
            public void onBackPress() {
                finish();
            }
        });
        initPresenter();

    }

    private void initPresenter() {
        presenter = new ServiceOrderPresenter();
        presenter.bindView(this);
        presenter.loadCouponUsedList(orderParams.get("adultprice"));
    }

    /**
     * The countdown dialog is created once and afterwards only re-shown, so the instance that
     * onCouponLoaded dismisses is the one shown here.
     */
    @Override
    public void showWaitDialog2() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showCountdownDialog(this, "");
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public void hideWaitDialog2() {
        // A new submit dialog is built on every call; onOrderSubmitted dismisses only the most
        // recent one held in submitDialog.
        submitDialog = DialogUtils.showCountdownDialog(this, "正在提交订单");
        submitDialog.show();
    }

    @Override
    public void showCouponList(List<DiscountBean.CouponlistEntity> details) {
        ImageLoader2.loadImage("https://www.travelapp.example/Data/attachment/user" + mainPhoto, ivServiceCover);
        tvServiceName.setText(serviceName);
        tvStateDate.setText("出行时间：" + orderParams.get("startdate") + " " + orderParams.get("starttime"));
        String enddate = "结束时间：";
        // Unit "1" shows an end time beside the end date; any other unit shows the date alone.
        if (orderParams.get("unit").equals("1")) {
            enddate = enddate + orderParams.get("enddate") + " " + orderParams.get("endtime");
        } else {
            enddate = enddate + orderParams.get("enddate");
        }
        tvEndDate.setText(enddate);
        tVPeopleCount.setText("出行人数：" + orderParams.get("adultnumber"));
        tvContactName.setText("　联系人：" + orderParams.get("linkman"));
        tvContactPhone.setText("联系方式：" + orderParams.get("linkmobile"));
        tvMeno.setText(String.valueOf(orderParams.get("meno")));
        // Price state starts with no discount: finalPrice equals the raw adult price, and
        // totalAmount becomes the base that applyCoupon subtracts from, so applyCoupon must not
        // run before this method.
        totalPrice = orderParams.get("adultprice");
        finalPrice = totalPrice;
        // A US-locale format keeps a dot as the decimal separator whatever the device locale, and
        // the pattern gives two decimals, so 199.5 becomes 199.50.
        priceFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        priceFormat.applyPattern("0.00");
        totalAmount = new BigDecimal(totalPrice);
        tvActualPayNum.setText("￥" + CommonUtils.trimAfterDot(totalPrice));
        tvFinalPayNum.setText("￥" + CommonUtils.trimAfterDot(priceFormat.format(totalAmount)));
        confirmButton.setOnClickListener(this);
        // With an empty list only the hint changes; the coupon row stays clickable either way.
        if (details.size() <= 0) {
            tvCoupValue.setHint("暂无可用优惠券");
        }
        llCoup.setOnClickListener(this);
    }

    @Override
    public void onCouponLoaded(boolean isSuccess) {
        // Relies on showWaitDialog2 having run first, since loadingDialog is only created there.
        loadingDialog.dismiss();
        if (!isSuccess) {
            showToast(R.string.operate_error);
        }
    }

    @Override
    public void onOrderSubmitted(boolean isSuccess, ServiceOrderBean orderBean) {
        // Success hands the trade's pid, order number, start date and time and the actual total to
        // PayOrderActivity; this screen is not finished and stays on the back stack.
        if (isSuccess) {
            submitDialog.dismiss();
            Intent intent = new Intent(ConfirmServiceOrderActivity.this, PayOrderActivity.class);
            intent.putExtra("pid", orderBean.datas.trade.pid);
            intent.putExtra("isService", true);
            intent.putExtra("order_id", orderBean.datas.trade.orderno);
            intent.putExtra("order_name", serviceName);
            intent.putExtra("order_date", CommonUtils.formatDate(orderBean.datas.trade.startdate) + " " + orderBean.datas.trade.starttime);
            intent.putExtra("order_total_money", orderBean.datas.trade.acttotalmoney);
            startActivity(intent);
        } else {
            showToast(R.string.operate_error);
            submitDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 26214: request code used when selecting a discount
        if (data != null && requestCode == 26214) {
            // Any returned data for this request code is applied, whatever the result code; sum
            // becomes the discount, and coding is passed back to the selector as last_coding next
            // time.
            discountSum = data.getStringExtra("sum");
            lastCoding = data.getStringExtra("coding");
            applyCoupon(discountSum);
        }
    }

    /**
     * Recomputes the payable amount from totalAmount. A non-empty value marks the coupon as used:
     * a total of 100.00 with coupon 30 gives 70.00, while coupon 120 gives -20, which is replaced
     * by 0.01; an exact 0.00 result is kept as it is. An empty value clears every coupon field and
     * resets the final price to the formatted total.
     */
    public void applyCoupon(String couponValue) {
        if (!TextUtils.isEmpty(couponValue)) {
            useCoupon = "1";
            tvCoupValue.setText(String.valueOf("已优惠" + couponValue + "元"));
            BigDecimal allDiscount = new BigDecimal(couponValue);
            BigDecimal finalAmount = totalAmount.subtract(allDiscount);
            if (finalAmount.compareTo(BigDecimal.ZERO) == -1) {
                finalPrice = priceFormat.format(0.01);
            } else {
                finalPrice = priceFormat.format(finalAmount);
            }
        } else {
            discountSum = "";
            lastCoding = "";
            useCoupon = "0";
            tvCoupValue.setText("");
            BigDecimal allDiscount = new BigDecimal("0");
            BigDecimal finalAmount = totalAmount.subtract(allDiscount);
            finalPrice = priceFormat.format(finalAmount);
        }
        tvFinalPayNum.setText(String.valueOf("￥" + CommonUtils.trimAfterDot(finalPrice)));
    }

    @Override
    public void onClick(View view) {
        Map<String, String> params;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_coup:
                bundle = new Bundle();
                bundle.putString("total_price", totalPrice);
                bundle.putString("last_coding", lastCoding);
                // The request code 26214 must match the one onActivityResult checks, or the chosen
                // coupon is never applied.
                nextWithBundleForResult(SelectDiscountActivity.class, bundle, 26214);
                break;
            case R.id.confirm_button:
                params = new HashMap<>();
                params.put("action", "user_trade_addtrade");
                // orderParams is copied first so the computed price and coupon fields below
                // override any same-named keys from the intent. If no coupon was ever chosen,
                // usecoupon, code and discountsum are put with null values because those fields
                // were never set.
                params.putAll(orderParams);
                params.put("totalmoney", totalPrice);
                params.put("usecoupon", useCoupon);
                params.put("acttotalmoney", finalPrice);
                params.put("code", lastCoding);
                params.put("discountsum", discountSum);
                presenter.submitServiceOrder(params);
                break;
        }
    }
}
