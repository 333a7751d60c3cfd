/*
 * Shows one trip order in detail and lets the viewer act on it. readIntent picks one of two modes
 * from the intent: with isUser set it fetches by the passed orderNo through user_trade_get,
 * otherwise it fetches the passed order through user_trade_view. showOrderDetail draws a fetched
 * OrderDetailBean, either directly or through showUserOrderDetail, which first reshapes a
 * UserJoinOrderDetailBean. It copies the trade into the shared order field, fills the views, and
 * picks the status text, buttons and refund panel from tradestate and commentflag. The chat and
 * call actions then read the order, mobile and userName that showOrderDetail left behind, so they
 * depend on a loaded order.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.BitmapUtils;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.OrderDetailBean;
import com.tortetec.youyoujourney.domain.UserJoinBean;
import com.tortetec.youyoujourney.domain.UserJoinOrderDetailBean;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.OrderItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * The activity is itself the click listener only for the chat, call and header views; the profile,
 * contact and operation buttons get separate listener objects built with this activity.
 */
public class UserOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    //title layout
    @ViewInject(R.id.ad_head_layout)
    private PublicHeadLayout headLayout;
    //user layout
    @ViewInject(R.id.avatar)
    private CircleImageView avatar;
    @ViewInject(R.id.user_name)
    private TextView userNameText;
    //user profile layout
    @ViewInject(R.id.user_profile_layout)
    private RelativeLayout profileLayout;
    //contact layout
    @ViewInject(R.id.contact_layout)
    private RelativeLayout contactLayout;
    //product info layout
    @ViewInject(R.id.product_image)
    private ImageView productImage;
    @ViewInject(R.id.product_name)
    private TextView productNameText;

    @ViewInject(R.id.order_no)
    private OrderItemView orderNoItem;
    @ViewInject(R.id.creation_date)
    private OrderItemView creationDateItem;
    @ViewInject(R.id.start_date)
    private OrderItemView startDateItem;
    @ViewInject(R.id.adult_price)
    private OrderItemView adultPriceItem;
    @ViewInject(R.id.child_price)
    private OrderItemView childPriceItem;
    @ViewInject(R.id.adult_number)
    private OrderItemView adultNumberItem;
    @ViewInject(R.id.child_number)
    private OrderItemView childNumberItem;
    @ViewInject(R.id.total_money)
    private OrderItemView totalMoneyItem;
    //contact item
    @ViewInject(R.id.linkman)
    private OrderItemView linkmanItem;
    @ViewInject(R.id.linkMobile)
    private OrderItemView linkMobileItem;
    @ViewInject(R.id.linkYyId)
    private OrderItemView linkYyIdItem;
    //buyer contact item
    @ViewInject(R.id.buyer_mobile)
    private OrderItemView buyerMobileItem;
    @ViewInject(R.id.buyer_name)
    private OrderItemView buyerNameItem;


    //circle button layout
    @ViewInject(R.id.chat_layout)
    private LinearLayout chatLayout;
    @ViewInject(R.id.contact_label)
    private TextView contactLabel;
    @ViewInject(R.id.call_layout)
    private LinearLayout callLayout;
    @ViewInject(R.id.call_label)
    private TextView callLabel;
    //operation button
    @ViewInject(R.id.left_button)
    TextView primaryButton;
    /**
     * Together with primaryButton this pair is shown, hidden and relabelled per order state in
     * showOrderDetail, and each render attaches new listeners to it.
     */
    @ViewInject(R.id.right_button)
    TextView secondaryButton;
    //status layout
    @ViewInject(R.id.status)
    private TextView statusText;

    //refound layout
    @ViewInject(R.id.refound_layout)
    private LinearLayout refundLayout;

    /**
     * Wraps the two operation buttons; showOrderDetail hides it when no button applies to the
     * current state.
     */
    @ViewInject(R.id.button_operation_layout)
    private LinearLayout buttonLayout;
    /**
     * These refund rows are filled from the refund entity in one mode and derived from the trade
     * itself in the other; see the end of showOrderDetail.
     */
    @ViewInject(R.id.refund_number)
    private OrderItemView refundNumberItem;
    @ViewInject(R.id.refund_reason)
    private OrderItemView refundReasonItem;
    @ViewInject(R.id.refund_money)
    private OrderItemView refundMoneyItem;
    @ViewInject(R.id.refund_time)
    private OrderItemView refundTimeItem;
    @ViewInject(R.id.end_refund_time)
    private OrderItemView endRefundTimeItem;
    /**
     * Set from the intent's isUser extra. It selects the user_trade_get fetch, hides the profile
     * layout, shows the buyer rows, and routes chat to the buyer and dialing to the contact
     * mobile.
     */
    private boolean isUser = false;
    /**
     * Shared order record. It starts as the intent's serialized order, or a fresh empty Order on
     * the isUser path, and copyToOrder then overwrites it field by field. loadOrderDetail(false)
     * dereferences its uid and orderno, so that path needs the order extra.
     */
    UserJoinBean.Order order;
    /**
     * Number that the call button dials and that chat sends as the peer id on the non-user side.
     * It comes from the stored user_mobile pref in isAgain mode and from the trade's local.mobile
     * otherwise; callContact refuses to act while it is empty.
     */
    private String mobile;
    /**
     * Name sent to the chat screen on the non-user side. It comes from the stored user_username
     * pref in isAgain mode and from order.username otherwise.
     */
    private String userName;
    private boolean isLoaded = false;

    //用于检查订单状态
    private String currentTime;
    /**
     * Order number from the intent; only the isAgain request uses it.
     */
    private String orderNo;
    /**
     * Kept only by the non-isAgain render path, whose refund entity then fills the refund rows.
     */
    private OrderDetailBean orderDetail;

    /**
     * Only these three views route to onClick; the remaining clickable views are bound inside
     * showOrderDetail once data exists.
     */
    private void bindClickListeners() {
        chatLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        headLayout.headRightView.setOnClickListener(this);
    }

    /**
     * Builds a fresh OrderDetailBean by copying each trade field from requestDatas and the refund
     * fields from userOrderDetail; showUserOrderDetail passes the same response's trade as
     * requestDatas. Nested entities are created through throwaway outer beans because they are
     * non-static inner classes, and Java needs an enclosing instance for those.
     */
    private OrderDetailBean convertToOrderDetail(UserJoinOrderDetailBean userOrderDetail, UserJoinOrderDetailBean.DatasEntity.TradeEntity requestDatas) {
        OrderDetailBean orderDetail = new OrderDetailBean();
        orderDetail.datas = new OrderDetailBean().new DatasEntity();
        orderDetail.datas.trade = new OrderDetailBean().new TradeEntity();
        orderDetail.datas.trade.refund = new OrderDetailBean().new Refound();
        orderDetail.message = userOrderDetail.message;
        orderDetail.status = userOrderDetail.status;

        orderDetail.datas.trade.adultnumber = requestDatas.adultnumber;
        orderDetail.datas.trade.adultprice = requestDatas.adultprice;
        orderDetail.datas.trade.birthday = requestDatas.birthday;
        orderDetail.datas.trade.canceltime = requestDatas.canceltime;
        orderDetail.datas.trade.childnumber = requestDatas.childnumber;
        orderDetail.datas.trade.childprice = requestDatas.childprice;
        orderDetail.datas.trade.creationdate = requestDatas.creationdate;
        orderDetail.datas.trade.fare = requestDatas.fare;
        orderDetail.datas.trade.id = requestDatas.id;
        orderDetail.datas.trade.isrefund = requestDatas.isrefund;
        orderDetail.datas.trade.linkman = requestDatas.linkman;
        orderDetail.datas.trade.linkmobile = requestDatas.linkmobile;
        orderDetail.datas.trade.linkyyid = requestDatas.linkyyid;
        orderDetail.datas.trade.mainphoto = requestDatas.mainphoto;
        orderDetail.datas.trade.meno = requestDatas.meno;
        orderDetail.datas.trade.orderno = requestDatas.orderno;
        orderDetail.datas.trade.paymenttime = requestDatas.paymenttime;
        orderDetail.datas.trade.photo = requestDatas.photo;
        orderDetail.datas.trade.pid = requestDatas.pid;
        orderDetail.datas.trade.productname = requestDatas.productname;
        orderDetail.datas.trade.refundreason = requestDatas.refundreason;
        orderDetail.datas.trade.refundtime = requestDatas.refundtime;
        orderDetail.datas.trade.refusereason = requestDatas.refusereason;
        orderDetail.datas.trade.sellerid = requestDatas.sellerid;
        orderDetail.datas.trade.sex = requestDatas.sex;
        orderDetail.datas.trade.signature = requestDatas.signature;
        orderDetail.datas.trade.startdate = requestDatas.startdate;
        orderDetail.datas.trade.starttime = requestDatas.starttime;
        orderDetail.datas.trade.totalmoney = requestDatas.totalmoney;
        orderDetail.datas.trade.tradestate = requestDatas.tradestate;
        orderDetail.datas.trade.username = requestDatas.username;
        orderDetail.datas.trade.uid = requestDatas.uid;
        orderDetail.datas.trade.commentflag = requestDatas.commentflag;
        orderDetail.datas.trade.local = new OrderDetailBean().new LocalEntity();
        // The local entity is recreated and only its mobile is carried over; requestDatas.local is
        // dereferenced, so it must be present. This value later becomes the mobile field on the
        // non-isAgain path.
        orderDetail.datas.trade.local.mobile = requestDatas.local.mobile;


        // The refund entity of the source trade is dereferenced for each of these fields, so the
        // response must contain one.
        orderDetail.datas.trade.refund.refundchildnum = userOrderDetail.datas.trade.refund.refundchildnum;

        orderDetail.datas.trade.refund.refundmoney = userOrderDetail.datas.trade.refund.refundmoney;
        //退款人数为成人与儿童人数之和
        int refoundNumber = DateUtil.toInt(userOrderDetail.datas.trade.refund.refundnumber) + DateUtil.toInt(userOrderDetail
                .datas.trade.refund.refundchildnum);
        // The stored refund count is adults plus children; for example refundnumber "2" and
        // refundchildnum "1" give "3", while the child count alone stays in refundchildnum.
        orderDetail.datas.trade.refund.refundnumber = String.valueOf(refoundNumber);
        orderDetail.datas.trade.refund.refundreason = userOrderDetail.datas.trade.refund.refundreason;
        orderDetail.datas.trade.refund.refundtime = userOrderDetail.datas.trade.refund.refundtime;
        orderDetail.datas.trade.refund.endrefoundtime = userOrderDetail.datas.trade.refund.endrefoundtime;
        return orderDetail;
    }

    /**
     * Writes the trade's fields into the existing order object and returns that same object, so
     * order must already be non-null. The buyer's name and mobile are copied only on the isUser
     * side, where requestDatas.buyer is dereferenced.
     */
    private UserJoinBean.Order copyToOrder(OrderDetailBean.TradeEntity requestDatas) {
        order.adultnumber = requestDatas.adultnumber;
        order.adultprice = requestDatas.adultprice;
        order.birthday = requestDatas.birthday;
        order.canceltime = requestDatas.canceltime;
        order.childnumber = requestDatas.childnumber;
        order.childprice = requestDatas.childprice;
        order.creationdate = requestDatas.creationdate;
        order.fare = requestDatas.fare;
        order.id = requestDatas.id;
        order.linkman = requestDatas.linkman;
        order.linkmobile = requestDatas.linkmobile;
        order.linkyyid = requestDatas.linkyyid;
        order.mainphoto = requestDatas.mainphoto;
        order.meno = requestDatas.meno;
        order.orderno = requestDatas.orderno;
        order.paymenttime = requestDatas.paymenttime;
        order.photo = requestDatas.photo;
        order.pid = requestDatas.pid;
        order.productname = requestDatas.productname;
        order.sellerid = requestDatas.sellerid;
        order.sex = requestDatas.sex;
        order.signature = requestDatas.signature;
        order.startdate = requestDatas.startdate;
        order.starttime = requestDatas.starttime;
        order.totalmoney = requestDatas.totalmoney;
        order.tradestate = requestDatas.tradestate;
        order.username = requestDatas.username;
        order.isrefund = requestDatas.isrefund;
        order.uid = requestDatas.uid;
        order.commentflag = requestDatas.commentflag;
        if (isUser) {
            order.buyerName = requestDatas.buyer.username;
            order.buyerMobile = requestDatas.buyer.mobile;
        }

        return order;
    }

    /**
     * Draws a fetched order; a null bean draws nothing. The step order matters: copyToOrder runs
     * first because every view below reads the refreshed order. In the non-isAgain branch
     * this.orderDetail is assigned before the refund code at the end reads it.
     */
    private void showOrderDetail(OrderDetailBean orderDetail, boolean isAgain) {
        if (orderDetail != null) {
            order = copyToOrder(orderDetail.datas.trade);
            // Images are requested at fixed 60dp for the product and 30dp for the avatar,
            // converted to pixels through dp2px.
            BitmapUtils.display(productImage, order.mainphoto,
                    AppContext.dp2px(60), AppContext.dp2px(60));
            BitmapUtils.display(avatar, order.photo, AppContext.dp2px(30),
                    AppContext.dp2px(30));
            if (isUser) {
                profileLayout.setVisibility(View.GONE);
            }
            if (isAgain) {
                // In isAgain mode the chat and dial targets come from the stored prefs rather than
                // the order, while the name view still shows order.username.
                mobile = PrefsUtils.getString(AppContext.getContext(), "user_mobile", "");
                userName = PrefsUtils.getString(AppContext.getContext(), "user_username", "");
                userNameText.setText(order.username);

            } else {
                mobile = orderDetail.datas.trade.local.mobile;
                this.orderDetail = orderDetail;
                userName = order.username;
                userNameText.setText(order.username);
            }
            productNameText.setText(order.productname);
            creationDateItem.setContent(DateUtil.format(order.creationdate, "yyyy-MM-dd HH:mm:ss"));
            startDateItem.setContent(DateUtil.format(order.startdate, "yyyy-MM-dd") + " " + order.starttime);
            orderNoItem.setContent(order.orderno);
            adultPriceItem.setContent("￥" + order.adultprice);
            // A child price counts as absent when it is empty or numerically zero, so "0" and
            // "0.00" both hide the child price and child count rows. A non-numeric string makes
            // Double.valueOf throw NumberFormatException.
            if (TextUtils.isEmpty(order.childprice) || Double.valueOf(order.childprice) == 0) {
                childPriceItem.setVisibility(View.GONE);
                childNumberItem.setVisibility(View.GONE);
            } else {
                childNumberItem.setVisibility(View.VISIBLE);
                childPriceItem.setContent("￥" + order.childprice);
            }
            adultNumberItem.setContent(order.adultnumber);
            childNumberItem.setContent(order.childnumber);
            totalMoneyItem.setContent("￥" + order.totalmoney);
            linkmanItem.setContent(order.linkman);
            linkMobileItem.setContent(order.linkmobile);
            linkYyIdItem.setContent(order.linkyyid);


            // Buyer rows appear only for isUser. When the buyer mobile is empty, that row shows
            // the order's contact mobile instead.
            if (isUser) {
                buyerMobileItem.setVisibility(View.VISIBLE);
                buyerNameItem.setVisibility(View.VISIBLE);
                buyerNameItem.setContent(order.buyerName);
                if (TextUtils.isEmpty(order.buyerMobile)) {
                    buyerMobileItem.setContent(order.linkmobile);
                } else {
                    buyerMobileItem.setContent(order.buyerMobile);
                }

            } else {
                // The non-user side hides the buyer rows and retitles the three contact rows.
                buyerMobileItem.setVisibility(View.GONE);
                buyerNameItem.setVisibility(View.GONE);
                linkYyIdItem.titleText.setText("朋游号：　");
                linkmanItem.titleText.setText("联系人：　");
                linkMobileItem.titleText.setText("联系方式：");
            }
            // These listeners are rebuilt on every render and bound to this activity; the profile
            // listener also receives the isAgain mode.
            profileLayout.setOnClickListener(new ProfileClickListener(this, isAgain));
            contactLayout.setOnClickListener(new ContactLayoutClickListener(this));
            // In this mode commentflag is checked before tradestate, so a commentflag of 3 or 2
            // wins. For example, tradestate 6 with commentflag 2 shows the review state and its
            // button, not the refund panel. A value matching no branch leaves statusText and the
            // buttons as they were, with both layouts hidden.
            if (isUser || isAgain) {
                refundLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                if (DateUtil.toInt(order.commentflag) == 3) {
                    statusText.setText("已结束");
                    primaryButton.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                } else if (DateUtil.toInt(order.commentflag) == 2) {
                    statusText.setText("待评价");
                    primaryButton.setVisibility(View.VISIBLE);
                    primaryButton.setText("评价");
                    secondaryButton.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.VISIBLE);
                } else if (DateUtil.toInt(order.tradestate) == 1) {
                    statusText.setText("未进行");
                    primaryButton.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                } else if (DateUtil.toInt(order.tradestate) == 6) {
                    statusText.setText("退款中");
                    primaryButton.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                    refundLayout.setVisibility(View.VISIBLE);
                } else if (DateUtil.toInt(order.tradestate) == 7) {
                    statusText.setText("退款完成");
                    primaryButton.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                    refundLayout.setVisibility(View.VISIBLE);
                }
                contactLabel.setText("联系客户");
                callLabel.setText("给TA电话");
                // The primary button gets this listener in every case of this mode, although it is
                // visible only in the commentflag 2 case.
                primaryButton.setOnClickListener(new UserOperationClickListener(this));
            } else {
                // Here tradestate alone decides, following the case comments. Only 0 shows both
                // buttons (pay and cancel), only 0 to 2 can show the primary button, and only 6
                // and 7 show the refund panel. A tradestate outside 0 to 7 matches no case and
                // leaves the views as laid out.
                switch (DateUtil.toInt(orderDetail.datas.trade.tradestate)) {
                    case 0://未付款
                        statusText.setText("未付款");
                        primaryButton.setVisibility(View.VISIBLE);
                        secondaryButton.setVisibility(View.VISIBLE);
                        primaryButton.setText("支付");
                        secondaryButton.setText("取消");
                        buttonLayout.setVisibility(View.VISIBLE);
                        refundLayout.setVisibility(View.GONE);
                        break;
                    case 1://已付款
                        statusText.setText("已付款");
                        primaryButton.setVisibility(View.VISIBLE);
                        primaryButton.setText("退款");
                        secondaryButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        refundLayout.setVisibility(View.GONE);
                        // Refund is offered only when isrefund is not 1 and the start date's day
                        // differs from the day of the intent's current_time. For example, a start
                        // date on the same day as current_time hides the button even when isrefund
                        // is 0.
                        if (DateUtil.toInt(order.isrefund) == 1) {
                            primaryButton.setVisibility(View.GONE);
                        } else if (DateUtil.toDay(order.startdate).equals(DateUtil.toDay(currentTime))) //出行当天不可以退款
                        {
                            primaryButton.setVisibility(View.GONE);
                        } else {
                            primaryButton.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2://待评价
                        statusText.setText("待评价");
                        primaryButton.setText("评价");
                        primaryButton.setVisibility(View.VISIBLE);
                        secondaryButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        refundLayout.setVisibility(View.GONE);
                        break;
                    case 3://交易成功
                        statusText.setText("交易成功");
                        primaryButton.setVisibility(View.GONE);
                        primaryButton.setText("退款");
                        secondaryButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        refundLayout.setVisibility(View.GONE);
                        break;
                    case 4://交易取消
                        statusText.setText("交易取消");
                        primaryButton.setVisibility(View.GONE);
                        secondaryButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.GONE);
                        refundLayout.setVisibility(View.GONE);
                        break;
                    case 5://交易关闭
                        statusText.setText("交易关闭");
                        primaryButton.setVisibility(View.GONE);
                        secondaryButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.GONE);
                        refundLayout.setVisibility(View.GONE);
                        break;
                    case 6://退款中
                        statusText.setText("退款中");
                        primaryButton.setVisibility(View.GONE);
                        secondaryButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.GONE);
                        refundLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7://退款完成
                        statusText.setText("退款完成");
                        primaryButton.setVisibility(View.GONE);
                        secondaryButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.GONE);
                        refundLayout.setVisibility(View.VISIBLE);
                        break;
                }
                // Both listeners are attached whatever the state; visibility alone decides whether
                // they can fire.
                primaryButton.setOnClickListener(new PrimaryButtonClickListener(this));
                secondaryButton.setOnClickListener(new SecondaryButtonClickListener(this));
            }
            // isAgain mode has no separate refund entity, so the panel is derived from the trade.
            // The count is children plus adults, the money is the order total, and there is no end
            // time. For example, adultnumber "2" and childnumber "1" show 3, and the money row
            // shows totalmoney.
            if (isAgain) {
                if (orderDetail.datas.trade != null) {
                    int refundNumber = DateUtil.toInt(orderDetail.datas.trade.childnumber) + DateUtil.toInt
                            (orderDetail.datas.trade.adultnumber);
                    refundNumberItem.setContent(String.valueOf(refundNumber));
                    refundReasonItem.setContent(orderDetail.datas.trade.refundreason);
                    refundMoneyItem.setContent(orderDetail.datas.trade.totalmoney);
                    refundTimeItem.setContent(DateUtil.formatTime(orderDetail.datas.trade.refundtime));
                    endRefundTimeItem.setVisibility(View.GONE);
                }
            } else {
                // Otherwise the refund entity saved above fills the panel, and the end-of-refund
                // row appears only when endrefoundtime is non-empty. The two modes format their
                // timestamps through different DateUtil methods.
                if (this.orderDetail != null && this.orderDetail.datas.trade.refund != null) {
                    OrderDetailBean.Refound refund = this.orderDetail.datas.trade.refund;
                    refundNumberItem.setContent(refund.refundnumber);
                    refundReasonItem.setContent(refund.refundreason);
                    refundMoneyItem.setContent(refund.refundmoney);
                    refundTimeItem.setContent(DateUtil.formatDateTime(refund.refundtime));
                    if (TextUtils.isEmpty(refund.endrefoundtime)) {
                        endRefundTimeItem.setVisibility(View.GONE);
                    } else {
                        endRefundTimeItem.setVisibility(View.VISIBLE);
                        endRefundTimeItem.setContent(DateUtil.formatDateTime(refund.endrefoundtime));
                    }
                }
            }

        }
    }

    /**
     * Converts the other response type, then renders it exactly as showOrderDetail does with the
     * same isAgain flag.
     */
    private void showUserOrderDetail(UserJoinOrderDetailBean userOrderDetail, boolean isAgain) {
        OrderDetailBean orderDetail = convertToOrderDetail(userOrderDetail, userOrderDetail.datas.trade);
        showOrderDetail(orderDetail, isAgain);
    }


    /**
     * Asks for confirmation before cancelling. Only the positive button proceeds, by handing the
     * order number to CancelConfirmListener; the negative button just dismisses. The parameter
     * shadows the orderNo field.
     */
    private void showCancelDialog(final String orderNo) {
        new AlertDialog.Builder(this)
                .setTitle("系统提示")
                .setMessage("您确定取消订单吗?")
                .setPositiveButton("确定", new CancelConfirmListener(this, orderNo))
                .setNegativeButton("取消", null).show();
    }

    /**
     * With isAgain true it asks user_trade_get for the intent's orderNo under the stored userid;
     * with false it asks user_trade_view for the passed order's own uid and orderno. sellerid is
     * the stored userid in both. The progress dialog is created but not shown here; it goes with
     * isAgain to OrderDetailCallback.
     */
    private void loadOrderDetail(final boolean isAgain) {
        AlertDialog dialog = DialogUtils.dialogBuilder(this, "数据请求中...").create();
        new RequestBuilder<>()
                .add("uid", isAgain ? getValue("userid") : order.uid)
                .add("orderno", isAgain ? orderNo : order.orderno)
                .add("action", isAgain ? "user_trade_get" : "user_trade_view")
                .add("sellerid", getValue("userid"))
                .send(new OrderDetailCallback(this, dialog, isAgain));
    }

    /**
     * All extras are read before the request starts, so loadOrderDetail sees them. On the isUser
     * path the passed order is replaced with an empty one for copyToOrder to fill; otherwise the
     * passed order supplies uid and orderno. A null intent skips loading, so nothing is shown.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            order = (UserJoinBean.Order) intent.getSerializableExtra("order");
            isUser = intent.getBooleanExtra("isUser", false);
            currentTime = intent.getStringExtra("current_time");
            orderNo = intent.getStringExtra("orderNo");
            if (isUser) {
                order = new UserJoinBean().new Order();
                loadOrderDetail(true);
            } else {
                loadOrderDetail(false);
            }
        }
    }

    /**
     * Sends user_trade_cancel for the given order number under the stored userid, which is empty
     * when none is stored. The progress dialog is only created here and passed to
     * CancelOrderCallback. It is package-private rather than private.
     */
    final void cancelOrder(final String orderno) {
        String msg = "操作中....";
        AlertDialog dialog = DialogUtils.dialogBuilder(UserOrderDetailActivity.this, msg).create();
        new RequestBuilder<>()
                .add("uid", PrefsUtils.getString(AppContext.getContext(), "userid",
                        ""))
                .add("orderno", orderno)
                .add("action", "user_trade_cancel").send(
                new CancelOrderCallback(this, dialog));

    }

    /**
     * Generic short failure toast; like cancelOrder it is package-private rather than private.
     */
    final void showOperationFailed() {
        Toast.makeText(UserOrderDetailActivity.this, "操作失败，请稍后重试!!",
                Toast.LENGTH_SHORT).show();
    }

    private void openChat() {
        // The userid defaults to empty, so with nothing stored the equality checks below refuse
        // chat only when the compared uid or sellerid is also empty.
        String userId = PrefsUtils.getString(AppContext.getContext(), "userid", "");
        // Chat is refused when the stored userid equals order.uid on the user side, or
        // order.sellerid on the other side. The user side passes the buyer's name and mobile. The
        // other side passes the userName and mobile chosen in showOrderDetail, plus the order's
        // uid and photo.
        if (isUser) {
            if (userId.equals(order.uid)) {
                ToastUtils.show(AppContext.getContext(),
                        "本人不能聊天");
            } else {
                Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
                //此处为其他人的环信ID
                intent.putExtra("username", order.buyerName);
                intent.putExtra("userId", order.buyerMobile);
                AppContext.startActivity(intent);
            }
        } else {
            if (userId.equals(order.sellerid)) {
                ToastUtils.show(AppContext.getContext(), "本人不能聊天");
            } else {
                Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
                //此处为其他人的环信ID
                intent.putExtra("username", userName);
                intent.putExtra("userId", mobile);
                intent.putExtra("uid", order.uid);
                intent.putExtra("ph", order.photo);
                AppContext.startActivity(intent);
            }
        }
    }

    /**
     * Opens the dialer with the number filled in but does not place the call. The guard checks
     * mobile on both sides, although the user side dials order.linkmobile instead; a failed guard
     * shows a toast and returns.
     */
    private void callContact() {
        if (order == null || TextUtils.isEmpty(mobile)) {
            ToastUtils.show(AppContext.getContext(),
                    "信息异常，请稍后再试");
            return;
        }
        if (isUser) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.linkmobile));
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            startActivity(intent);
        }
    }

    /**
     * Only request codes 37 and 35 with RESULT_OK count; RESULT_OK is then passed back to this
     * screen's caller and the screen closes. Any other result is ignored, and super is not called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 37 || requestCode == 35) && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Handles only the three views bound in bindClickListeners; the header's right view closes the
     * screen without a result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_layout:
                openChat();
                break;
            case R.id.call_layout:
                callContact();
                break;
            case R.id.head_right_operation:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order_detail);
        ViewUtils.inject(this);
        readIntent();
        bindClickListeners();
    }


}
