/*
 * Shows one purchase order and offers only the actions its state allows. Intent extras are read
 * first, then initViewsAndEvents asks OrderDetailPresenter for the order. A bean handed to
 * setDataFromRemoteSource goes to showOrderDetail, which fills text, visibility and refund rows
 * and then wires the click listeners. showConfirmDialog, cancelOrder and applyRefund are
 * package-private, so the same-package listener classes can reach them. A String handed to
 * getDataFromLocalSource is treated as the result of a cancel or delete request and closes the
 * screen with RESULT_OK on success. The loaded trade stays in a field so later callbacks, such as
 * the dial permission result, can read it.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.tortetec.youyoujourney.view.RefundItem;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * @描述 订单详情界面
 */
public class UserBuyOrderDetailActivity2 extends BaseImplPresenterActivity implements VerifyDataView {
    @Bind(R.id.scroll_view)
    ScrollView scroll_view;
    @Bind(R.id.ll_layout)
    LinearLayout ll_layout;
    @Bind(R.id.iv_user_icon)
    com.tortetec.youyoujourney.widget.CircleImageView iv_user_icon;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;

    @Bind(R.id.user_layout)
    RelativeLayout user_layout;
    @Bind(R.id.product_layout)
    RelativeLayout product_layout;

    @Bind(R.id.iv_vacation_icon)
    ImageView iv_vacation_icon;
    @Bind(R.id.tv_vacation_content)
    TextView tv_vacation_content;

    /**
     * OrderItemView rows hold a label (introduce) and a message. showOrderDetail gives some of
     * these rows new labels depending on trade.type.
     */
    @Bind(R.id.order_number)
    OrderItemView order_number;
    @Bind(R.id.order_start_time)
    OrderItemView order_start_time;
    @Bind(R.id.vacation_start_time)
    OrderItemView vacation_start_time;
    @Bind(R.id.order_adult_price)
    OrderItemView order_adult_price;
    @Bind(R.id.order_child_price)
    OrderItemView order_child_price;
    @Bind(R.id.order_adult_number)
    OrderItemView order_adult_number;
    @Bind(R.id.order_child_number)
    OrderItemView order_child_number;
    @Bind(R.id.order_total)
    OrderItemView order_total;
    @Bind(R.id.order_discount_value)
    OrderItemView order_discount_value;
    @Bind(R.id.order_current_value)
    OrderItemView order_current_value;
    @Bind(R.id.order_contact_person)
    OrderItemView order_contact_person;
    @Bind(R.id.order_contact_style)
    OrderItemView order_contact_style;
    @Bind(R.id.order_note)
    OrderItemView order_note;
    @Bind(R.id.buyer_contact_name)
    OrderItemView buyer_contact_name;
    @Bind(R.id.order_yy_id)
    OrderItemView order_yy_id;

    @Bind(R.id.btn_one)
    TextView btn_one;
    @Bind(R.id.btn_two)
    TextView btn_two;

    @Bind(R.id.ll_contact_local)
    LinearLayout ll_contact_local;
    /**
     * item_view and ll_call_local are only ever hidden in this class, in states 0, 4 and 5.
     * Nothing here makes them visible again.
     */
    @Bind(R.id.item_view)
    View item_view;
    @Bind(R.id.ll_call_local)
    LinearLayout ll_call_local;
    @Bind(R.id.ll_refuse_reason)
    LinearLayout ll_refuse_reason;
    @Bind(R.id.tv_season_content)
    TextView tv_season_content;

    //订单状态
    @Bind(R.id.tv_statue)
    TextView tv_statue;
    //退款记录
    @Bind(R.id.ll_refund_layout)
    LinearLayout ll_refund_layout;

    /**
     * Set on each showOrderDetail call and read later by afterAllRightGranted. It is null until
     * the first bean arrives, and because it is package-private, same-package classes can reach
     * it.
     */
    OrderDetailBean.TradeEntity trade;
    /**
     * Time value passed in by the caller. It must be non-empty for the order to load, and it is
     * compared with the trip start when deciding whether refund is offered.
     */
    private String currentTime;
    private String orderId;
    private OrderDetailPresenter presenter;

