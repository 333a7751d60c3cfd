/*
 * Collects one order for a product (travel date, gather time, adult and child counts, contact
 * name, mobile, an optional id and a remark), builds a trade bean from it and opens
 * ConfirmOrderActivity. createRequest reads the stored user fields and the intent's product,
 * seller and calendar extras into fields. bindViews fills the form from those fields, so they must
 * be set before getContentView runs, or the form is left unbound. Three pickers report back
 * through onActivityResult and overwrite the shown values. On submit, collectOrderForm validates
 * and orders the form text, and onClick prices it with the calendar's adult and child prices.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.NomalBaseActivity;
import com.tortetec.youyoujourney.calendar.FillOrderCalendarActivity;
import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.domain.OrderInfoBean;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.CustomEditItemView;
import com.tortetec.youyoujourney.view.CustomTextItemView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FillOrderActivity extends NomalBaseActivity implements View.OnClickListener {
    private CustomTextItemView dateView;
    private CustomTextItemView gatherTimeView;
    private CustomTextItemView adultCountView;
    private CustomTextItemView childCountView;
    private TextView childPriceLabel;
    private CustomEditItemView contactView;
    private CustomEditItemView phoneView;
    private CustomEditItemView companionView;
    private CustomEditItemView remarkView;
    private Button submitButton;
    private String productId;
    private String sellerId;
    /**
     * Holds the calendar picker's result as [date, gather time, adult price, child price], from
     * the intent at first and from request code 1 later. Indices 2 and 3 are the unit prices that
     * submit multiplies by the head counts.
     */
    private ArrayList<String> calendarDates;
    /**
     * Product data passed in as "orderbean" and forwarded unchanged to the calendar picker as
     * "orderdatas". Without it, or without its prodinfo or a non-empty pricelist, bindViews
     * returns early and every view field stays null.
     */
    private OrderBean.DatasEntity orderBean;
    /**
     * Read with getInt, so a missing extra gives 0. The calendar result also falls back to 0 when
     * it lacks the key.
     */
    private int advanceDays;
    private String flag;
    private String state;
    private String isEnd;
    private String productName;
    private List<OrderBean.DatasEntity.PricelistEntity> priceList;
    private TextView adultPriceView;
    private TextView childPriceView;
    /**
     * The four user fields come from preferences in createRequest and are "" when unset. Only
     * non-empty ones prefill the contact, phone and id inputs.
     */
    private String userName;
    private String userMobile;
    private String userId;
    private String userYyId;

    @Override
    protected View getContentView() {
        // bindViews must come before bindClickListeners, because the latter wires nothing while
        // any looked-up view is still null.
        View view = View.inflate(this, R.layout.activity_fill_order, null);
        bindViews(view);
        bindClickListeners();
        return view;
    }

    /**
     * Ignores the json and always returns a list holding one placeholder string, so the result is
     * never null or empty.
     */
    @Override
    protected List parseList(String json) {
        //伪请求数据所用到的方法
        List data = new ArrayList();
        data.add("数据");
        return data;
    }

    @Override
    protected RequestBuilder createRequest() {
        userName = PrefsUtils.getString("user_username", "");//用户名
        userMobile = PrefsUtils.getString("user_mobile", "");//手机号
        userYyId = PrefsUtils.getString("user_yyid", "");
        userId = PrefsUtils.getString("userid", "");
        Intent intent = getIntent();
        calendarDates = intent.getStringArrayListExtra("calendar");
        Bundle bundle = intent.getExtras();
        orderBean = (OrderBean.DatasEntity) bundle.getSerializable("orderbean");
        productId = bundle.getString("pid");
        sellerId = bundle.getString("sellerid");
        advanceDays = bundle.getInt("advanceday");
        flag = bundle.getString("flag");
        state = bundle.getString("state");
        isEnd = bundle.getString("isend");
        return new RequestBuilder();
    }

    @Override
    protected void initViews() {
        headLayout.setTitle("订单填写");
        headLayout.backButton.setOnClickListener(this);
    }

    private void bindViews(View view) {
        if (orderBean == null) {
            return;
        }
        OrderBean.DatasEntity.ProdinfoEntity prodInfo = orderBean.prodinfo;
        priceList = orderBean.pricelist;
        // This return leaves all the form views unbound, which also makes bindClickListeners skip
        // its wiring.
        if (prodInfo == null || priceList == null || priceList.size() <= 0) {
            return;
        }
        TextView productNameView = (TextView) view.findViewById(R.id.fill_order_name_view);
        productName = prodInfo.productname;
        productNameView.setText(productName);
        adultPriceView = (TextView) view.findViewById(R.id.fill_order_adult_price_view);
        childPriceView = (TextView) view.findViewById(R.id.fill_order_child_price_view);
        childPriceLabel = (TextView) view.findViewById(R.id.fill_order_child_price_label);
        // Minimum prices are shown first, and a calendar choice replaces them with calendarDates
        // indices 2 and 3.
        adultPriceView.setText(prodInfo.minprice);
        childPriceView.setText(prodInfo.minchildprice);
        dateView = (CustomTextItemView) view.findViewById(R.id.fill_order_date_view);
        gatherTimeView = (CustomTextItemView) view.findViewById(R.id.fill_order_gather_time_view);
        adultCountView = (CustomTextItemView) view.findViewById(R.id.fill_order_adult_count_view);
        childCountView = (CustomTextItemView) view.findViewById(R.id.fill_order_child_count_view);
        contactView = (CustomEditItemView) view.findViewById(R.id.fill_order_contact_view);
        phoneView = (CustomEditItemView) view.findViewById(R.id.fill_order_phone_view);
        companionView = (CustomEditItemView) view.findViewById(R.id.fill_order_companion_view);
        remarkView = (CustomEditItemView) view.findViewById(R.id.fill_order_remark_view);
        submitButton = (Button) view.findViewById(R.id.fill_order_button);
        dateView.titleView.setText("选择日期");
        gatherTimeView.titleView.setText("集合时间");
        adultCountView.titleView.setText("成人人数");
        childCountView.titleView.setText("儿童人数");
        //设置用户填写信息
        contactView.labelView.setText("联系人　");
        contactView.requiredView.setVisibility(View.VISIBLE);
        phoneView.labelView.setText("手机号码");
        phoneView.requiredView.setVisibility(View.VISIBLE);
        // The companion field is hidden and cannot be edited, so its value can only come from the
        // stored user_yyid. It is optional: collectOrderForm accepts the form when it is empty.
        companionView.setVisibility(View.GONE);
        companionView.labelView.setText("朋游号　");
        companionView.inputView.setEnabled(false);
        remarkView.labelView.setText("备注　　");
        //判断用户信息是否存在，如果存在则加载
        if (!TextUtils.isEmpty(userName)) {
            contactView.inputView.setText(userName);
        }
        if (!TextUtils.isEmpty(userMobile)) {
            phoneView.inputView.setText(userMobile);
        }
        if (!TextUtils.isEmpty(userYyId)) {
            companionView.inputView.setText(userYyId);
        }
        contactView.inputView.setHint("请填写联系人姓名");
        phoneView.inputView.setHint("请填写联系人手机号码");
        companionView.inputView.setHint("请选填写朋游号");
        remarkView.inputView.setHint("亲，其他需求请写在这里");
        //设置备注内容显示
        remarkView.inputView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        remarkView.inputView.setMinLines(2);
        remarkView.inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
        remarkView.inputView.setGravity(Gravity.LEFT | Gravity.TOP);
        remarkView.inputView.setSingleLine(false);
        remarkView.inputView.setHorizontallyScrolling(false);
        //设置联系人手机号码为数字键盘
        phoneView.inputView.setInputType(InputType.TYPE_CLASS_PHONE);
        //设置日期，集合时间，成人人数，儿童人数的默认值和颜色
        //请选择出行日期
        dateView.valueView.setText("请选择出行日期");
        //无集合时间
        gatherTimeView.valueView.setText("");
        adultCountView.valueView.setText("请选择成人人数");
        childCountView.valueView.setText("请选择儿童人数");
        //设置默认颜色
        int defaultColor = Color.parseColor("#a6a6a6");
        dateView.valueView.setTextColor(defaultColor);
        gatherTimeView.valueView.setTextColor(defaultColor);
        adultCountView.valueView.setTextColor(defaultColor);
        childCountView.valueView.setTextColor(defaultColor);
        //设置默认的内容颜色，用户输入内容颜色设置方法
        int contentDefaultColor = Color.parseColor("#363636");
        contactView.inputView.setTextColor(contentDefaultColor);
        phoneView.inputView.setTextColor(contentDefaultColor);
        companionView.inputView.setTextColor(contentDefaultColor);
        remarkView.inputView.setTextColor(contentDefaultColor);
        //设置提示信息颜色
        int hintColor = Color.parseColor("#a6a6a6");
        contactView.inputView.setHintTextColor(hintColor);
        phoneView.inputView.setHintTextColor(hintColor);
        companionView.inputView.setHintTextColor(hintColor);
        remarkView.inputView.setHintTextColor(hintColor);
        dateView.arrowView.setVisibility(View.VISIBLE);
        gatherTimeView.arrowView.setVisibility(View.VISIBLE);
        adultCountView.arrowView.setVisibility(View.VISIBLE);
        contactView.dividerView.setVisibility(View.VISIBLE);
        phoneView.dividerView.setVisibility(View.VISIBLE);
        companionView.dividerView.setVisibility(View.VISIBLE);
        gatherTimeView.dividerView.setVisibility(View.GONE);
        // The child section is hidden when the minimum child price is empty or parses to zero (for
        // example "0.00"). The child count then keeps its placeholder, and collectOrderForm turns
        // that into "0" children.
        if (TextUtils.isEmpty(orderBean.prodinfo.minchildprice) || Double.valueOf(orderBean.prodinfo.minchildprice) == 0) {
            childPriceView.setVisibility(View.GONE);
            childPriceLabel.setVisibility(View.GONE);
            childCountView.setVisibility(View.GONE);
        } else {
            childPriceView.setVisibility(View.VISIBLE);
            childPriceLabel.setVisibility(View.VISIBLE);
            childCountView.setVisibility(View.VISIBLE);
        }
        // A date already chosen before this screen opened is shown straight away, with the same
        // four-slot layout that request code 1 uses.
        if (calendarDates != null && calendarDates.size() > 0) {
            dateView.valueView.setText(calendarDates.get(0));
            dateView.valueView.setTextColor(contentDefaultColor);
            gatherTimeView.valueView.setText(calendarDates.get(1));
            gatherTimeView.valueView.setTextColor(contentDefaultColor);
            adultPriceView.setText(calendarDates.get(2));
            childPriceView.setText(calendarDates.get(3));
        }

    }

    /**
     * The gather time row is checked but gets no listener, because its value is set only from the
     * calendar's index 1.
     */
    private void bindClickListeners() {
        if (dateView == null || gatherTimeView == null || adultCountView == null || childCountView == null || submitButton == null) {
            return;
        }
        dateView.setOnClickListener(this);
        adultCountView.setOnClickListener(this);
        childCountView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no intent leaves the form and every trip field unchanged.
        if (data != null) {
            switch (requestCode) {
                // Calendar result: all trip fields are replaced from the result under the keys
                // that onClick sent, so the next calendar launch and submit use the new values.
                case 1:
                    calendarDates = data.getStringArrayListExtra("calendar");
                    productId = data.getStringExtra("pid");
                    sellerId = data.getStringExtra("sellerid");
                    advanceDays = data.getIntExtra("advanceday", 0);
                    flag = data.getStringExtra("flag");
                    state = data.getStringExtra("state");
                    isEnd = data.getStringExtra("isend");
                    if (calendarDates != null && calendarDates.size() > 0) {
                        dateView.valueView.setText(calendarDates.get(0));
                        dateView.valueView.setTextColor(Color.parseColor("#363636"));
                        gatherTimeView.valueView.setText(calendarDates.get(1));
                        gatherTimeView.valueView.setTextColor(Color.parseColor("#363636"));
                        adultPriceView.setText(calendarDates.get(2));
                        childPriceView.setText(calendarDates.get(3));
                    }
                    break;
                // Adult picker result. An empty "person" value keeps the previous count.
                case 3:
                    String personCount = data.getStringExtra("person");
                    if (!TextUtils.isEmpty(personCount)) {
                        adultCountView.valueView.setText(personCount);
                        adultCountView.valueView.setTextColor(Color.parseColor("#363636"));
                    }
                    break;
                // Child picker result. An empty "child" value keeps the previous count.
                case 4:
                    String childCount = data.getStringExtra("child");
                    if (!TextUtils.isEmpty(childCount)) {
                        childCountView.valueView.setText(childCount);
                        childCountView.valueView.setTextColor(Color.parseColor("#363636"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.public_head_back:
                finish();
                break;
            case R.id.fill_order_date_view:
                // The trip fields are sent under "pid", "sellerid", "advanceday", "flag", "state"
                // and "isend", the same keys onActivityResult reads back for request code 1.
                intent = new Intent(this, FillOrderCalendarActivity.class);
                bundle = new Bundle();
                bundle.putBoolean("isFromOrder", true);
                bundle.putSerializable("orderdatas", orderBean);
                bundle.putInt("advanceday", advanceDays);
                bundle.putString("pid", productId);
                bundle.putString("sellerid", sellerId);
                bundle.putString("flag", flag);
                bundle.putString("state", state);
                bundle.putString("isend", isEnd);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.fill_order_adult_count_view:
                intent = new Intent(this, SelectPersonCount.class);
                TextView adult = adultCountView.valueView;
                // The picker starts at 0 while the placeholder shows, and otherwise at the current
                // count. For example, a shown "3" opens it at position 3.
                if (TextUtils.isEmpty(adult.getText().toString()) || "请选择成人人数".equals(adult.getText().toString())) {
                    intent.putExtra("position", 0);
                } else {
                    intent.putExtra("position", Integer.valueOf(adult.getText().toString()));
                }
                startActivityForResult(intent, 3);
                break;
            case R.id.fill_order_child_count_view:
                intent = new Intent(this, SelectChildCount.class);
                TextView child = childCountView.valueView;
                if (TextUtils.isEmpty(child.getText().toString()) || "请选择儿童人数".equals(child.getText().toString())) {
                    intent.putExtra("position", 0);
                } else {
                    intent.putExtra("position", Integer.valueOf(child.getText().toString()));
                }
                startActivityForResult(intent, 4);
                break;
            case R.id.fill_order_button:
                //跳转到 ConfirmOrderActivity
                ArrayList<String> datas = collectOrderForm();
                // Submit goes ahead only with a valid form, a non-empty product id, a non-null
                // calendar list and a non-null seller id. Otherwise nothing happens beyond any
                // toast from collectOrderForm.
                if (datas != null && !TextUtils.isEmpty(productId) &&
                        this.calendarDates != null && sellerId != null) {
                    OrderInfoBean.DatasEntity datasEntity = new OrderInfoBean.DatasEntity();
                    OrderInfoBean.DatasEntity.TradeEntity entity = new OrderInfoBean.DatasEntity.TradeEntity();
                    datasEntity.trade = entity;
                    entity.adultnumber = Integer.valueOf(datas.get(2));
                    entity.adultprice = calendarDates.get(2);
                    entity.childnumber = Integer.valueOf(datas.get(3));
                    entity.childprice = calendarDates.get(3);
                    // The fare is fixed at "0" and is not added to the total below.
                    entity.fare = "0";
                    entity.linkman = datas.get(4);
                    entity.linkmobile = datas.get(5);
                    entity.linkyyid = datas.get(6);
                    entity.meno = datas.get(7);
                    entity.pid = productId;
                    entity.sellerid = sellerId;
                    entity.startdate = datas.get(0);
                    entity.starttime = datas.get(1);
                    // BigDecimal built from the price strings keeps their decimal digits exactly,
                    // without binary rounding.
                    BigDecimal adultPrice = new BigDecimal(calendarDates.get(2));
                    BigDecimal adultNumber = new BigDecimal(datas.get(2));
                    BigDecimal childNumber = new BigDecimal(datas.get(3));
                    BigDecimal childPrice = new BigDecimal(calendarDates.get(3));
                    // US symbols keep a decimal point whatever the device locale, since the total
                    // goes on as a plain number in the order's trade bean. The default rounding is
                    // half-even, so a total of 0.125 prints as "0.12".
                    DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
                    format.applyPattern("0.00");
                    // Example: 2 adults at "100.5" and 1 child at "50" gives 2×100.5 + 1×50 =
                    // 251.0, which is formatted as "251.00".
                    BigDecimal totalmoney = adultNumber.multiply(adultPrice).add(childNumber.multiply(childPrice));
                    String totalFormat = format.format(totalmoney);
                    entity.totalmoney = String.valueOf(totalFormat);
                    intent = new Intent(this, ConfirmOrderActivity.class);
                    intent.putExtra("productname", productName);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("orderinfo", datasEntity);
                    intent.putExtras(bundle2);
                    // The order screen is opened without a result request, so this form keeps its
                    // values if the user comes back.
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Returns null after a toast when the date, gather time, adult count, name or mobile is
     * missing. Child count, id and remark are optional. The order of the list is what onClick
     * indexes by.
     */
    private ArrayList<String> collectOrderForm() {
        String dateText = dateView.valueView.getText().toString();
        String timeText = gatherTimeView.valueView.getText().toString();
        String adultText = adultCountView.valueView.getText().toString();
        String childText = childCountView.valueView.getText().toString();
        String nameText = contactView.inputView.getText().toString();
        String mobileText = phoneView.inputView.getText().toString();
        String yyidText = companionView.inputView.getText().toString();
        String remarkText = remarkView.inputView.getText().toString();
        // The date and adult count are checked against their exact placeholder strings, while the
        // gather time counts as missing only when it is "".
        if (dateText.equals("请选择出行日期") || timeText.equals("") || adultText.equals("请选择成人人数") || TextUtils.isEmpty(nameText) || TextUtils.isEmpty(mobileText)) {
            ToastUtils.show(this, "信息填写不完善");
            return null;
        }
        // An unpicked or hidden child count becomes "0", so the Integer.valueOf and BigDecimal
        // calls in onClick get a number.
        if (childText.equals("请选择儿童人数")) {
            childText = "0";
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(dateText);
        arrayList.add(timeText);
        arrayList.add(adultText);
        arrayList.add(childText);
        arrayList.add(nameText);
        arrayList.add(mobileText);
        arrayList.add(yyidText);
        arrayList.add(remarkText);
        return arrayList;
    }

}
