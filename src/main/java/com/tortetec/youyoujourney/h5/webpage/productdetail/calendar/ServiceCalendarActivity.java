/*
 * Hosts the service calendar as a ViewPager of month pages and turns a tap on a day into an order.
 * initViewsAndEvents wires the header's back icon, then creates the page adapter with arrow and
 * day callbacks, and only after that binds CalendarPresenter. parserData then calls back
 * setProductId and setMonths. A day tap sends a logged-out user to login and refuses a seller
 * booking their own product. Otherwise it opens the order web page for the chosen date and leaves
 * the calendar.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.user.UserH5OrderPageActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 服务日历
 */

public class ServiceCalendarActivity extends BaseImplPresenterActivity implements View.OnClickListener, IServiceCalendarView {
    @Bind(R.id.view_calendar_headlayout)
    PublicHeadLayout headLayout;
    @Bind(R.id.vp_service_calendar)
    ViewPager mViewPager;

    String mPid;
    /**
     * The seller's user id from the intent extras, compared with the logged-in id to block
     * self-booking.
     */
    String sellerid;

    private ServiceCalendarPageFragmentAdapter mAdapter;
    private CalendarPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_calendar;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getExtrasFromIntent(Bundle extras) {
        sellerid = extras.getString("sellerid");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle();
        initView();
        // The presenter must be bound after initView, because parserData calls setMonths, which
        // writes into mAdapter.
        doBindPresenter();
    }

    private void doBindPresenter() {
        mPresenter = new CalendarPresenter();
        mPresenter.bindView(this);
        mPresenter.parserData(getIntent().getExtras());
    }

    private void initTitle() {
        headLayout.leftIcon.setOnClickListener(this);
    }

    private void initView() {
        mAdapter = new ServiceCalendarPageFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mAdapter.setOnArrowClickListener(new mArrowClickListener());
        mAdapter.setOnClickElementCallback(new ServiceCalendarItemAdapter.OnClickElementCallback() {
            @Override
            public void onElementClick(String pdate) {
                String uid = SharedPrefs.getStringPref("userid","");
                if (TextUtils.isEmpty(uid)){
                    startActivity(new Intent(ServiceCalendarActivity.this, UserLoginActivity2.class));
                }else{
                    if(uid.equals(ServiceCalendarActivity.this.sellerid)){  //自己不能预约
                        showToast("本人不可预约");
                    }else{
                        // Without a product id from the price list, a tap on a day does nothing.
                        if(!TextUtils.isEmpty(mPid)) {
                            String url = "https://m.travelapp.example/Orders/Index/productOrder?pid=" + mPid + "&time_type=0&time_date=" + pdate + "&uid=" + getCurrentUserId() + "&client=android";
                            Intent intent = new Intent(ServiceCalendarActivity.this, UserH5OrderPageActivity.class);
                            intent.putExtra("title", "填写订单");
                            intent.putExtra("msgUrl", url);
                            startActivity(intent);
                            // Leaves the calendar once the order page has been started.
                            onBackPressed();
                        }
                    }
                }
            }
        });
    }

    public String getCurrentUserId() {
        return SharedPrefs.getStringPref(ServiceCalendarActivity.this, "userid", "");
    }

    /**
     * The arrows move the pager one page either way with smooth scrolling. The fragment hides the
     * arrow at each end of the pager.
     */
    private class mArrowClickListener implements ServiceCalendarFragment.ArrowClickListener {

        @Override
        public void onLeftClickListener(int position) {
            mViewPager.setCurrentItem(position - 1, true);
        }

        @Override
        public void onRightClickListener(int position) {
            mViewPager.setCurrentItem(position + 1, true);
        }
    }

    /**
     * Any touch that no child view consumes closes the screen. Returning true marks the event as
     * handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefticon:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void setMonths(Map<String, List<String>> mDayMap, ArrayList<String> mMonthList) {
        // An empty month list leaves the pager adapter untouched.
        if (mMonthList == null || mMonthList.isEmpty()) return;
        mAdapter.setData(mDayMap, mMonthList);
    }

    @Override
    public void setProductId(String pid) {
        mPid = pid;
    }
}