    /**
     * type and productId matter only to onBackPressed: a non-empty type sends the user to the
     * product page for productId.
     */
    private String type;
    private String productId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_info;
    }

    @Override
    public void getDataFromLocalSource(Object dataSource) {
        // The cast assumes a String result; any other type throws ClassCastException.
        handleCancelResult((String) dataSource);
    }

    @Override
    public void setDataFromRemoteSource(Object dataSource) {
        // The cast assumes an OrderDetailBean; any other type throws ClassCastException.
        showOrderDetail((OrderDetailBean) dataSource);
    }

    @Override
    protected void getIntentForExtras(Intent mIntent) {
        // Reads from getIntent() rather than the mIntent parameter. The order extra must be a
        // String, or the cast throws.
        orderId = (String) getIntent().getSerializableExtra("order");
        currentTime = getIntent().getStringExtra("current_time");
        type = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("pid");
    }

    @Override
    protected View getLoadingTargetView() {
        return scroll_view;
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new OrderDetailPresenter(this);
        // Both a non-empty current time and a non-null order id are required. Without them no
        // request is made, only the server error tip is shown, and no click listeners are ever
        // attached.
        if (!TextUtils.isEmpty(currentTime) && orderId != null) {
            String userID = getValue("userid");
            // The same user id fills both the first and third arguments.
            presenter.loadOrderDetail(userID, orderId, userID, true);
        } else {
            showError(AppUtils.getStringRes(R.string.tip_error_serve), null);
        }
    }

    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        // datas must be non-null; only a missing trade inside it gets the toast and error view.
        trade = orderDetailBean.datas.trade;
        if (trade == null) {
            ToastUtils.showBottomShortToast(this, AppUtils.getStringRes(R.string.handle_error));
            showError(AppUtils.getStringRes(R.string.tip_error_serve), null);
        } else {
            //加载图片
            ImageLoader2.loadImageHighPriority(trade.mainphoto, iv_vacation_icon, R.mipmap.default_img_square);
            ImageLoader2.loadUserAvatarUrl(trade.photo, iv_user_icon);
            //用户昵称
            tv_user_name.setText(trade.username);
            //产品名称
            tv_vacation_content.setText(trade.productname);
            //订单编号
            order_number.setMsgGray(trade.orderno);
            //下单时间
            if (CommonUtils.parseIntSafe(trade.type) == 1) {
                // Creation time is shown with seconds. The start row joins the start date,
                // formatted to a day, with the raw starttime string; for example, starttime
                // "08:30" gives the day followed by " 08:30".
                order_start_time.setMsgGray(CommonUtils.formatTimestampWithPattern(trade.creationdate, "yyyy-MM-dd HH:mm:ss"));
                vacation_start_time.setMsgGray(CommonUtils.formatTimestampWithPattern(trade.startdate, "yyyy-MM-dd") + " " + trade.starttime);

                //成人单价
                order_adult_price.setMsgGray("￥" + trade.adultprice);
                //成人数量
                order_adult_number.setMsgGray(trade.adultnumber);
                //儿童数量
                order_child_number.setMsgGray(trade.childnumber);
                //儿童价格不为空且不为0时显示儿童价格，否则隐藏儿童的数量和价格
                if (!TextUtils.isEmpty(trade.childprice) && Double.valueOf(trade.childprice) != 0) {
                    // Reached when childprice parses to a non-zero number; for example, "50" shows
                    // ￥50. An empty value, "0" or "0.00" takes the else branch and hides both
                    // child rows. A non-numeric value makes Double.valueOf throw before either
                    // branch runs.
                    order_child_number.setVisibility(View.VISIBLE);
                    order_child_price.setMsgGray("￥" + trade.childprice);
                } else {
                    order_child_number.setVisibility(View.GONE);
                    order_child_price.setVisibility(View.GONE);

                }
            } else if (CommonUtils.parseIntSafe(trade.type) == 2) {
                order_start_time.setMsgGray(CommonUtils.formatTimestampWithPattern(trade.creationdate, "yyyy-MM-dd HH:mm:ss"));
                vacation_start_time.setMsgGray(CommonUtils.formatTimestampWithPattern(trade.startdate, "yyyy-MM-dd") + " " + trade.starttime);
                // Type 2 relabels the adult price row as the end date and the adult number row as
                // the traveller count, and always hides both child rows.
                order_adult_price.setIntroduce("结束日期：");
                if (CommonUtils.parseIntSafe(trade.unit) == 2) {
                    order_adult_price.setMsgGray(CommonUtils.formatTimestampWithPattern(trade.enddate, "yyyy-MM-dd") + " " + trade.endtime);
                } else {
                    order_adult_price.setMsgGray(CommonUtils.formatTimestampWithPattern(trade.enddate, "yyyy-MM-dd") + " " + trade.endtime);
                }

                order_adult_number.setIntroduce("出行人数：");
                //成人数量
                order_adult_number.setMsgGray(trade.adultnumber);
                order_child_number.setVisibility(View.GONE);
                order_child_price.setVisibility(View.GONE);
            }
            //总价
            order_total.setMsgGray("￥" + trade.totalmoney);
            //优惠价格
            order_current_value.setMsgOrange("￥" + trade.acttotalmoney);
            // The discount row shows only for a positive value: "12.5" gives ￥12.5 and "0" hides
            // it. The totals above are shown for every trade type. A type other than 1 or 2 skips
            // both branches, leaving the time and price rows as the layout set them.
            if (CommonUtils.parseDoubleSafe(trade.discountsum) > 0) {
                order_discount_value.setMsgGray("￥" + trade.discountsum);
            } else {
                order_discount_value.setVisibility(View.GONE);
            }
            // A null or empty memo hides the note row; otherwise it is shown with the memo text.
            if (TextUtils.isEmpty(trade.meno)) {
                order_note.setVisibility(View.GONE);
            } else {
                order_note.setVisibility(View.VISIBLE);
                order_note.setMsgGray(trade.meno);
            }
            // The shorter labels begin with a full-width space so they line up with the
            // four-character label "联系方式：".
            order_contact_person.introduce.setText("　联系人：");
            order_contact_person.setMsgGray(trade.linkman);
            order_contact_style.introduce.setText("联系方式：");
            order_contact_style.setMsgGray(trade.linkmobile);
            buyer_contact_name.introduce.setText("　朋游号：");
            buyer_contact_name.setMsgGray(trade.linkyyid);
            // The buyer row is filled and then hidden, and the id row is hidden too, whatever the
            // data holds.
            buyer_contact_name.setVisibility(View.GONE);

            order_yy_id.setVisibility(View.GONE);
            //退款记录
            ll_refund_layout.removeAllViews();
            // The refund rows were cleared just above, so a repeated showOrderDetail call does not
            // stack duplicates. Each refund becomes one RefundItem added at full width.
            if (trade.refund != null && trade.refund.size() > 0) {
                for (int i = 0; i < trade.refund.size(); i++) {
                    OrderDetailBean.Refound r = trade.refund.get(i);
                    RefundItem item = new RefundItem(this);
                    item.setFourthItem(CommonUtils.formatTimestampWithPattern(r.refundtime, "yyyy-MM-dd HH:mm:ss"));
                    item.setFifthItem(CommonUtils.formatTimestampWithPattern(r.endrefundtime, "yyyy-MM-dd HH:mm:ss"));
                    item.setThirdItem("￥" + r.refundmoney);
                    // The refunded head count is adults plus children; for example, refundnumber
                    // "2" and refundchildnum "1" give "3".
                    item.setFirstItem(String.valueOf(CommonUtils.parseIntSafe(r.refundnumber) + CommonUtils.parseIntSafe(r.refundchildnum)));
                    item.setSecondItem(r.refundreason);

                    if (CommonUtils.parseIntSafe(trade.type) == 2) {
                        //类型为2时不显示退款人数
                        item.hideFirstItem();
                    }
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ll_refund_layout.addView(item, llp);
                }
            }
            // The refund section is shown only when at least one refund row was added.
            if (trade.refund != null && trade.refund.size() > 0) {
                ll_refund_layout.setVisibility(View.VISIBLE);
            } else {
                ll_refund_layout.setVisibility(View.GONE);
            }

            //按照状态显示
            //先默认所有按钮均不可见
            btn_one.setVisibility(View.GONE);
            btn_two.setVisibility(View.GONE);
            ll_layout.setVisibility(View.GONE);
            // Each case adds only what it needs on top of the all-hidden default above. A state
            // code not listed falls to default, which leaves the buttons hidden and the status
            // text unchanged.
            switch (CommonUtils.parseIntSafe(trade.tradestate)) {
                case 0:
                    //待签约：付款、取消订单
                    ll_call_local.setVisibility(View.GONE);
                    tv_statue.setText(R.string.wait_for_sign_contract);
                    btn_one.setVisibility(View.VISIBLE);
                    btn_two.setVisibility(View.VISIBLE);
                    btn_one.setText(R.string.pay_money);
                    btn_two.setText(R.string.cancel_order);
                    ll_layout.setVisibility(View.VISIBLE);
                    item_view.setVisibility(View.GONE);
                    break;
                case 1:
                    //已签约
                    tv_statue.setText(R.string.contract_sign);
                    // Type 1 offers a refund only when isrefund is not 1 and
                    // isNotLaterThan(startdate, currentTime) is false. Otherwise the button stays
                    // hidden from the default above.
                    if (CommonUtils.parseIntSafe(trade.type) == 1) {
                        if (CommonUtils.parseIntSafe(trade.isrefund) == 1) {//退款状态
                            btn_one.setVisibility(View.GONE);
                        } else {
                            if (CommonUtils.isNotLaterThan(trade.startdate, currentTime)) {
                                btn_one.setVisibility(View.GONE);
                            } else {
                                btn_one.setText(R.string.apply_for_refund);
                                btn_one.setVisibility(View.VISIBLE);
                                ll_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (CommonUtils.parseIntSafe(trade.type) == 2) {
                        // Type 2 branches on isconfirm. States 0 and 2 always offer a refund, and
                        // 2 also shows the refusal reason. State 1 offers it only when
                        // isOverOneDay(currentTime, startdate, starttime) holds. Any other value
                        // clears the status text. A trade type other than 1 or 2 gets only the
                        // status text in this state.
                        if (CommonUtils.parseIntSafe(trade.isconfirm) == 0) {
                            //0待确认
                            tv_statue.setText(R.string.wait_for_confirm_order);
                            ll_layout.setVisibility(View.VISIBLE);
                            btn_one.setVisibility(View.VISIBLE);
                            btn_one.setText(R.string.apply_for_refund);
                            ll_refuse_reason.setVisibility(View.GONE);
                        } else if (CommonUtils.parseIntSafe(trade.isconfirm) == 2) {
                            //2拒绝
                            tv_statue.setText(R.string.order_was_refused);
                            ll_layout.setVisibility(View.VISIBLE);
                            btn_one.setVisibility(View.VISIBLE);
                            btn_one.setText(R.string.apply_for_refund);
                            ll_refuse_reason.setVisibility(View.VISIBLE);
                            tv_season_content.setText(trade.confirmreason);
                        } else if (CommonUtils.parseIntSafe(trade.isconfirm) == 1) {
                            //1-已确认
                            tv_statue.setText(R.string.contract_sign);
                            if (CommonUtils.isOverOneDay(currentTime, trade.startdate, trade.starttime)) {
                                ll_layout.setVisibility(View.VISIBLE);
                                btn_one.setVisibility(View.VISIBLE);
                                btn_one.setText(R.string.apply_for_refund);
                            } else {
                                ll_layout.setVisibility(View.GONE);
                            }
                        } else {
                            //其他确认状态
                            tv_statue.setText("");
                            ll_layout.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    //已付款
                    tv_statue.setText(R.string.order_pay_ok);
                    btn_one.setText(R.string.order_paid_action);
                    btn_one.setVisibility(View.VISIBLE);
                    btn_two.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    //旅途中
                    tv_statue.setText(R.string.order_traveling);
                    btn_one.setVisibility(View.GONE);
                    // The refund label is set but the button stays hidden, so the action bar is
                    // shown with no buttons in this state.
                    btn_one.setText(R.string.apply_for_refund);
                    btn_two.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    //旅途结束：删除
                    tv_statue.setText(R.string.order_over);
                    btn_one.setVisibility(View.VISIBLE);
                    btn_one.setText(R.string.del);
                    btn_two.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    ll_call_local.setVisibility(View.GONE);
                    item_view.setVisibility(View.GONE);
                    break;
                case 5:
                    //已评价：删除
                    tv_statue.setText(R.string.order_evaluated);
                    btn_one.setVisibility(View.VISIBLE);
                    btn_one.setText(R.string.del);
                    btn_two.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    ll_call_local.setVisibility(View.GONE);
                    item_view.setVisibility(View.GONE);
                    break;
                case 6:
                    //已退款
                    tv_statue.setText(R.string.order_ready_refund);
                    btn_one.setVisibility(View.GONE);
                    btn_two.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.GONE);
                    break;
                case 7:
                    //商家取消
                    tv_statue.setText(R.string.order_by_merchant_cancel);
                    btn_one.setVisibility(View.GONE);
                    btn_two.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Listeners are attached only on this success path, after the button texts are set. A
            // null trade leaves the buttons, the seller row, the product row and the contact rows
            // without handlers.
            initClickListeners();
        }
    }

    @OnClick(R.id.iv_back)
    public void onCall(View v) {
        // Only the back view is routed here by the binder.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    //有产品类型时返回到产品详情
    @Override
    public void onBackPressed() {
        // A null or empty type falls back to the normal back behaviour.
        if (TextUtils.isEmpty(type)) {
            super.onBackPressed();
        } else {
            // Opens the product page from the application context through startIntentSafely, with
            // the isFrom flag set. It then finishes this screen instead of returning to the
            // previous one.
            Intent mIntent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
            mIntent.putExtra("pid", productId);
            mIntent.putExtra("type", type);
            mIntent.putExtra("isFrom", true);
            AppUtils.startIntentSafely(mIntent);
            finish();
        }
    }

    /**
     * 用于显示对话框的一些检查
     */
    final void showConfirmDialog(boolean isRefundClick, final String orderNo) {
        // true labels the action as delete and false as cancel order. The label is placed inside
        // the question "您确定…本订单吗？".
        String actionName = isRefundClick ? AppUtils.getStringRes(R.string.del) : AppUtils.getStringRes(R.string.cancel_order);
        // Both buttons get same-package listener objects built with this activity. The confirm
        // listener is also handed isRefundClick and orderNo.
        new LoadingDialog(this, 3)
                .setContentText("您确定" + actionName + "本订单吗？").setCancelText(R.string.cancel)
                .setConfirmText(R.string.ok).showCancelButton(true)
                .setCancelClickListener(new UserBuyOrderDetailDismissListener(this)).setConfirmClickListener(new UserBuyOrderDetailConfirmListener(this, isRefundClick, orderNo)).show();
    }

    /**
     * Every listener receives this activity. Calling this again replaces the earlier listeners,
     * because a view keeps only one click listener.
     */
    private void initClickListeners() {
        btn_one.setOnClickListener(new UserBuyOrderDetailButtonOneListener(this));
        btn_two.setOnClickListener(new UserBuyOrderDetailButtonTwoListener(this));
        user_layout.setOnClickListener(new UserBuyOrderDetailSellerListener(this));
        product_layout.setOnClickListener(new UserBuyOrderDetailProductListener(this));
        ll_call_local.setOnClickListener(new UserBuyOrderDetailPhoneListener(this));
        ll_contact_local.setOnClickListener(new UserBuyOrderDetailChatListener(this));
    }

    public void handleCancelResult(String json) {
        // On success, sets RESULT_OK for the caller and closes. A failed result keeps the screen
        // open and shows a toast.
        if (CommonUtils.isSuccess(json)) {
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showBottomShortToast(this, AppUtils.getStringRes(R.string.handle_fail));
        }
    }

    final void cancelOrder(String orderNo) {
        String userID = getValue("userid");
        // Needs the presenter created in initViewsAndEvents; the stored user id and the order
        // number go to cancelOrDeleteOrder.
        presenter.cancelOrDeleteOrder(userID, orderNo, true);
    }

    final void applyRefund(String orderNo) {
        String userID = getValue("userid");
        // Sends the order number and stored user id to presenter.deleteOrder; the presenter must
        // already exist.
        presenter.deleteOrder(userID, orderNo);
    }

    @Override
    public void startVerify() {
        // Hides the wait dialog that showVerifyResult opens.
        hideWaitDialog();
    }

    @Override
    protected void afterAllRightGranted(int type) {
        // Only permission type 153 dials. It reads trade.local.mobile, so both trade and its local
        // entry must already be loaded. ACTION_DIAL opens the dialer with the number filled in but
        // does not place the call.
        if (type == 153) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + trade.local.mobile)));
        }
    }

    @Override
    public void showVerifyResult(String tip) {
        showWaitDialog(tip);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 52 and 2 that return RESULT_OK pass RESULT_OK up and close this screen.
        // Other codes, or a cancelled result, leave it open.
        if (requestCode == 52 || requestCode == 2) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
