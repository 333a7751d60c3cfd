/*
 * Shows one month of days in a seven-column grid, with a year-month header and left and right
 * arrow images. The host calls setCalendar and setDays, and optionally setPositionBounds,
 * setItemClickListener and setMonthChangeListener, before initViewsAndEvents runs. That method
 * reads the calendar, the bounds and the listener once and builds the adapter from the days list
 * it holds at that moment. Both arrows get click listeners that receive this fragment, and
 * minPosition and monthChangeListener are left package-visible.
 */
package com.tortetec.youyoujourney.calendar;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class JourneyDetailCalendarFragment extends BaseImplFragment {

    @Bind(R.id.tv_year_month)
    TextView mTvYearMonth;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ArrayList<Day> days = new ArrayList<>();
    private Calendar calendar;
    private CalendarDayAdapter2 adapter;
    /**
     * Package-visible, unlike maxPosition. The two bounds together decide which arrows
     * updateArrows hides.
     */
    int minPosition;
    private int maxPosition;
    /**
     * Stored by setMonthChangeListener and package-visible, so the arrow listeners in the same
     * package can reach it.
     */
    PageNavigator monthChangeListener;
    private DateSelectListener itemClickListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_calendar;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        // This runs here because it needs the bound image views, and the bounds must already be
        // set by setPositionBounds.
        updateArrows();
        // Calendar.MONTH is 0-based, so month index 2 shows as 3. If setCalendar was never called,
        // calendar is null and this line throws.
        String prefix = String.valueOf(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1)
                + "月");
        mTvYearMonth.setText(prefix);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 7, GridLayoutManager.VERTICAL, false));
        // The adapter gets the list and calendar held now. A later setDays only replaces this
        // fragment's field, not the list the adapter already holds.
        adapter = new CalendarDayAdapter2(this.getContext(), days, calendar);
        mRecyclerView.setAdapter(adapter);
        // The listener reaches the adapter only if it was set before this point. A later
        // setItemClickListener only updates the field.
        if (itemClickListener != null) {
            adapter.setDateListener(itemClickListener);
        }

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    public void setPositionBounds(int minPosition, int maxPosition) {
        this.minPosition = minPosition;
        this.maxPosition = maxPosition;
    }

    /**
     * Only hides arrows and never shows them again. Bounds (0,0) hide both arrows, (0,5) hide the
     * left one, (3,3) or (5,5) hide the right one, and (3,5) leave both as laid out. Click
     * listeners are attached to both arrows whether or not they are visible.
     */
    private void updateArrows() {
        if (minPosition == 0) {
            if (minPosition == maxPosition) {
                mIvLeft.setVisibility(View.GONE);
                mIvRight.setVisibility(View.GONE);
            } else {
                mIvLeft.setVisibility(View.GONE);
            }
        } else if (maxPosition == minPosition) {
            mIvRight.setVisibility(View.GONE);
        }
        mIvLeft.setOnClickListener(new PreviousClickListener(this));
        mIvRight.setOnClickListener(new NextClickListener(this));
    }

    public void setMonthChangeListener(PageNavigator monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    public void setItemClickListener(DateSelectListener dateSelectListener) {
        this.itemClickListener = dateSelectListener;
    }

    public void setDays(ArrayList<Day> days) {
        this.days = days;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

}
