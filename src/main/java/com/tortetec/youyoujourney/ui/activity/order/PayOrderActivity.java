/*
 * Shows the payment screen for one order and drives payment through PayPresenter. The presenter is
 * attached in initViewsAndEvents and reports back through PaymentView callbacks: showPaymentResult
 * fills in the order details, startPayment hands the chosen method back, confirmPayment and
 * finishPayment open and close a countdown dialog, and setPayMoney handles a result status string.
 * A broadcast receiver is registered in onCreate, and onWxPayResult forwards a pay code to
 * handlePayCode. Both success paths open PaySuccessfulActivity and finish this screen. Leaving
 * once an order id exists asks for confirmation first.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.PaySuccessfulActivity;
import com.tortetec.youyoujourney.domain.PayResult;
import com.tortetec.youyoujourney.presenter.order.PayPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.order.PaymentView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.view.CustomCheckItemView;
import com.tortetec.youyoujourney.view.CustomTextItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

public class PayOrderActivity extends BaseImplPresenterActivity implements View.OnClickListener, PaymentView {

    @Bind(R.id.mHead)
    PublicHeadLayout mHead;
    @Bind(R.id.infoItem1)
    CustomTextItemView infoItem1;
    @Bind(R.id.infoItem2)
    CustomTextItemView infoItem2;
    @Bind(R.id.infoItem3)
    CustomTextItemView infoItem3;
    @Bind(R.id.mTvPrice)
    TextView mTvPrice;
    @Bind(R.id.mCheck1)
    CustomCheckItemView mCheck1;
    @Bind(R.id.mCheck2)
    CustomCheckItemView mCheck2;
    @Bind(R.id.mBtnPay)
    Button mBtnPay;
    /**
     * After construction and after every click on either payment item, exactly one of these two
     * flags is true. Alipay starts selected.
     */
    boolean aliPaySelected = true;
    boolean wxPaySelected = false;
    String productName;
    private String price;
    private String productSpec;
    private String orderTime;
    String orderId;
    private PayPresenter payPresenter;
    private Intent intent;
    /**
     * Stays null until the first click on a payment item, then holds "ALIPAY" or "WXPAY" to match
     * the flags.
     */
    private String payType;
    /**
     * Set by confirmPayment and dismissed by finishPayment, and null until confirmPayment first
     * runs.
     */
    private LoadingDialog loadingDialog;
    private BroadcastReceiver payResultReceiver;
    /**
     * Created in onCreate from com.tencent.mm.sdk.h.e.a and handed to the presenter in
     * initPresenter.
     */
    private com.tencent.mm.sdk.h.a wxApi;
    /**
     * Copied in showPaymentResult and passed as the isService extra to PaySuccessfulActivity.
     */
    boolean isService;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payorder;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        // Kept so the presenter can read it later through getIntent4.
        this.intent = intent;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is created before the click listeners are set, so no click can reach
        // payPresenter while it is still null.
        initHead();
        initPresenter();
        bindClickListeners();
    }

    private void initHead() {
        mHead.title.setText(getResources().getString(R.string.payment_order));
        mHead.leftIcon.setOnClickListener(this);
    }

    private void initPresenter() {
        this.payPresenter = new PayPresenter(this);
        payPresenter.attachView(this);
        // wxApi is set in onCreate before super.onCreate, so it is not null here even if the base
        // class runs this setup from onCreate.
        payPresenter.onWxApiReady(wxApi);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lefticon:
                // The head's left icon follows the same exit path as the back key.
                exitConfirm();break;
            case R.id.mCheck1:
                // Each click flips the selection. With Alipay selected, tapping mCheck1 switches
                // to WeChat Pay, and tapping it again switches back, so both items never show as
                // checked at once.
                if (aliPaySelected){
                    mCheck1.checkView.setImageResource(R.mipmap.cbx_check_n);
                    mCheck2.checkView.setImageResource(R.mipmap.cbx_check_s);
                    aliPaySelected = false;
                    wxPaySelected = true;
                    payType="WXPAY";
                }else {
                    mCheck1.checkView.setImageResource(R.mipmap.cbx_check_s);
                    mCheck2.checkView.setImageResource(R.mipmap.cbx_check_n);
                    aliPaySelected = true;
                    wxPaySelected = false;
                    payType="ALIPAY";
                }break;
            case R.id.mCheck2:
                // Mirror of the mCheck1 branch, keyed on wxPaySelected instead.
                if (wxPaySelected){
                    mCheck1.checkView.setImageResource(R.mipmap.cbx_check_s);
                    mCheck2.checkView.setImageResource(R.mipmap.cbx_check_n);
                    aliPaySelected = true;
                    wxPaySelected = false;
                    payType="ALIPAY";
                }else {
                    mCheck1.checkView.setImageResource(R.mipmap.cbx_check_n);
                    mCheck2.checkView.setImageResource(R.mipmap.cbx_check_s);
                    aliPaySelected = false;
                    wxPaySelected = true;
                    payType="WXPAY";
                }break;
            case R.id.mBtnPay:
                onPayClick();break;
        }
    }

    private void bindOrderInfo() {
        infoItem1.valueText.setText(productName);
        infoItem2.valueText.setText(productSpec);
        infoItem3.valueText.setText(orderTime);
        // The price passes through CommonUtils.trimAfterDot before it is shown.
        mTvPrice.setText(CommonUtils.trimAfterDot(price));
        mCheck1.iconView.setImageResource(R.mipmap.alipay);
        mCheck1.titleView.setText(R.string.text_alipay);
        mCheck1.subtitleView.setText(R.string.text_alipay_desc);
        // The check images are redrawn from the flags, so a selection made before the order data
        // arrives is kept.
        if (aliPaySelected) {
            mCheck1.checkView.setImageResource(R.mipmap.cbx_check_s);
        } else {
            mCheck1.checkView.setImageResource(R.mipmap.cbx_check_n);
        }
        mCheck2.iconView.setImageResource(R.mipmap.wxpay);
        mCheck2.titleView.setText(R.string.text_wxpay);
        mCheck2.subtitleView.setText(R.string.text_wxpay_desc);
        if (wxPaySelected) {
            mCheck2.checkView.setImageResource(R.mipmap.cbx_check_s);
        } else {
            mCheck2.checkView.setImageResource(R.mipmap.cbx_check_n);
        }
    }

    @Override
    public void showPaymentResult(String productName, String productSpec, String orderTime, String price, String orderId,boolean isService) {
        this.productName = productName;
        this.productSpec = productSpec;
        this.orderTime = orderTime;
        this.price = price;
        this.orderId = orderId;
        this.isService = isService;
        bindOrderInfo();
    }

    private void bindClickListeners() {
        mCheck1.setOnClickListener(this);
        mCheck2.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
    }

    final void onPayClick() {
        // Guards the case where neither flag is set; the click handler itself always leaves one of
        // them set.
        if (!wxPaySelected && !aliPaySelected) {
            showToast(R.string.text_select_payment);
        } else {
            requestPay();
        }
    }

    private void requestPay() {
        // Payment does not start here; the presenter checks the order state first.
        payPresenter.checkOrderState();
    }

    @Override
    public void startPayment() {
        // Passes both selection flags, not payType, to the presenter.
        payPresenter.onPayChoice(aliPaySelected, wxPaySelected);
    }

    @Override
    public void confirmPayment() {
        // The returned dialog is kept so finishPayment can dismiss it.
        loadingDialog = DialogUtils.showCountdownDialog(this, "");
    }

    public void openPaySuccess() {
        Intent intent = new Intent(this, PaySuccessfulActivity.class);
        intent.putExtra("isService",isService);
        // Finishing after the next screen starts removes this page from the back stack, so going
        // back does not return to a paid order.
        nextWithIntent(intent);
        finish();
    }

    public void showConfirmDialog(String msg) {
        // The dialog cannot be cancelled, so the user must choose one of its two buttons, each
        // handled by its own listener.
        LoadingDialog dialog = new LoadingDialog(this, 3);
        dialog.setTitleText("");
        dialog.setMessageText(msg);
        dialog.setPositiveText("前往支付")
                .setNegativeText("之后再说")
                .setDialogCancelable(false)
                .setPositiveListener(new PayOrderConfirmListener(this))
                .setNegativeListener(new PayOrderNavigateListener(this));
        dialog.show();
    }

    public void showPayFailTip() {
        String msg = "　　可能由于网络原因，当前订单支付失败，请检查您的账户是否存在扣钱情况，如有请联系示例官方人员，如没有可尝试重新支付！";
        showPayFailDialog(msg);
    }

    public void showPayFailDialog(String msg) {
        LoadingDialog dialog = new LoadingDialog(this, 3);
        dialog.setTitleText("支付失败");
        dialog.setMessageText(msg);
        dialog.setPositiveText("知道了")
                .setDialogCancelable(false)
                .setPositiveListener(new PayOrderCancelListener(this))
                .setNegativeListener(new PayOrderDismissListener(this));
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value already exists for any setup the base class
        // starts there.
        wxApi = com.tencent.mm.sdk.h.e.a(this, null);
        super.onCreate(savedInstanceState);
        payResultReceiver = new PayOrderPayResultReceiver(this);
        // Registered for the WXPayEntryActivity action; onDestroy unregisters it.
        registerReceiver(payResultReceiver, new IntentFilter("com.tortetec.youyoujourney.wxapi.WXPayEntryActivity"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payResultReceiver != null) {
            // Unregistering pairs with the registration made in onCreate or onNewIntent; the null
            // check skips the case where no receiver exists.
            unregisterReceiver(payResultReceiver);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. A receiver is registered
        // only when none exists, so a reused instance keeps a single registration.
        setIntent(intent);
        if (payResultReceiver == null) {
            payResultReceiver = new PayOrderResultReceiver(this);
            registerReceiver(payResultReceiver, new IntentFilter("com.tortetec.youyoujourney.wxapi.WXPayEntryActivity"));
        }
    }

    void handlePayCode(int errcode) {
        // Maps the pay code. 0 shows the success toast, posts the order-list refresh and opens the
        // success screen. -2 shows the cancel toast. -1 shows the failure dialog. Any other value,
        // such as 5, falls through to the generic failure toast.
        switch (errcode) {
            case 0:
                showToast(R.string.prompt_success_pay);
                notifyOrderRefresh();
                openPaySuccess();
                break;
            case -2:
                showToast(R.string.prompt_cancel_pay);
                break;
            case -1:
                showPayFailTip();
                break;
            default:
                showToast(R.string.prompt_success_fail);break;
        }
    }

    /**
     * Static, package-visible entry point that forwards a pay code to handlePayCode on the given
     * activity.
     */
    static void onWxPayResult(PayOrderActivity activity, int errcode) {
        activity.handlePayCode(errcode);
    }

    private void notifyOrderRefresh() {
        // Posts the refresh event with an empty payload through the base class's mRxManager.
        mRxManager.post("h5_order_list_refresh", "");
    }

    @Override
    public void finishPayment() {
        // The guard is needed because finishPayment can run before confirmPayment has created the
        // dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setPayMoney(String s) {
        // Parses the result string into a PayResult and branches on its status. "8000" shows the
        // confirm-result toast. Any other status, including null, since TextUtils.equals accepts
        // null, shows the cancel toast.
        PayResult payResult = new PayResult(s);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功


        if (TextUtils.equals(resultStatus, "9000")) {
            openPaySuccess();
        } else {
            if (TextUtils.equals(resultStatus, "8000")) {
                showToast(R.string.confirm_pay_result);
            } else {
                showToast(R.string.prompt_cancel_pay);
            }
        }
    }

    @Override
    public Intent getIntent4() {
        return intent;
    }

    @Override
    public void setPayTitle(String title) {
        showToast(title);
    }

    private void exitConfirm() {
        // orderId is set only by showPaymentResult. Once it is non-null and non-empty, leaving
        // needs confirmation through the dialog; otherwise the screen simply finishes.
        if (!TextUtils.isEmpty(orderId)) {
            String msg = "　　亲，您的订单已生成，请在1小时内完成支付，否则订单将自动取消";
            showConfirmDialog(msg);
            return;
        }
        finish();
    }

    /*按返回键，弹出提示框*/
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Returning true consumes the back key, so exitConfirm alone decides whether the screen
        // closes.
        if (i == KeyEvent.KEYCODE_BACK) {
            exitConfirm();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
