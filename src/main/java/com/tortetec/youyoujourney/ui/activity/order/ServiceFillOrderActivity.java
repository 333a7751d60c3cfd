/*
 * Collects the details of a service booking and passes them to ConfirmServiceOrderActivity. The
 * product and a preselected price index arrive by intent. initViewsAndEvents creates the
 * presenter, then fills the service info, the default start date and hour, and the contact fields.
 * Clicks go through onClick to the pickers, price selection and submitOrder. startDate, startTime,
 * selectedPriceIndex, endDate and endTime are shared state: updateEndDate derives the end from the
 * first three, and submitOrder packs all of them into the order parameters.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.SelectPersonCount;
import com.tortetec.youyoujourney.calendar.TimePickerDialog;
import com.tortetec.youyoujourney.calendar.SingleDatePickerDialog;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.domain.ParcelableMap;
import com.tortetec.youyoujourney.presenter.TradePresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseAppCompatActivity.ToastMode;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.order.OrderStatusView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.view.CustomEditItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.ServiceChosePriceItem;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ServiceFillOrderActivity extends BaseImplPresenterActivity implements View.OnClickListener, OrderStatusView {

    /**
     * ToolBar
     */
    @Bind(R.id.toolbar_service_fill_order) PublicHeadLayout toolbar;

    /**
     * 服务单
     */
    @Bind(R.id.iv_service_cover) ImageView ivServiceCover;
    @Bind(R.id.tv_service_name) TextView tvServiceName;
    @Bind(R.id.serv_price_1) ServiceChosePriceItem price1;
    @Bind(R.id.serv_price_2) ServiceChosePriceItem price2;
    @Bind(R.id.serv_price_3) ServiceChosePriceItem price3;

    /**
     * 服务时间
     */
    @Bind(R.id.tv_start_date) TextView tvStartDate;
    @Bind(R.id.tv_start_time) TextView tvStartTime;
    @Bind(R.id.tv_end_date) TextView tvEndDate;
    @Bind(R.id.tv_person_count) TextView tvPersonCount;

    /**
     * 联系人信息
     */
    @Bind(R.id.item_fill_contact_name) CustomEditItemView itemFillContactName;
    @Bind(R.id.item_fill_contact_phone) CustomEditItemView itemFillContactPhone;
    @Bind(R.id.item_fill_contact_note) CustomEditItemView itemFillContactNote;

    /**
     * 下单按钮
     */
    @Bind(R.id.btn_order_service) Button btnOrderService;


    /**
     * 服务项目
     */
    JourneyDetailBean.DatasEntity.ProdinfoEntity prodInfo;
    /**
     * Presenter
     */
    private TradePresenter presenter;
    /**
     * 选择的下标
     */
    private int selectedPriceIndex;

    @Override
    protected void getIntentForExtras(Intent intent) {
        // Every later prices.get(selectedPriceIndex) depends on this, so the "index" extra must be
        // below the product's price count; it defaults to 0.
        prodInfo = (JourneyDetailBean.DatasEntity.ProdinfoEntity) intent.getSerializableExtra("fill_order_data");
        selectedPriceIndex = intent.getIntExtra("index", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter must exist before initDateTime runs, because initContactFields prefills
        // the name and mobile from it.
        presenter = new TradePresenter();
        presenter.bindView(this);

        initToolbar();
        initDateTime();
        bindClickListeners();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_fill_order;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 选择价格
     */
    private void selectPrice(int index) {

        // The index is stored before updateEndDate so the end is computed from the newly chosen
        // price; an index outside 0 to 2 leaves every highlight unchanged.
        selectedPriceIndex = index;
        updateEndDate();
        switch (index) {
            case 0:
                price1.setSelected(true);
                price2.setSelected(false);
                price3.setSelected(false);
                break;
            case 1:
                price1.setSelected(false);
                price2.setSelected(true);
                price3.setSelected(false);
                break;
            case 2:
                price1.setSelected(false);
                price2.setSelected(false);
                price3.setSelected(true);
                break;
        }
    }

    private void bindClickListeners() {
        price1.setOnClickListener(this);
        price2.setOnClickListener(this);
        price3.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvPersonCount.setOnClickListener(this);
        btnOrderService.setOnClickListener(this);
    }

    /**
     * setPayButtonEnabled(false) uses this; unlike the start-date dialog, a new dialog is built on
     * every call.
     */
    private void showChangeDateDialog(String message) {
        LoadingDialog dialog = new LoadingDialog(this, 3);
        dialog.setTitle("");
        dialog.setMessage(message);
        dialog.setPositiveButton("换个日期").setPositiveListener(new ServiceFillOrderRetryListener(this));
        dialog.setNegativeButton("去沟通").setNegativeListener(new ServiceFillOrderChatListener(this));
        dialog.show();
    }

    private void initDateTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Zero-pads the current hour for the time picker's default, so hour 9 becomes "09" and 14
        // stays "14"; the minute default is always "00". These values only seed the picker and do
        // not set startTime.
        startHour = String.valueOf(hour < 10 ? "0" + hour : hour);
        startMinute = "00";

        // initServiceInfo calls selectPrice, which calls updateEndDate. startTime is still null at
        // this point, so no end is computed yet.
        initServiceInfo();
        initStartDate();
        initContactFields();
    }

    String startHour;
    String startMinute;

    private void initContactFields() {
        itemFillContactName.labelView.setText(R.string.contact_name);
        itemFillContactName.clearView.setVisibility(View.VISIBLE);
        itemFillContactPhone.labelView.setText(R.string.put_phone);
        itemFillContactPhone.clearView.setVisibility(View.VISIBLE);
        itemFillContactNote.labelView.setText(R.string.remark);

        itemFillContactName.editText.setHint(R.string.contact_tip);
        itemFillContactPhone.editText.setHint(R.string.cotactnum_tip);
        itemFillContactPhone.editText.setInputType(InputType.TYPE_CLASS_PHONE);
        itemFillContactNote.editText.setHint(R.string.remark_tip);
        itemFillContactNote.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Limits the note to 120 characters; it is multi-line and anchored top-left.
        itemFillContactNote.editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(120),
        });
        itemFillContactNote.editText.setGravity(Gravity.TOP | Gravity.LEFT);
        itemFillContactNote.editText.setSingleLine(false);
        itemFillContactNote.editText.setHorizontallyScrolling(false);
        itemFillContactNote.editText.setPadding(0, 0, AppUtils.dpToPx(10), 0);

        itemFillContactName.editText.setTextColor(Color.parseColor("#363636"));
        itemFillContactPhone.editText.setTextColor(Color.parseColor("#363636"));
        itemFillContactNote.editText.setTextColor(Color.parseColor("#363636"));

        itemFillContactName.editText.setHintTextColor(Color.parseColor("#a6a6a6"));
        itemFillContactPhone.editText.setHintTextColor(Color.parseColor("#a6a6a6"));
        itemFillContactNote.editText.setHintTextColor(Color.parseColor("#a6a6a6"));

        itemFillContactName.divider.setVisibility(View.VISIBLE);
        itemFillContactPhone.divider.setVisibility(View.VISIBLE);

        // The name and mobile are prefilled from the presenter's stored user and can still be
        // edited before submitting.
        itemFillContactName.editText.setText(presenter.getUserName());
        itemFillContactPhone.editText.setText(presenter.getMobile());
    }

    private void initStartDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1. The parts are not zero-padded, so the
        // seventh of March gives month 3 and day 7. updateEndDate later splits this string on "-"
        // and relies on the year-month-day order.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        startDate = year + "-" + month + "-" + day;
    }

    /**
     * startDate gets a default here; startTime stays null until a time is picked, and
     * updateEndDate waits for both.
     */
    String startDate;
    String startTime;


    private void initServiceInfo() {
        ImageLoader2.loadImage("https://img.tripsite.example/Data/attachment/user" + prodInfo.mainphoto, ivServiceCover);
        selectPrice(selectedPriceIndex);
        tvServiceName.setText(prodInfo.productname);
        JourneyDetailBean.DatasEntity.ProdinfoEntity.PriceEntity priceEntity = null;
        // Fills one price item per entry. price2 and price3 are made visible only for two or three
        // entries; any other count leaves every item unfilled.
        switch (prodInfo.prices.size()) {
            case 1:
                priceEntity = prodInfo.prices.get(0);
                price1.setPrice(priceEntity.price);
                price1.setDuration(priceEntity.duration, priceEntity.unit);
                break;
            case 2:
                price2.setVisibility(View.VISIBLE);
                priceEntity = prodInfo.prices.get(0);
                price1.setPrice(priceEntity.price);
                price1.setDuration(priceEntity.duration, priceEntity.unit);

                priceEntity = prodInfo.prices.get(1);
                price2.setPrice(priceEntity.price);
                price2.setDuration(priceEntity.duration, priceEntity.unit);
                break;
            case 3:
                price2.setVisibility(View.VISIBLE);
                price3.setVisibility(View.VISIBLE);
                priceEntity = prodInfo.prices.get(0);
                price1.setPrice(priceEntity.price);
                price1.setDuration(priceEntity.duration, priceEntity.unit);

                priceEntity = prodInfo.prices.get(1);
                price2.setPrice(priceEntity.price);
                price2.setDuration(priceEntity.duration, priceEntity.unit);

                priceEntity = prodInfo.prices.get(2);
                price3.setPrice(priceEntity.price);
                price3.setDuration(priceEntity.duration, priceEntity.unit);
                break;
        }

        if (priceEntity != null && priceEntity.unit != null && priceEntity.unit.equals("2")) {
        }
    }

    private void initToolbar() {
        toolbar.leftIcon.setOnClickListener(new ServiceFillOrderBackListener(this));
    }

    private SingleDatePickerDialog dateDialog;

    /**
     * 选择日期
     */
    final void showStartDateDialog() {
        // The dialog is created once and seeded with startDate only then; later calls reuse it as
        // it is.
        if (dateDialog == null) {
            dateDialog = new SingleDatePickerDialog(this, new ServiceFillOrderDateListener(this)).setDate(startDate);
        }
        dateDialog.show();
    }

    /**
     * 设置结束时间
     */
    final void updateEndDate() {
        // Does nothing until both a start date and time exist. A past start shows a toast and
        // clears the shown end date; a start under two hours away warns but still
        // computes the end.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(startTime)) {
            if (!CommonUtils.isFutureTime(startDate + " " + startTime)) {
                showToast(ToastMode.LONG, "亲，不能往前穿越哦~");
                tvEndDate.setText("结束时间(预计)：");
            } else {
                if (!CommonUtils.isFutureOverTwoHours(startDate + " " + startTime)) {
                    showMessageDialog("亲，时间太紧了，往后一点吧~");
                }

                JourneyDetailBean.DatasEntity.ProdinfoEntity.PriceEntity priceEntity = prodInfo.prices.get(selectedPriceIndex);
                String endDate;
                if ("1".equals(priceEntity.unit)) {
                    // Unit "1" means duration is in hours: "3" gives 3*60*60*1000 = 10,800,000 ms
                    // added to the start. The product is computed in int arithmetic, so durations
                    // up to 596 hours fit.
                    long duration = CommonUtils.parseIntSafe(priceEntity.duration) * 60 * 60 * 1000;
                    endDate = CommonUtils.addToDateTime(startDate + " " + startTime, duration);
                } else {
                    // Otherwise duration counts days inclusively, so the end day is the start day
                    // + duration - 1 and a duration of 1 ends on the start day. Calendar is
                    // lenient by default: day 31 with duration 2 sets day 32, which normalizes to
                    // the 1st of the next month.
                    String[] date = startDate.split("-");
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, Integer.valueOf(date[0]));
                    calendar.set(Calendar.MONTH, Integer.valueOf(date[1]) - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(date[2]) + (CommonUtils.parseIntSafe(priceEntity.duration) - 1));

                    endDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                }
                tvEndDate.setText("结束时间(预计)：" + endDate);
                if ("1".equals(priceEntity.unit)) {
                    // This relies on addToDateTime returning the date and the time separated by a
                    // single space; split[1] is the time.
                    String[] split = endDate.split(" ");
                    this.endDate = split[0];       //结束日期
                    this.endTime = split[1];      //结束时间
                } else {
                    this.endDate = endDate;       //结束日期
                    // Day-based prices end on the last day at the fixed time "23:50".
                    this.endTime = "23:50";      //结束时间
                }
            }
        }
    }

    /**
     * Both stay null until updateEndDate succeeds; submitOrder sends them as they are.
     */
    private String endTime;     //结束时间
    private String endDate;     //结束日期

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_date:
                showStartDateDialog();
                break;
            case R.id.tv_start_time:
                // The time picker opens at the default hour and minute from initDateTime.
                new TimePickerDialog(this, new ServiceFillOrderDateTimeListener(this))
                        .setHour(CommonUtils.parseIntSafe(startHour))
                        .setMinute(CommonUtils.parseIntSafe(startMinute)).show();
                break;
            case R.id.tv_person_count:
                Intent intent = new Intent(this, SelectPersonCount.class);
                // The picker opens at position 0 when no count has been chosen yet, and otherwise
                // at the current number; Integer.valueOf needs the text to be numeric whenever it
                // is neither empty nor the placeholder.
                if (TextUtils.isEmpty(tvPersonCount.getText().toString()) ||
                        getResources().getString(R.string.fill_service_order_select_people_tip).equals(tvPersonCount.getText().toString())) {
                    intent.putExtra("position", 0);
                } else {
                    intent.putExtra("position", Integer.valueOf(tvPersonCount.getText().toString()));
                }
                intent.putExtra("max", CommonUtils.parseIntSafe(prodInfo.numberset));
                // Request code 6 is matched in onActivityResult to read back the chosen count.
                startActivityForResult(intent, 6);
                break;
            case R.id.serv_price_1:
                selectPrice(0);
                break;
            case R.id.serv_price_2:
                selectPrice(1);
                break;
            case R.id.serv_price_3:
                selectPrice(2);
                break;
            case R.id.btn_order_service:
                submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 校验填写内容并进入确认订单页
     */
    private boolean submitOrder() {
        // Returns false at the first failed check, after telling the user why; onClick ignores the
        // result. The bare end label means updateEndDate rejected the start or has not run yet, so
        // this check comes first.
        if ("结束时间(预计)：".equals(tvEndDate.getText().toString())) {
            showToast("亲，您的时间选择可能有误哦！");
            return false;
        } else if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
            showToast("请选择开始日期");
            return false;
        } else if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            showToast("请选择开始时间");
            return false;
        }

        String personCount = tvPersonCount.getText().toString();
        // An unchosen count is replaced with 1 and the submit stops, so the user taps again to
        // continue with one traveller.
        if (getString(R.string.fill_service_order_select_people_tip).equals(personCount)) {
            showMessageDialog("您未选择出行人数，系统将默认出行人数为1人");
            tvPersonCount.setText("1");
            return false;
        }

        String linkMan = itemFillContactName.editText.getText().toString();
        if (TextUtils.isEmpty(linkMan)) {
            showToast("请填写联系人姓名");
            return false;
        }

        String linkMobile = itemFillContactPhone.editText.getText().toString();
        if (TextUtils.isEmpty(linkMobile)) {
            showToast("请填写联系人手机号码");
            return false;
        }

        String meno = itemFillContactNote.editText.getText().toString();
        // An empty note is sent as "无" rather than left blank.
        if (TextUtils.isEmpty(meno)) {
            meno = "无";
        }

        // Price, duration and unit come from the selected price, the same one updateEndDate used
        // for the end.
        JourneyDetailBean.DatasEntity.ProdinfoEntity.PriceEntity priceEntity = prodInfo.prices.get(selectedPriceIndex);

        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", presenter.getUserId());    // 下单用户ID
        params.put("pid", prodInfo.pid);     // 服务项目ID
        params.put("sellerid", prodInfo.uid);     // 主人用户ID
        params.put("type", prodInfo.type);    // 服务类型
        params.put("startdate", startDate);  // 开始日期
        params.put("starttime", startTime);    // 开始时间
        params.put("enddate", endDate);   // 结束日期
        params.put("endtime", endTime); // 结束时间
        params.put("adultprice", priceEntity.price);    // 成人价格
        params.put("duration", priceEntity.duration);    // 服务时长
        params.put("unit", priceEntity.unit);      // 价格单位
        params.put("adultnumber", personCount);    // 成人数量
        params.put("linkman", linkMan);     // 联系人姓名
        params.put("linkmobile", linkMobile);    // 联系人手机号码
        params.put("meno", meno);      // 特殊要求

        Intent intent = new Intent(this, ConfirmServiceOrderActivity.class);
        // The parameters travel wrapped in ParcelableMap under "data"; the name and photo are
        // passed separately for display.
        ParcelableMap map = new ParcelableMap();
        map.map = params;
        intent.putExtra("data", map);
        intent.putExtra("serviceName", prodInfo.productname);
        intent.putExtra("mainPhoto", prodInfo.mainphoto);
        nextWithIntent(intent);

        return true;
    }

    /**
     * Clears the shown start date and time and restores the bare end label, so submitOrder blocks
     * until a new start is shown. The startDate and startTime fields keep their values.
     */
    private void resetDates() {
        tvStartDate.setText("");
        tvStartTime.setText("");
        tvEndDate.setText("结束时间(预计)：");
    }

    /**
     * 检查是否可预订
     */
    final void checkOrderAvailability() {
        // The request uses the product-level duration and the first price's unit, whichever price
        // is selected.
        presenter.checkDayFreeBooking(presenter.getUserId(), prodInfo.uid, prodInfo.pid, startDate, prodInfo.duration, prodInfo.prices.get(0).unit);
    }

    private LoadingDialog loadingDialog;

    @Override
    public void refreshOrder() {
        // loadingDialog is assigned only here, so setRefreshing must follow a refreshOrder call.
        loadingDialog = DialogUtils.showCountdownDialog(this, "正在提交订单");
        loadingDialog.show();
    }

    public void showMessageDialog(String message) {
        LoadingDialog dialog = new LoadingDialog(this, 3);
        dialog.setTitle("");
        dialog.setMessage(message);
        // The dialog has a single button and cannot be cancelled; it closes only through its
        // listeners.
        dialog.setNegativeButton("知道了").cancelable(false)
                .setNegativeListener(new ServiceFillOrderCancelListener(this))
                .setPositiveListener(new ServiceFillOrderDismissListener(this));
        dialog.show();
    }


    @Override
    public void setRefreshing(boolean b) {
        // b false means the request failed: the dialog is dismissed and the network error toast is
        // shown.
        loadingDialog.dismiss();
        if (!b) {
            showToast(R.string.net_error_toast);
        }
    }

    @Override
    public void setPayButtonEnabled(boolean enable) {
        // true recomputes the end. false tells the user that the host named in localpp may be busy
        // on startDate and clears the chosen dates.
        if (enable) {
            updateEndDate();
        } else {
            showChangeDateDialog("“" + prodInfo.localpp.username + "”在" + startDate + "号可能比较忙，你可事先与TA沟通");
            resetDates();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no data is ignored.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 6:
                String max = data.getStringExtra("person");
                // An empty "person" extra keeps the current count.
                if (!TextUtils.isEmpty(max)) {
                    tvPersonCount.setText(max);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's view binding before the base class's teardown.
        presenter.unBindView();
        super.onDestroy();
    }
}
