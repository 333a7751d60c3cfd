/*
 * Shows a paged month calendar for one product and, when a date is chosen, checks the product's
 * status before opening the order page. Extras supply the audit, sale and end flags and the
 * seller, and the presenter loads the days and months, which showDays sorts and hands to the
 * pager. showAuditStatus starts a chain of numeric switches on stored strings that reaches
 * placeOrder only when every flag allows it. Tapping the back view, or any touch not consumed by a
 * child, closes the screen.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.h5.user.UserH5OrderPageActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class JourneyDetailCalendarActivity extends BaseImplPresenterActivity implements
        View.OnClickListener, DaysView {

    @Bind(R.id.v_pager)
    ViewPager mViewPager;
    @Bind(R.id.order_head_view)
    PublicHeadLayout headLayout;
    private int currentIndex;
    private CalendarPagerAdapter pagerAdapter;
    private OrderCalendarPresenter presenter;
    private OrderBean.DatasEntity order;
    private String productId;
    /**
     * Details of the picked date, read by position; placeOrder reads indexes 0 to 6.
     */
    ArrayList<String> availableDates;
    private String auditStatus;
    private String orderState;
    private String isEnd;
    private String sellerId;
    private int advanceDays;

    private void initPager() {
        pagerAdapter = new CalendarPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.setNavigationListener(new ActivityPageNavigator(this));
        pagerAdapter.setDateListener(new ActivityDateSelectListener(this));
    }

    /**
     * The checks run in order: audit flag 1 leads to the sale state, state 1 leads to the end
     * flag, and end flag 0 leads to placeOrder. Other listed values show a toast and unlisted
     * values do nothing. A non-numeric string makes Integer.valueOf throw.
     */
    final void showAuditStatus() {
        if (!TextUtils.isEmpty(auditStatus)) {
            int anInt = Integer.valueOf(auditStatus);
            switch (anInt) {
                case 0:
                    ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "审核中");
                    break;
                case 1:
                    showOrderState();
                    break;
                case 2:
                    ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "审核未通过");
                    break;
                case 3:
                    ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "已删除");
                    break;
                case 4:
                    ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "草稿");
                    break;
            }
        }
    }

    private void showOrderState() {
        if (!TextUtils.isEmpty(orderState)) {
            // State 2 means out of stock; state 1 moves on to the end check.
            switch (Integer.valueOf(orderState)) {
                case 1:
                    showEndState();
                    break;
                case 2:
                    ToastUtils.showBottomShortToast(AppUtils.getAppContext(),
                            AppUtils.getStringRes(R.string.this_product_no_stock));
                    break;
            }
        }
    }

    private void showEndState() {
        if (!TextUtils.isEmpty(isEnd)) {
            switch (Integer.valueOf(isEnd)) {
                case 0:
                    placeOrder();
                    break;
                case 1:
                    ToastUtils.showBottomShortToast(AppUtils.getAppContext(),
                            AppUtils.getStringRes(R.string.product_has_finished));
                    break;
            }
        }
    }

    private void placeOrder() {
        String userId = SharedPrefs.getStringPref("userid", "");
        // With no stored user id, the user is sent to login instead of ordering.
        if (TextUtils.isEmpty(userId)) {
            startActivity(new Intent(this, UserLoginActivity2.class));
        } else if (userId.equals(sellerId)) {
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "本人不可下单");
        } else {
            if (availableDates == null || availableDates.size() == 0)
                return;
            // Index 4 must be "1" and index 5 must not be 3 for the date to be orderable.
            boolean available = availableDates.get(4).equals(String.valueOf(1));
            if (available && Integer.valueOf(availableDates.get(5)) != 3 && !TextUtils.isEmpty(getLoginUserId())) {
                String date = availableDates.get(0);
                String time = availableDates.get(1);
                String adult_price = availableDates.get(2);
                String child_price = availableDates.get(3);
                String description = availableDates.get(6);
                // The count after the first colon is used as both the adult and the child maximum;
                // for example, "label:5" gives 5. Text without a colon would make split[1] throw.
                String[] split = description.split(":");
                String number = split[1];
                // The order page address is built from the product id in the order extra, the user
                // id, both prices, the date, the time and the count.
                String h5url = "https://m.travelapp.example/Orders/Index/productOrder?pid="
                        + order.prodinfo.pid + "&uid=" + getLoginUserId() +
                        "&client=android&adult_price=" + adult_price +
                        "&child_price=" + child_price + "&start_date=" + date +
                        "&start_time=" + time + "&max_adult_number=" + number +
                        "&max_child_number=" + number;
                Intent intent = new Intent(this, UserH5OrderPageActivity.class);
                intent.putExtra("title", "填写订单");
                intent.putExtra("msgUrl", h5url);
                startActivity(intent);
                // Closes this calendar so that going back from the order page skips it.
                onBackPressed();
            }
        }
    }

    private void bindHeadClick() {
        headLayout.backView.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new OrderCalendarPresenter();
        presenter.bindView(this);
        presenter.loadOrderData(getIntent());
    }

    public String getLoginUserId() {
        return SharedPrefs.getStringPref(this, "userid", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_v_pager_calendar;
    }

    /**
     * advanceday defaults to 0 when absent. The string extras are null then, which the status
     * checks treat as nothing to do.
     */
    @Override
    protected void getExtrasFromIntent(Bundle data) {
        order = (OrderBean.DatasEntity) data.getSerializable("orderdatas");
        productId = data.getString("pid");
        auditStatus = data.getString("flag");
        orderState = data.getString("state");
        isEnd = data.getString("isend");
        sellerId = data.getString("sellerid");
        advanceDays = data.getInt("advanceday");
    }

    @Override
    protected View getLoadingTargetView() {
        return mViewPager;
    }

    @Override
    protected void initViewsAndEvents() {
        bindHeadClick();
        initPager();
        initPresenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that the pager and header do not consume reaches here and closes the screen;
        // returning true marks it as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the header back view is registered, so any click here is a back press.
        onBackPressed();
    }

    @Override
    public void showDays(ArrayList<Day> allDays, List<String> months) {
        // The current time in seconds is turned into a year and month, used to find this month's
        // page.
        String data = String.valueOf(System.currentTimeMillis() / 1000);
        int[] ints = CommonUtils.parseYmdFromSeconds(data);
        String displayDate = ints[0] + "-" + ints[1];
        // The sort compares year and month as numbers. If no entry matches, currentIndex keeps its
        // previous value, which starts at 0.
        Collections.sort(months, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                String[] pa = a.split("-"), pb = b.split("-");
                int c = Integer.valueOf(pa[0]).compareTo(Integer.valueOf(pb[0]));
                return c != 0 ? c : Integer.valueOf(pa[1]).compareTo(Integer.valueOf(pb[1]));
            }
        });
        for (int i = 0; i < months.size(); i++) {
            String s = months.get(i);
            // If a month appears twice, the later index wins.
            if (s.equals(displayDate)) {
                currentIndex = i;
            }
        }
        mViewPager.setCurrentItem(currentIndex, true);
        pagerAdapter.setData(allDays, months);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with bindView in initPresenter.
        presenter.unBindView();
    }
}
