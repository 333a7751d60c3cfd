/*
 * Shows the details and status of one order. initViewsAndEvents sets fixed labels and asks
 * OrderDetailPresenter for the order named by the orderNo extra. The presenter's result comes back
 * through setDataFromRemoteSource, which hands it to bindOrderDetail. bindOrderDetail fills the
 * rows, picks the status text and buttons, and attaches click listeners that carry the trade.
 * getExtrasFromIntent must run before initViewsAndEvents, because the request reads orderNo.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.OrderDetailBean;
import com.tortetec.youyoujourney.domain.OrderDetailBean.Refound;
import com.tortetec.youyoujourney.domain.OrderDetailBean.TradeEntity;
import com.tortetec.youyoujourney.presenter.OrderDetailPresenter;
import com.tortetec.youyoujourney.ui.account.VerifyDataView;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserHasSaleActivity;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.view.OrderItemView;
import com.tortetec.youyoujourney.view.RefundItem;

public class UserSaleOrderDetailActivity2 extends BaseImplPresenterActivity implements VerifyDataView {
    /**
     * The number dialled by afterAllRightGranted.
     */
    String phone;
    private OrderDetailPresenter presenter;
    /**
     * The order number from the orderNo extra; it is null when the extra is absent, and that null
     * still goes to the presenter.
     */
    private String orderNo;
    /**
     * True only when the fromMessage extra is set to true; navigateToSaleList uses it to decide
     * whether to open the sales list.
     */
    private boolean fromMessage;
    /**
     * The most recently bound order; each call to bindOrderDetail replaces it.
     */
    private OrderDetailBean orderDetail;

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

    @Bind(R.id.order_number)
    OrderItemView order_number;

    @Bind(R.id.order_start_time)
    OrderItemView order_start_time;

    @Bind(R.id.vacation_start_time)
    OrderItemView vacation_start_time;

    @Bind(R.id.layout_adult_layout)
    LinearLayout layout_adult_layout;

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

    @Bind(R.id.order_note)
    OrderItemView order_note;

    @Bind(R.id.order_contact_person)
    OrderItemView order_contact_person;

    @Bind(R.id.order_contact_style)
    OrderItemView order_contact_style;

    @Bind(R.id.buyer_contact_name)
    OrderItemView buyer_contact_name;

    @Bind(R.id.tv_statue)
    TextView tv_statue;

    @Bind(R.id.ll_refund_layout)
    LinearLayout ll_refund_layout;

    @Bind(R.id.ll_layout)
    LinearLayout ll_layout;

    @Bind(R.id.ll_contact_local)
    LinearLayout ll_contact_local;

    @Bind(R.id.ll_call_local)
    LinearLayout ll_call_local;

    @Bind(R.id.tv_contact)
    TextView tv_contact;

    @Bind(R.id.tv_phone)
    TextView tv_phone;

    @Bind(R.id.btn_one)
    TextView btn_one;

    @Bind(R.id.btn_two)
    TextView btn_two;

    @Bind(R.id.item_view)
    View item_view;

    @Bind(R.id.scroll_view)
    ScrollView scroll_view;

    @Bind(R.id.tv_season_content)
    TextView tv_season_content;

    @Bind(R.id.ll_refuse_reason)
    LinearLayout ll_refuse_reason;

    @Override
    protected int getContentViewLayoutID() {
        // The layout for this screen; it must contain every @Bind id listed below.
        return R.layout.activity_user_sale_order;
    }

    @Override
    protected void getExtrasFromIntent(Bundle savedInstanceState) {
        // Missing extras give null for orderNo and false for fromMessage.
        orderNo = getIntent().getStringExtra("orderNo");
        fromMessage = getIntent().getBooleanExtra("fromMessage", false);
    }

    @Override
    protected View getLoadingTargetView() {
        // The scroll view that holds the order rows is returned as the area used for the loading
        // state.
        return scroll_view;
    }

    @Override
    protected void initViewsAndEvents() {

        // These two texts replace the button labels from the layout: "contact customer" and "make
        // a call".
        tv_contact.setText("联系客户");
        tv_phone.setText("拨打电话");
        // The user row stays hidden on this screen, although bindOrderDetail still fills
        // tv_user_name.
        user_layout.setVisibility(View.GONE);

        presenter = new OrderDetailPresenter(this);
        // The presenter gets the stored userid value, the order number and true; its reply arrives
        // in setDataFromRemoteSource.
        presenter.receiveOrder(getValue("userid"), orderNo, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 51 together with RESULT_OK does anything; other results and
        // cancellations are ignored.
        if (requestCode==51)
        {
            if (resultCode==RESULT_OK)
            {
                // The result is set before finish so the calling screen receives it; after that
                // the sales list may be opened.
                setResult(RESULT_OK);
                finish();
                navigateToSaleList();
            }
        }
    }

    @OnClick(R.id.left_btn)
    public void onCall(View view) {

        // Only left_btn is bound to this handler, so the switch has a single case, which closes
        // the screen.
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    public void startVerify() {

    }

    @Override
    public void showVerifyResult(String verifyCode) {

    }

    @Override
    public void getDataFromLocalSource(Object data) {
        // 此页面不取消或删除订单，无本地数据
    }

    @Override
    public void setDataFromRemoteSource(Object result) {

        // The cast expects an OrderDetailBean from the presenter; any other type throws
        // ClassCastException.
        bindOrderDetail((OrderDetailBean)result);
    }

    /**
     * Fills the screen from orderDetail.datas.trade. It reads datas, trade and trade.buyer without
     * null checks, so all three must be present. Which rows show depends on trade.type: 1 shows
     * prices and counts, 2 shows an end date and traveller count, and any other value leaves those
     * rows as the layout set them. The status is decided from commentflag first and then
     * tradestate.
     */
    public void bindOrderDetail(OrderDetailBean orderDetail) {

        this.orderDetail = orderDetail;

        TradeEntity entity = this.orderDetail.datas.trade;

        // Type 1 shows the product's main photo, and other types show the user photo. "_m" goes
        // before the last dot, so "p/123.jpg" becomes "p/123_m.jpg".
        if (CommonUtils.parseIntSafe(entity.type) == 1) {
            ImageLoader2.loadUserAvatarBitmapUrl(entity.mainphoto == null ? null : CommonUtils.insertBeforeExtension(entity.mainphoto, "_m"), iv_vacation_icon);
        } else {
            ImageLoader2.loadUserAvatarBitmapUrl(entity.userPhoto, iv_vacation_icon);
        }

        tv_user_name.setText(entity.username);

        tv_vacation_content.setText(entity.productname);

        order_number.setMsgGray(entity.orderno);

        // For type 1, the rows show the creation time, start date plus start time, the adult
        // price, and the adult and child counts.
        if (CommonUtils.parseIntSafe(this.orderDetail.datas.trade.type) == 1) {

            order_start_time.setMsgGray(CommonUtils.formatTimestampWithPattern(entity.creationdate, "yyyy-MM-dd HH:mm:ss"));

            // The start date is formatted as a day only and then joined to the raw starttime
            // string with a space.
            vacation_start_time.setMsgGray(CommonUtils.formatTimestampWithPattern(entity.startdate, "yyyy-MM-dd") + " " + entity.starttime);

            order_adult_price.setMsgGray("￥" + entity.adultprice);

            order_adult_number.setMsgGray(entity.adultnumber);

            order_child_number.setMsgGray(entity.childnumber);

            // A child price that is empty or parses to 0, such as "" or "0", hides both child
            // rows; otherwise the child price text is set and the child count row is shown.
            if (!TextUtils.isEmpty(entity.childprice) && CommonUtils.parseDoubleSafe(entity.childprice) != 0) {

                order_child_number.setVisibility(View.VISIBLE);
                order_child_price.setMsgGray("￥" + entity.childprice);
            } else {

                order_child_price.setVisibility(View.GONE);
                order_child_number.setVisibility(View.GONE);
            }
        } else if (CommonUtils.parseIntSafe(this.orderDetail.datas.trade.type) == 2) {


            order_start_time.setMsgGray(CommonUtils.formatTimestampWithPattern(entity.creationdate, "yyyy-MM-dd HH:mm:ss"));

            vacation_start_time.setMsgGray(CommonUtils.formatTimestampWithPattern(entity.startdate, "yyyy-MM-dd") + " " + entity.starttime);

            // Type 2 reuses the adult price row as an end-date row by giving it a new label ("End
            // date:").
            order_adult_price.setIntroduce("结束日期：");

            // Unit 2 shows only the end date; any other unit adds endtime after a space.
            if (CommonUtils.parseIntSafe(this.orderDetail.datas.trade.unit) == 2) {
                order_adult_price.setMsgGray(CommonUtils.formatTimestampWithPattern(entity.enddate, "yyyy-MM-dd"));
            } else {
                order_adult_price.setMsgGray(CommonUtils.formatTimestampWithPattern(entity.enddate, "yyyy-MM-dd") + " " + entity.endtime);
            }

            // The adult count row gets a new label as the traveller count, and both child rows are
            // hidden.
            order_adult_number.setIntroduce("出行人数：");
            order_adult_number.setMsgGray(this.orderDetail.datas.trade.adultnumber);

            order_child_number.setVisibility(View.GONE);
            order_child_price.setVisibility(View.GONE);
        }

        // totalmoney is shown in gray and acttotalmoney in orange, each with the yuan sign in
        // front.
        order_total.setMsgGray("￥" + entity.totalmoney);
        order_current_value.setMsgOrange("￥" + entity.acttotalmoney);

        // The discount row appears only when discountsum parses to more than 0; a value such as
        // "0" or "-5" hides it.
        if (CommonUtils.parseDoubleSafe(entity.discountsum) > 0) {

            order_discount_value.setMsgGray("￥" + entity.discountsum);
        } else {

            order_discount_value.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" the same, so a missing note hides the row.
        if (TextUtils.isEmpty(entity.meno)) {
            order_note.setVisibility(View.GONE);
        } else {
            order_note.setVisibility(View.VISIBLE);
            order_note.setMsgGray(entity.meno);
        }

        order_total.setMsgGray("￥" + entity.totalmoney);

        order_contact_person.setMsgGray(entity.linkman);

        order_contact_style.setMsgGray(entity.linkmobile);

        buyer_contact_name.setMsgGray(this.orderDetail.datas.trade.buyer.username);

        // Clearing first stops refund rows from an earlier bind piling up when this method runs
        // again.
        ll_refund_layout.removeAllViews();

        // A null or empty refund list adds no rows, and the container is hidden further down.
        if (entity.refund != null && entity.refund.size() > 0) {

            for (Refound refunds : entity.refund) {

                RefundItem item = new RefundItem(this);

                item.setFourthItem(CommonUtils.formatTimestampWithPattern(refunds.refundtime, "yyyy-MM-dd HH:mm:ss"));
                item.setFifthItem(CommonUtils.formatTimestampWithPattern(refunds.endrefundtime, "yyyy-MM-dd HH:mm:ss"));

                item.setThirdItem("￥" + refunds.refundmoney);

                item.setSecondItem(refunds.refundreason);

                // The adult and child refund counts are added for the first column, so "2" and "1"
                // show as "3".
                int refundnumber = CommonUtils.parseIntSafe(refunds.refundnumber);
                int refundchildnum = CommonUtils.parseIntSafe(refunds.refundchildnum);

                item.setFirstItem(String.valueOf(refundnumber + refundchildnum));

                // Type 2 orders hide that count column.
                if (CommonUtils.parseIntSafe(entity.type) == 2) {

                    item.hideFirstItem();
                }

                // Each refund row fills the container's width and wraps its own height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                ll_refund_layout.addView(item, params);
            }
        }

        if (entity.refund != null && entity.refund.size() > 0){
            ll_refund_layout.setVisibility(View.VISIBLE);
        }else {
            ll_refund_layout.setVisibility(View.GONE);
        }

        // Both start hidden. Only the branches that use btn_one show ll_layout again, and this
        // method never shows btn_two.
        ll_layout.setVisibility(View.GONE);
        btn_two.setVisibility(View.GONE);
        // commentflag is checked before tradestate. For example, commentflag 2 with tradestate 4
        // shows the pay status and its button, not the refunded text. A tradestate that matches no
        // branch leaves tv_statue as it was.
        if (CommonUtils.parseIntSafe(entity.commentflag) == 3) {

            tv_statue.setText(R.string.order_user_review);
        } else if (CommonUtils.parseIntSafe(entity.commentflag) == 2) {

            tv_statue.setText(R.string.order_user_pay);
            btn_one.setVisibility(View.VISIBLE);
            btn_one.setText(R.string.pay_to_commend);
            ll_layout.setVisibility(View.VISIBLE);

        } else if (CommonUtils.parseIntSafe(entity.tradestate) == 1) {

            tv_statue.setText(R.string.order_user_be_excute);

            // For type 2 in tradestate 1, isconfirm decides the status. 0 means awaiting
            // confirmation and shows a confirm button. 2 means refused with the refund under way
            // and shows confirmreason. 1 means awaiting execution. Any other value clears the
            // status text.
            if (CommonUtils.parseIntSafe(entity.type) == 2) {
                if (CommonUtils.parseIntSafe(entity.isconfirm) == 0) {
                    tv_statue.setText("待确认");
                    btn_one.setVisibility(View.VISIBLE);
                    btn_one.setText(R.string.confirm);
                    ll_layout.setVisibility(View.VISIBLE);
                }else if (CommonUtils.parseIntSafe(entity.isconfirm) == 2) {
                    tv_statue.setText("拒绝，退款中");
                    ll_refuse_reason.setVisibility(View.VISIBLE);
                    tv_season_content.setText(entity.confirmreason);
                }else if (CommonUtils.parseIntSafe(entity.isconfirm) == 1) {

                    tv_statue.setText("待执行");

                    ll_layout.setVisibility(View.GONE);
                    ll_refuse_reason.setVisibility(View.GONE);
                }else{

                    tv_statue.setText("");

                    ll_layout.setVisibility(View.GONE);
                    ll_refuse_reason.setVisibility(View.GONE);
                }
            }else{

                ll_layout.setVisibility(View.GONE);
                ll_refuse_reason.setVisibility(View.GONE);
            }
        } else if (CommonUtils.parseIntSafe(entity.tradestate) == 6) {

            tv_statue.setText(R.string.order_user_finished);
        } else if (CommonUtils.parseIntSafe(entity.tradestate) == 7) {

            tv_statue.setText(R.string.order_user_ok);
        } else if (CommonUtils.parseIntSafe(entity.tradestate) == 0) {

            // Tradestates 0, 4 and 5 hide the call area.
            ll_call_local.setVisibility(View.GONE);
            tv_statue.setText(R.string.order_user_rejected);
        } else if (CommonUtils.parseIntSafe(entity.tradestate) == 4) {

            tv_statue.setText(R.string.order_refunded);
            ll_call_local.setVisibility(View.GONE);

        } else if (CommonUtils.parseIntSafe(entity.tradestate) == 5) {

            tv_statue.setText(R.string.order_reject_refund);
            ll_call_local.setVisibility(View.GONE);
        }

        // Setting a listener replaces the one from an earlier bind, so clicks always act on the
        // latest trade.
        btn_one.setOnClickListener(new UserSaleOrderDetailButtonListener(this,entity));

        ll_call_local.setOnClickListener(new UserSaleOrderDetailPhoneListener(this,entity));

        ll_contact_local.setOnClickListener(new UserSaleOrderDetailChatListener(this,entity));

        product_layout.setOnClickListener(new UserSaleOrderDetailProductListener(this,entity));
    }

    @Override
    protected void afterAllRightGranted(int action) {
        // ACTION_DIAL opens the dialer with phone filled in but does not place the call; the
        // action argument is not used.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private void navigateToSaleList()
    {
        // Only a screen opened from a message goes on to the sales list, passing the flag along as
        // mFromMessage.
        if (fromMessage)
        {
            Intent intent = new Intent(this, UserHasSaleActivity.class);
            intent.putExtra("mFromMessage",fromMessage);
            nextWithIntent(intent);

            // This custom transition replaces the default animation for the switch to the sales
            // list.
            overridePendingTransition(R.anim.anim_open_enter, R.anim.anim_out);
        }
    }
}
