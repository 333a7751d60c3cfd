/*
 * A RecyclerView adapter that shows one MySimpleMonthView per month, from the start month up to
 * but not including the end month, and tracks the dates the user picks. The selection lives in two
 * static sets that every instance shares and each constructor clears. Taps toggle selectedDates,
 * while fixedDates holds preset dates that cannot be picked again. Dates up to and including today
 * plus advanceDays are refused with a toast. Binding hands each month view its year, month, the
 * cut-off date and this adapter as its click listener.
 */
package com.tortetec.youyoujourney.calendar;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class MonthAdapter2 extends RecyclerView.Adapter implements OnDateClickListener {


    /**
     * This set is static, so it is shared by every instance, and it is reset by each constructor.
     */
    protected static HashSet<String> selectedDates = new HashSet();
    /**
     * This set is filled only in single-select mode, from the passed list. Tapping one of its
     * dates just shows a toast.
     */
    protected static HashSet<String> fixedDates = new HashSet();
    private int startYear;
    private int startMonth;
    private int endYear;
    private int endMonth;
    private Calendar now;
    /**
     * This holds the month shown at position 0. bindMonth shifts it temporarily and then moves it
     * back.
     */
    private Calendar monthCursor;
    private Calendar aheadCalendar;
    /**
     * The cut-off date is today plus advanceDays. aheadMonth is 0-based, as in Calendar.
     */
    private int aheadYear;
    private int aheadMonth;
    private int aheadDay;
    private CalendarDay selectedDay;
    private UserCalendarActivity activity;
    private int advanceDays;
    private int showType;
    /**
     * This comes from onlySwitch and decides whether the passed list becomes selectable dates or
     * fixed ones.
     */
    private boolean multiSelect;

    public MonthAdapter2(UserCalendarActivity activity, int startYear, int startMonth, int endYear, int endMonth, int advanceDays, String selectedDate, List<String> selectedDates, int showType, boolean onlySwitch) {
        this.endMonth = endMonth;
        this.endYear = endYear;
        this.activity = activity;
        this.startMonth = startMonth;
        this.startYear = startYear;
        this.advanceDays = advanceDays;
        this.showType = showType;
        this.multiSelect = onlySwitch;
        now = Calendar.getInstance();
        monthCursor = Calendar.getInstance();
        aheadCalendar = Calendar.getInstance();
        // The day is set to 1 first, so that a start month shorter than today's day of month
        // cannot roll over.
        monthCursor.set(Calendar.DAY_OF_MONTH, 1);
        monthCursor.set(Calendar.YEAR, startYear);
        // startMonth is used as a 0-based Calendar month.
        monthCursor.set(Calendar.MONTH, startMonth);
        // For example, advanceDays 3 puts the cut-off three days after today, and 0 makes today
        // the cut-off.
        aheadCalendar.add(Calendar.DAY_OF_YEAR, advanceDays);
        aheadYear = aheadCalendar.get(Calendar.YEAR);
        aheadMonth = aheadCalendar.get(Calendar.MONTH);
        aheadDay = aheadCalendar.get(Calendar.DAY_OF_MONTH);
        // The static sets left by any earlier instance are cleared before this instance's dates
        // are loaded.
        MonthAdapter2.selectedDates.clear();
        MonthAdapter2.fixedDates.clear();
        // In multi-select mode, the passed dates start selected and can be toggled. Otherwise they
        // become fixed, and only selectedDate starts selected.
        if (multiSelect) {
            if (selectedDates != null && selectedDates.size() > 0) {
                MonthAdapter2.selectedDates.addAll(selectedDates);
            }
        } else {
            if (selectedDates != null && selectedDates.size() > 0) {
                MonthAdapter2.fixedDates.addAll(selectedDates);
            }
            if (!TextUtils.isEmpty(selectedDate)) {
                MonthAdapter2.selectedDates.add(selectedDate);
            }
        }
        // selectedDay stays null when selectedDate is empty.
        parseDate(selectedDate);
    }

    private void parseDate(String selectedDate) {
        if (!TextUtils.isEmpty(selectedDate)) {
            // The date must be "year-month-day". A string with fewer than three dash-separated
            // parts makes splits[2] throw ArrayIndexOutOfBoundsException.
            String[] splits = selectedDate.split("-");
            selectedDay = new CalendarDay(CommonUtils.parseIntSafe(splits[0]), CommonUtils.parseIntSafe(splits[1]), CommonUtils.parseIntSafe(splits[2]));
        }
    }

    private boolean isBeforeToday(CalendarDay day) {
        // This returns true for any date on or before the cut-off, comparing year, then 1-based
        // month, then day. With a cut-off on day 10 of the same month, day 10 gives true and day
        // 11 gives false.
        return aheadYear > day.year || (aheadYear == day.year && (aheadMonth + 1) > day.month) || ((aheadYear == day.year && (aheadMonth + 1) == day.month) && aheadDay >= day.day);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMonthViewHolder(parent, viewType);
    }

    public MonthViewHolder createMonthViewHolder(ViewGroup parent, int viewType) {
        // Each month view is built in code, and the holder then sets its layout params.
        MySimpleMonthView monthView = new MySimpleMonthView(activity);
        return new MonthViewHolder(this, monthView);
    }

    /**
     * This returns the live static set itself, so callers see later taps.
     */
    public HashSet<String> getSelectedDates() {
        return selectedDates;
    }


    public void bindMonth(MonthViewHolder holder, int position) {
        MySimpleMonthView v = holder.monthView;
        Map<String, Integer> drawingParams = new HashMap<String, Integer>();
        // The shared cursor moves forward by position months to reach this row's month. Start
        // month 10 plus position 3 gives month 1 of the next year.
        monthCursor.add(Calendar.MONTH, position);
        int month = monthCursor.get(Calendar.MONTH);
        int year = monthCursor.get(Calendar.YEAR);
        drawingParams.put("position", position);
        drawingParams.put("year", year);
        drawingParams.put("month", month);
        drawingParams.put("", monthCursor.getFirstDayOfWeek());
        drawingParams.put("show_type", showType);
        drawingParams.put("ahead_year", aheadYear);
        drawingParams.put("ahead_month", aheadMonth);
        drawingParams.put("ahead_day", aheadDay);
        // The view receives its row reset, its drawing parameters, this adapter as click listener
        // and the current selectedDay before it redraws.
        v.resetRowCount();
        v.setDisplayParams(drawingParams);
        v.setOnDayClickListener(this);
        v.setSelectedDay(selectedDay);
        v.invalidate();
        // The cursor is restored here. Without this, each bind would drift further from the start
        // month.
        monthCursor.add(Calendar.MONTH, -position);
    }

    @Override
    public void onDateClick(CalendarDay day, int position) {
        // A refused date gets a toast, which names advanceDays when it is positive.
        if (isBeforeToday(day)) {
            if (advanceDays <= 0) {
                ToastUtils.showBottomShortToast(activity, "该日期不能选择!");
            } else {
                ToastUtils.showBottomShortToast(activity, "您在体验设置中提前了" + advanceDays + "天,请检查后重新选择!");
            }
        } else {
            // CalendarDay.toString is the key used in both sets, so a tap matches a preset date
            // only if the constructor's strings use the same format.
            String currentDate = day.toString();
            if (fixedDates.contains(currentDate)) {
                ToastUtils.showBottomShortToast(activity, "此日期您已经选择!");
            } else {
                // This toggles membership. The tapped day becomes selectedDay even when it was
                // just removed.
                if (selectedDates.contains(currentDate)) {
                    selectedDates.remove(currentDate);
                } else {
                    selectedDates.add(currentDate);
                }
                selectedDay = day;
                // Rebinding all months lets every view redraw the new selection.
                notifyDataSetChanged();
            }
        }
    }


    @Override
    public int getItemCount() {
        // For example, start month 10 and end month 2 of the following year give 12 + 2 - 10 = 4
        // rows: months 10, 11, 0 and 1.
        return (endYear - startYear) * 12 + endMonth - startMonth;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMonth((MonthViewHolder) holder, position);
    }

}
