/*
 * Shows an order that was put together on an earlier screen, then sends it to the server when the
 * user confirms. createRequest reads the extras "productname" and "orderinfo" into fields.
 * getContentView inflates the layout, sets up the rows in bindViews, and fills them from orderInfo
 * in fillData, so createRequest has to run before getContentView. Every field is read-only, and
 * the contact details are shown as input hints. Pressing the submit button sends the
 * user_trade_addtrade action, built from orderInfo and the stored user id, with
 * OrderSubmitCallback handling the reply.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.NomalBaseActivity;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.domain.OrderInfoBean;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.CustomEditItemView;
import com.tortetec.youyoujourney.view.CustomTextItemView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends NomalBaseActivity implements View.OnClickListener {

    String productName;
    /**
     * Set by createRequest from the serializable extra "orderinfo". fillData and the submit click
     * both read from its trade field.
     */
    OrderInfoBean.DatasEntity orderInfo;

    private TextView productNameView, adultPriceView, adultTotalView, childPriceView, childTotalView, fareView, fareTextView, totalPriceView;
    private RelativeLayout fareLayout;
    private Button submitButton;

    private CustomTextItemView departureDateItem, gatherTimeItem, adultCountItem, childCountItem;
    private CustomEditItemView contactNameItem, mobileItem, travelCardItem, remarkItem;

    /**
     * Filled in by fillData from the order. totalMoney is shown exactly as the server sent it.
     */
    private String startDate, totalMoney;
    String startTime;

    /** 控件初始化绑定 */
    private void bindViews(View contentView) {
        /** 创建订单部分 */
        departureDateItem = (CustomTextItemView) contentView.findViewById(R.id.depatureDateItem);
        gatherTimeItem = (CustomTextItemView) contentView.findViewById(R.id.gatherTimeItem);
        adultCountItem = (CustomTextItemView) contentView.findViewById(R.id.adultCountItem);
        childCountItem = (CustomTextItemView) contentView.findViewById(R.id.childCountItem);

        contactNameItem = (CustomEditItemView) contentView.findViewById(R.id.contactNameItem);
        mobileItem = (CustomEditItemView) contentView.findViewById(R.id.mobileItem);
        travelCardItem = (CustomEditItemView) contentView.findViewById(R.id.travelCardItem);
        remarkItem = (CustomEditItemView) contentView.findViewById(R.id.remarkItem);

        /** 订单结算 */
        productNameView = (TextView)contentView.findViewById(R.id.product_name_view);
        adultPriceView = (TextView)contentView.findViewById(R.id.adult_price_view);
        adultTotalView = (TextView)contentView.findViewById(R.id.adult_total_view);
        childTotalView = (TextView)contentView.findViewById(R.id.child_total_view);
        childPriceView = (TextView)contentView.findViewById(R.id.child_price_view);
        fareView = (TextView)contentView.findViewById(R.id.fare_view);
        fareTextView = (TextView)contentView.findViewById(R.id.fare_text_view);
        fareLayout = (RelativeLayout)contentView.findViewById(R.id.fare_layout);
        totalPriceView = (TextView)contentView.findViewById(R.id.total_price_view);

        // 提交订单
        submitButton = (Button)contentView.findViewById(R.id.btnSubMitOrder);

        // 设置title
        departureDateItem.titleView.setText("出行日期");
        gatherTimeItem.titleView.setText("集合时间");
        adultCountItem.titleView.setText("成人人数");
        childCountItem.titleView.setText("儿童人数");

        departureDateItem.rightTextView.setVisibility(View.INVISIBLE);
        gatherTimeItem.rightTextView.setVisibility(View.INVISIBLE);
        adultCountItem.rightTextView.setVisibility(View.INVISIBLE);
        childCountItem.rightTextView.setVisibility(View.INVISIBLE);

        // Only three rows get an arrow; the child-count row is left without one.
        departureDateItem.arrowView.setVisibility(View.VISIBLE);
        gatherTimeItem.arrowView.setVisibility(View.VISIBLE);
        adultCountItem.arrowView.setVisibility(View.VISIBLE);

        contactNameItem.markView.setVisibility(View.VISIBLE);
        mobileItem.markView.setVisibility(View.VISIBLE);
        travelCardItem.markView.setVisibility(View.VISIBLE);


        // 设置文字颜色
        departureDateItem.valueView.setTextColor(Color.parseColor("#0AC3BC"));
        gatherTimeItem.valueView.setTextColor(Color.parseColor("#0AC3BC"));
        adultCountItem.valueView.setTextColor(Color.parseColor("#0AC3BC"));
        childCountItem.valueView.setTextColor(Color.parseColor("#0AC3BC"));

        contactNameItem.labelView.setText("联系人　");
        mobileItem.labelView.setText("手机号码");
        travelCardItem.labelView.setText("朋游号　");

        // The travel card row is hidden, but it is still filled with a hint and still sent on
        // submit.
        travelCardItem.setVisibility(View.GONE);
        remarkItem.labelView.setText("备注　　");

        contactNameItem.inputView.setHintTextColor(Color.parseColor("#0AC3BC"));
        mobileItem.inputView.setHintTextColor(Color.parseColor("#0AC3BC"));
        travelCardItem.inputView.setHintTextColor(Color.parseColor("#0AC3BC"));
        remarkItem.inputView.setHintTextColor(Color.parseColor("#0AC3BC"));

        contactNameItem.inputView.setTextSize(14);
        mobileItem.inputView.setTextSize(14);
        travelCardItem.inputView.setTextSize(14);

        // Every input is disabled, so the user can see but not change the order. This is why
        // fillData puts values into hints and why the submit request reads from orderInfo instead
        // of the views.
        contactNameItem.inputView.setEnabled(false);
        mobileItem.inputView.setEnabled(false);
        travelCardItem.inputView.setEnabled(false);
        remarkItem.inputView.setEnabled(false);
    }

    /**
     * Expects data and data.trade to be non-null, because every line below reads from them.
     */
    private void fillData(OrderInfoBean.DatasEntity data){
        startDate = data.trade.startdate;
        startTime = data.trade.starttime;
        String adultNumber = String.valueOf(data.trade.adultnumber);
        String childNumber = String.valueOf(data.trade.childnumber);
        String linkMan = data.trade.linkman;
        String linkMobile = data.trade.linkmobile;
        String linkYYID = data.trade.linkyyid;
        String memo = data.trade.meno;


        productNameView.setText(String.valueOf(productName));
        adultPriceView.setText(String.valueOf("成人费用：￥" + data.trade.adultprice + "x" + data.trade.adultnumber));
        // The adult subtotal is price times count in BigDecimal, shown with two decimals. For
        // example, "128.5" x 2 shows "257.00". A price string that is not a number makes the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal aperMoney = new BigDecimal(data.trade.adultprice);
        BigDecimal numberMoney = new BigDecimal(data.trade.adultnumber);
        // getInstance uses the default locale, so the decimal separator shown follows the device
        // locale.
        DecimalFormat adultPerDecimal = (DecimalFormat) DecimalFormat.getInstance();
        adultPerDecimal.applyPattern("0.00");
        adultTotalView.setText(adultPerDecimal.format(aperMoney.multiply(numberMoney)));

        childPriceView.setText(String.valueOf("儿童费用：￥" + data.trade.childprice + "x" + data.trade.childnumber));
        // The child subtotal is worked out the same way as the adult one, e.g. "60" x 1 shows
        // "60.00".
        BigDecimal cperMoney = new BigDecimal(data.trade.childprice);
        BigDecimal cnumberMoney = new BigDecimal(data.trade.childnumber);
        DecimalFormat childPerDecimal = (DecimalFormat) DecimalFormat.getInstance();
        childPerDecimal.applyPattern("0.00");
        childTotalView.setText(childPerDecimal.format(cperMoney.multiply(cnumberMoney)));

        // The fee block appears only when fare is a non-empty whole number other than zero. For
        // example, "0" shows the no-fee text instead. A decimal fare such as "5.5" makes
        // Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(data.trade.fare) && Integer.valueOf(data.trade.fare) != 0) {
            fareLayout.setVisibility(View.VISIBLE);
            fareView.setVisibility(View.VISIBLE);
            fareView.setText(String.valueOf("￥" + data.trade.fare));
            fareTextView.setText(String.valueOf("手续费：￥" + data.trade.fare));
        } else {
            fareLayout.setVisibility(View.GONE);
            fareView.setVisibility(View.INVISIBLE);
            fareTextView.setText(String.valueOf("免收手续费"));
        }

        // The total is not rebuilt from the two subtotals and the fee; the server's totalmoney is
        // shown as it is.
        totalMoney = data.trade.totalmoney;
        totalPriceView.setText(totalMoney);

        departureDateItem.valueView.setText(startDate);
        gatherTimeItem.valueView.setText(startTime);
        adultCountItem.valueView.setText(adultNumber);
        // A child price that parses to zero, e.g. "0.00", hides the child price, the child
        // subtotal and the child-count row.
        if (Double.valueOf(data.trade.childprice) == 0.0) {
            childPriceView.setVisibility(View.GONE);
            childTotalView.setVisibility(View.GONE);
            childCountItem.setVisibility(View.GONE);
        } else {
            childCountItem.setVisibility(View.VISIBLE);
            childPriceView.setVisibility(View.VISIBLE);
            childTotalView.setVisibility(View.VISIBLE);
        }

        childCountItem.valueView.setText(childNumber);
        // The inputs are disabled, so the contact values are shown as hints instead of text.
        contactNameItem.inputView.setHint(linkMan);
        mobileItem.inputView.setHint(linkMobile);
        travelCardItem.inputView.setHint(linkYYID);

        // With no remark, a grey "无" hint is shown on one line. Otherwise the remark is shown as a
        // hint of at least four lines, starting at the top left, with typed input held to 120
        // characters.
        if (TextUtils.isEmpty(memo)) {
            remarkItem.inputView.setHint("无");
            remarkItem.inputView.setSingleLine(true);
            remarkItem.inputView.setHintTextColor(Color.parseColor("#a6a6a6"));
        } else {
            remarkItem.inputView.setHint(memo);
            remarkItem.inputView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            remarkItem.inputView.setMinLines(4);
            remarkItem.inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
            remarkItem.inputView.setGravity(Gravity.TOP | Gravity.LEFT);
            remarkItem.inputView.setSingleLine(false);
            remarkItem.inputView.setHorizontallyScrolling(false);
            mobileItem.inputView.setInputType(EditorInfo.TYPE_CLASS_PHONE);
        }
    }


    /** 事件绑定 */
    private void bindListeners() {
        submitButton.setOnClickListener(this);
    }

    @Override
    protected View getContentView() {
        // fillData runs straight after the views are bound, so orderInfo has to be set by
        // createRequest before this point.
        View contentView = View.inflate(this, R.layout.activity_confirm_order, null);
        bindViews(contentView);
        bindListeners();

        fillData(orderInfo);

        return contentView;
    }

    @Override
    protected List parseList(String result) {
        // Gives back one placeholder item whatever the reply is, so this screen's list never comes
        // back empty.
        List list = new ArrayList();
        list.add("数据");
        return list;
    }

    @Override
    protected RequestBuilder createRequest() {
        Intent intent = getIntent();
        productName = intent.getStringExtra("productname");
        // getExtras returns null when the intent has no extras, and then this line throws
        // NullPointerException.
        orderInfo = (OrderInfoBean.DatasEntity)intent.getExtras().getSerializable("orderinfo");

        // Returns an empty builder with no parameters; the data for this screen comes from the
        // intent, not from a request.
        return new RequestBuilder();
    }

    @Override
    protected void initViews() {
        headLayout.setTitleText("确认订单");
        headLayout.backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            /** 提交订单 */
            case R.id.btnSubMitOrder:
                // The user id is taken from preferences; if none is stored, an empty uid is sent.
                String uid = PrefsUtils.getString("userid", "");
                RequestBuilder builder = new RequestBuilder();

                // Every value sent comes from orderInfo, not from the views. Counts are turned
                // into strings, and the remark travels under the key "meno".
                builder.addParam("action", "user_trade_addtrade")
                        .addParam("uid", uid)
                        .addParam("pid", orderInfo.trade.pid)
                        .addParam("sellerid", orderInfo.trade.sellerid)
                        .addParam("startdate", orderInfo.trade.startdate)
                        .addParam("starttime", orderInfo.trade.starttime)
                        .addParam("adultprice", orderInfo.trade.adultprice)
                        .addParam("childprice", orderInfo.trade.childprice)
                        .addParam("adultnumber", String.valueOf(orderInfo.trade.adultnumber))
                        .addParam("childnumber", String.valueOf(orderInfo.trade.childnumber))
                        .addParam("linkman", orderInfo.trade.linkman)
                        .addParam("linkmobile", orderInfo.trade.linkmobile)
                        .addParam("meno", orderInfo.trade.meno)
                        .addParam("linkyyid", orderInfo.trade.linkyyid);

                builder.send(new OrderSubmitCallback(this));
                break;

            case R.id.headLayout:
                finish();
                break;
        }
    }
}
