/*
 * Shows one month of the calendar as a seven-column grid of days. The calendar must come from
 * setCalendar or from saved state before the view is set up. initViewsAndEvents reads the
 * arguments, builds a presenter that loads that month's days, and colours the selection and the
 * weekend labels with the passed theme colour. Loaded items reach showCalendarItems, which on the
 * first page also hands the checked date up to the activity.
 */
package com.tortetec.youyoujourney.calendar;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.CalendarItemBean;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class JourneyCalendarFragment extends BaseImplFragment implements CalendarItemsView {

    @Bind(R.id.tv_calendar_title)
    TextView tvCalendarTitle;
    @Bind(R.id.calendar_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_sunday)
    TextView mTvSunday;
    @Bind(R.id.tv_saturday)
    TextView mTvSaturday;
    /**
     * Page index in the pager; page 0 is the only page that can trigger a product reload.
     */
    private int position;
    private CalendarDayAdapter dayAdapter;
    private CalendarPresenter2 presenter;
    private Calendar calendar;
    JourneyCalendarActivity activity;
    private int themeColor;
    private String destCode;

    /**
     * Missing keys give 0 for the ints and null for destcode.
     */
    private void readArguments() {
        Bundle args = getArguments();
        themeColor = args.getInt("theme_color");
        position = args.getInt("position");
        destCode = args.getString("destcode");
    }

    private void initCalendarView() {
        presenter = new CalendarPresenter2();
        presenter.bindView(this);
        presenter.setProductId(destCode);
        // Calendar.MONTH is zero-based, so month index 2 shows as 3.
        tvCalendarTitle.setText(calendar.get(Calendar.YEAR) + "年" +
                (calendar.get(Calendar.MONTH) + 1) + "月");
        // Built without zero padding, so day 5 of month index 2 becomes year-3-5.
        String date =
                calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH)
                        + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        presenter.loadMonth(date, calendar);
    }

    public void setCalendar(java.util.Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a calendar already set by the host, and falls back to the saved one only when none
        // was set.
        if (savedInstanceState != null && calendar == null) {
            calendar = (Calendar) savedInstanceState.getSerializable("calendar");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated fragment can restore its month in onCreate.
        outState.putSerializable("calendar", calendar);
    }

    @Override
    public void showCalendarItems(List<CalendarItemBean> calendarItems) {
        // Only the first checked item is forwarded, only from page 0, and through
        // refreshIfFirstPage.
        if (position == 0) {
            Iterator<CalendarItemBean> iterator = calendarItems.iterator();
            while (iterator.hasNext()) {
                CalendarItemBean next = iterator.next();
                if (next.isChecked) {
                    activity.refreshIfFirstPage(next.date);
                    break;
                }
            }
        }
        dayAdapter.setItems(calendarItems);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        readArguments();
        FragmentActivity mActivity = getActivity();
        // activity stays null if the fragment sits in any other host.
        if (mActivity instanceof JourneyCalendarActivity) {
            activity = (JourneyCalendarActivity) mActivity;
        }
        initCalendarView();
        // Seven columns, one for each weekday.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7, GridLayoutManager.VERTICAL,
                false));
        dayAdapter = new CalendarDayAdapter(getContext());
        dayAdapter.setSelectedColor(themeColor);
        mTvSaturday.setTextColor(themeColor);
        mTvSunday.setTextColor(themeColor);
        mRecyclerView.setAdapter(dayAdapter);
        dayAdapter.setOnDateClickListener(new FragmentDateListener(this));
    }
}
