/*
 * Shows an order fetched by `OrderDetailPresenter` and lets the user confirm it as full pay or as
 * deposit pay. `getIntentForExtras` keeps `orderNo`, which must be set before `initViewsAndEvents`
 * creates the presenter and asks for the order. The presenter returns data through
 * `setDataFromRemoteSource`, which fills the views and records `productId`. Tapping a pay option
 * sets `isFullPay` and calls `submitOrder`. A success result with code 1 posts refresh events,
 * sets `RESULT_OK` and closes the screen.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.OrderDetailBean;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.presenter.OrderDetailPresenter;
import com.tortetec.youyoujourney.ui.account.VerifyDataView;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.OrderItemView;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

public class UserToConfirmOrderActivity extends BaseImplPresenterActivity implements VerifyDataView{

    @Bind(R.id.scroll_view)
    ScrollView scroll_view;
    @Bind(R.id.iv_vacation_icon)
    ImageView iv_vacation_icon;                //假期图标
    @Bind(R.id.tv_vacation_content)
    TextView tv_vacation_content;                  //假期描述
    @Bind(R.id.vacation_start_time)
    OrderItemView vacation_start_time;                   //开始时间
    @Bind(R.id.vacation_end_time)
    OrderItemView vacation_end_time;                    //结束时间
    @Bind(R.id.vacation_out_number)
    OrderItemView vacation_out_number;                   //外出人数
    @Bind(R.id.order_contact_person)
    OrderItemView order_contact_person;                    //联系人
    @Bind(R.id.order_child_price)
    OrderItemView order_child_price;                    //儿童价格
    @Bind(R.id.vacation_contact_style)
    OrderItemView vacation_contact_style;                     //联系方式
    @Bind(R.id.vacation_season)
    PublishItemLayout vacation_season;                    //所属季节

    /**
     * Created in `initViewsAndEvents`; it is null before then, so `submitOrder` relies on that
     * call having run.
     */
    private OrderDetailPresenter presenter;
    private String orderNo;
    /**
     * Set by the tapped pay option right before `submitOrder` reads it; it holds no meaning
     * between taps.
     */
    private boolean isFullPay;
    /**
     * Stays null until the order detail arrives; `openProductDetail` checks it, and `submitOrder`
     * passes it on as is.
     */
    private String productId;

    @Override
    protected View getLoadingTargetView() {
        return scroll_view;
    }

    @Override
    protected void getIntentForExtras(Intent bundle) {
        orderNo = bundle.getStringExtra("orderNo");
    }
    @Override
    protected void initViewsAndEvents() {
        presenter = new OrderDetailPresenter(this);
        // The user id comes from `getValue("userid")` and the order number from the Intent; a
        // missing extra is passed on as null.
        presenter.receiveOrder(getValue("userid"), orderNo, true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_to_confirm_order;
    }


    /**
     * Back does not close the screen directly; it opens a two-button dialog, and only the right
     * button finishes.
     */
    @Override
    public void onBackPressed() {
        LoadingDialog loadingDialog = new LoadingDialog(this, 3);
        loadingDialog.setMessage("您确定退出吗？")
                .setConfirmText(R.string.out_of)
                .setTitle("")
                .setOnButtonClickListener(new LoadingDialog.onTwoButtonLickListener() {
                    // Left button has an empty body, so the screen stays open.
                    @Override
                    public void onBtnLeftClick() {

                    }

                    @Override
                    public void onBtnRightClick() {
                        finish();
                    }
                });
        loadingDialog.show();
    }

    @OnClick({R.id.layout_vacation_info, R.id.layout_full_pay_two, R.id.layout_deposit_pay_two, R
            .id.back})
    public void onCall(View view) {
        switch (view.getId()) {
            case R.id.layout_vacation_info:
                openProductDetail();
                break;
            case R.id.layout_full_pay_two:
                // The flag must be set before `submitOrder`, which reads it to decide whether a
                // season is required.
                isFullPay = true;
                submitOrder();
                break;
            case R.id.layout_deposit_pay_two:
                isFullPay = false;
                submitOrder();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        // If any level of the response is null, nothing is filled in and a no-data error is shown
        // with a click listener that does nothing.
        if( null != orderDetailBean && null != orderDetailBean.datas && null != orderDetailBean.datas.trade ){
            OrderDetailBean.TradeEntity entity = orderDetailBean.datas.trade;
            // `productId` is saved first so the product detail link and confirmation can use it
            // once data has loaded.
            productId = entity.pid;
            ImageLoader2.loadUserAvatarBitmapUrl(entity.mainphoto, iv_vacation_icon);

            tv_vacation_content.setText(entity.productname);
            // The timestamp is formatted as yyyy-MM-dd, then a space and the separate start time
            // string are appended; the end time is built the same way.
            vacation_start_time.setMsgGray(CommonUtils.formatTimestampWithPattern(entity
                    .startdate, "yyyy-MM-dd") + " " + entity.starttime);
            vacation_end_time.setMsgGray(CommonUtils.formatTimestampWithPattern(entity.enddate,
                    "yyyy-MM-dd") + " " + entity.endtime);
            vacation_out_number.setMsgGray(entity.adultnumber);
            order_contact_person.setMsgGray(entity.buyer.username);
            vacation_contact_style.setMsgGray(entity.buyer.mobile);
            //儿童费用为0,就隐藏条目
            if(CommonUtils.parseDoubleSafe(entity.totalscore) == 0){
                // A `totalscore` that parses to zero, e.g. "0" or "0.00", hides the child price
                // row; any other value is shown as the raw string.
                order_child_price.setVisibility(View.GONE);
            }else {
                order_child_price.setMsgGray(entity.totalscore);
            }
        } else {
            // The empty listener means tapping the error view does not retry the load.
            showError(AppUtils.getStringRes(R.string.no_data), new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    @Override
    public void showVerifyResult(String s) {
        // Shows the submit-wait dialog; `startVerify` below is the call that hides it.
        showWaitDialog(R.string.submit_wait);
    }

    @Override
    public void startVerify() {
        hideWaitDialog();
    }

    @Override
    public void showLoadingError(String errorMsg, int code) {
        // Only code -1 shows a failure toast; other error codes pass silently.
        if (code == -1) {
            ToastUtils.showToastRes(this, R.string.confirm_failure);
        }
    }

    @Override
    public void showLoadingSuccess(String successMsg, int code) {
        // Only code 1 counts as success: the two posts tell subscribers of those keys to reload,
        // and `RESULT_OK` lets the caller react before the screen finishes.
        if (code == 1) {
            ToastUtils.showToastRes(this, R.string.confirm_success);
            mRxManager.post("type_confirm", "");
            mRxManager.post("type_all", "");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getDataFromLocalSource(Object data) {
        // 此页面不取消或删除订单，无本地数据
    }

    @Override
    public void setDataFromRemoteSource(Object data) {
        // The cast expects an `OrderDetailBean`; any other object throws `ClassCastException`.
        showOrderDetail((OrderDetailBean) data);
    }

    /**
     * 确认订单
     */
    private void submitOrder() {
        // Full pay skips the season check, while deposit pay needs season text; the season text is
        // sent in both cases.
        if (isFullPay || vacation_season.hasText()) {
            presenter.confirmTrade(orderNo,productId, getValue("userid"), vacation_season.getText(), isFullPay);
        } else {
            ToastUtils.showToastRes(this, R.string.error_season_format);
        }
    }

    /**
     * 打开假期详情页面
     */
    private void openProductDetail() {
        // Before the order detail has loaded, `productId` is empty, so a tap only shows an error
        // toast.
        if (TextUtils.isEmpty(productId)) {
            ToastUtils.showToastRes(this, R.string.error_product_id);
            return;
        }
        // Built on the app context and started through `AppUtils.startIntentSafely`; the product
        // id travels as the `pid` extra.
        Intent intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
        intent.putExtra("pid", productId);
        intent.putExtra("type", "2");
        AppUtils.startIntentSafely(intent);
    }

}
