/*
 * Draws one month as a title, a weekday header row and a grid of day numbers with coloured marker
 * dots, and turns a tap into the day under it. setDisplayParams must run first. It sets the year,
 * the 0-based month, the weekday of the 1st, the week start, the number of days, the "ahead"
 * cutoff and the row count that onMeasure uses for the height. onDraw calls drawTitle,
 * drawWeekdays and drawDays. Day styling depends on the static collections
 * MonthAdapter2.fixedDates and selectedDates, which are looked up with keys made from
 * yearMonthPrefix plus a two-digit day. A tap is passed to OnDateClickListener with a 1-based
 * month and the stored position.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tortetec.youyoujourney.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class MySimpleMonthView extends View {

    /**
     * These sizes are static, so each constructor call overwrites them for every instance with
     * values from the current resources.
     */
    protected static int MINI_DAY_NUMBER_TEXT_SIZE;
    protected static int MONTH_DAY_LABEL_TEXT_SIZE;
    protected static int MONTH_HEADER_SIZE;
    protected static int MINI_DAY_DOT_RADIUS;
    /**
     * This is only the starting rowHeight. The constructor replaces it, and so does a "height"
     * param.
     */
    protected static int DEFAULT_HEIGHT = 32;
    protected static int MINI_DAY_NUMBER_TEXT_SIZE2 = 1;
    /**
     * The lower bound setDisplayParams applies to a "height" param.
     */
    protected static int MIN_HEIGHT = 10;
    protected static int titleTextSize;
    private String boldFontFamily;
    private String regularFontFamily;
    protected Paint dayPaint;
    protected Paint titlePaint;
    protected Paint weekPaint;
    protected Paint selectedCirclePaint;
    protected Paint markerPaint;
    protected int titleColor;
    protected int dayColor;
    protected int weekdayColor;
    protected int selectedCircleColor;
    protected int markerColor;
    protected int holidayMarkerColor;
    protected int workMarkerColor;
    protected int normalMarkerColor;
    protected int width;
    protected int horizontalPadding = 0;
    protected boolean dirty = false;
    protected int month;
    protected int year;
    protected int highlightedDay = -1;
    /**
     * A Calendar DAY_OF_WEEK value (1 is Sunday) for the first column, used by the blank count,
     * the header and the hit test.
     */
    protected int weekStart = 1;
    protected int daysPerWeek = 7;
    protected int monthDays = daysPerWeek;
    protected int rowHeight = DEFAULT_HEIGHT;
    /**
     * The cutoff date for isBeyondAhead. aheadMonth is compared directly with the 0-based month,
     * so it must use the same base.
     */
    private int aheadYear, aheadMonth, aheadDay;
    /**
     * Built in setDisplayParams. For month index 2 it is the year followed by "-03-", and a
     * two-digit day is appended to it to form lookup keys.
     */
    private String yearMonthPrefix;
    private int position;
    private CalendarDay selectedDay;
    /**
     * The DAY_OF_WEEK of the 1st of the displayed month. It stays 0 until setDisplayParams runs.
     */
    private int firstWeekday = 0;
    /**
     * Six until setDisplayParams computes the real count, and onMeasure reads it for the height.
     */
    private int rowCount = 6;
    private DateFormatSymbols dateSymbols = new DateFormatSymbols();
    /**
     * Starts at the current time, so the constructor reads today from it before setDisplayParams
     * moves it to the displayed month.
     */
    private final Calendar monthCalendar = Calendar.getInstance();
    private final Calendar weekCalendar = Calendar.getInstance();
    private OnDateClickListener dayClickListener;
    private CalendarDay today = new CalendarDay();

    public MySimpleMonthView(Context context) {
        this(context, null);
    }

    public MySimpleMonthView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public MySimpleMonthView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);

        // Calendar.MONTH is 0-based, so today.month is too, like month.
        CalendarDay calendarDay = today;
        calendarDay.year = monthCalendar.get(Calendar.YEAR);
        calendarDay.month = monthCalendar.get(Calendar.MONTH);
        calendarDay.day = monthCalendar.get(Calendar.DAY_OF_MONTH);

        Resources res = context.getResources();
        // Text sizes use getDimensionPixelSize, which rounds. Header, dot and row sizes use
        // getDimensionPixelOffset, which truncates.
        MINI_DAY_NUMBER_TEXT_SIZE =
                res.getDimensionPixelSize(R.dimen.calendar_day_number_text_size);
        MONTH_DAY_LABEL_TEXT_SIZE =
                res.getDimensionPixelSize(R.dimen.calendar_day_label_text_size);
        titleTextSize =
                res.getDimensionPixelSize(R.dimen.calendar_month_title_text_size);

        MONTH_HEADER_SIZE =
                res.getDimensionPixelOffset(R.dimen.calendar_month_header_size);
        MINI_DAY_DOT_RADIUS =
                res.getDimensionPixelOffset(R.dimen.calendar_day_dot_radius);

        // six rows share the item height left below the header
        rowHeight =
                (res.getDimensionPixelOffset(R.dimen.calendar_month_item_height) - MONTH_HEADER_SIZE) / 6;

        // Called last because the paints read the text sizes set just above.
        initPaints(context);
    }

    /**
     * Maps a touch to a day. It returns null inside the horizontal padding, for a negative row,
     * and for any day outside 1 to the month's length, which also covers taps below the last row.
     */
    private CalendarDay getDayAt(float x, float y) {
        // 不在有效范围内
        if ((x < horizontalPadding) || (x > width - horizontalPadding)) {
            return null;
        }

        // The row index is the floor of the pixel offset divided by the row height, so taps above
        // the day grid give a negative row.
        int row = (int) Math.floor((y - MONTH_HEADER_SIZE) / rowHeight);

        // The day of the month. Example: width 700, no padding, rowHeight 100, header 60, 3
        // leading blanks. A tap at x=350, y=210 gives row 1 and cell 3, so 3-3+1+7 = day 8.
        int day = (int) ((x - horizontalPadding) * daysPerWeek / (width - horizontalPadding
                - horizontalPadding)) - getLeadingBlankCount() + 1 + row * daysPerWeek;

        // 不在有效范围内
        if (month > 11 || month < 0 || CalendarUtils.getDaysInMonth(month, year) < day || day < 1) {
            return null;
        }

        // This CalendarDay is given month + 1, so listeners receive a 1-based month, while today
        // and the month field stay 0-based.
        return new CalendarDay(year, month + 1, day);
    }

    private void initPaints(Context context) {
        titleColor = Color.BLACK;
        titlePaint = new Paint();
        titlePaint.setFakeBoldText(true);
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setTypeface(Typeface.create(boldFontFamily, Typeface.BOLD));
        titlePaint.setColor(titleColor);
        titlePaint.setTextAlign(Align.CENTER);
        titlePaint.setStyle(Style.FILL);

        selectedCirclePaint = new Paint();
        selectedCirclePaint.setFakeBoldText(true);
        selectedCirclePaint.setAntiAlias(true);
        selectedCirclePaint.setColor(selectedCircleColor);
        selectedCirclePaint.setTextAlign(Align.CENTER);
        selectedCirclePaint.setStyle(Style.FILL);

        // drawDays sets markerColor again for every day, so this value only covers the paint's
        // initial colour.
        markerColor = Color.TRANSPARENT;
        markerPaint = new Paint();
        markerPaint.setFakeBoldText(true);
        markerPaint.setAntiAlias(true);
        markerPaint.setColor(markerColor);
        markerPaint.setTextAlign(Align.CENTER);
        markerPaint.setStyle(Style.FILL);
        markerPaint.setAlpha(128);

        // 设置工作日颜色-非工作日颜色
        weekdayColor = getResources().getColor(R.color.calendar_weekday_text_color);
        // No colour is set here because drawWeekdays sets one for every column.
        weekPaint = new Paint();
        weekPaint.setAntiAlias(true);
        weekPaint.setTextSize(MONTH_DAY_LABEL_TEXT_SIZE);
        weekPaint.setTypeface(Typeface.create(regularFontFamily, Typeface.NORMAL));
        weekPaint.setStyle(Style.FILL);
        weekPaint.setTextAlign(Align.CENTER);
        weekPaint.setFakeBoldText(true);

        dayColor = Color.DKGRAY;
        dayPaint = new Paint();
        dayPaint.setAntiAlias(true);
        dayPaint.setColor(dayColor);
        dayPaint.setTextSize(MINI_DAY_NUMBER_TEXT_SIZE);
        dayPaint.setStyle(Style.FILL);
        dayPaint.setTextAlign(Align.CENTER);
        dayPaint.setFakeBoldText(false);

        // Used by drawDays: holidayMarkerColor for holidays up to the cutoff, workMarkerColor for
        // holidays after it, normalMarkerColor for workdays.
        holidayMarkerColor = getResources().getColor(R.color.holiday_color_res);
        workMarkerColor = getResources().getColor(R.color.work_color_res);
        normalMarkerColor = getResources().getColor(R.color.calendar_weekday_text_color);
    }

    private void drawTitle(Canvas canvas) {
        setBackgroundResource(R.color.normal_color);
        // With no padding this is width / 2, the horizontal centre for the centred title paint.
        int x = (width + 2 * horizontalPadding) / 2;

        // Example: header 60, label text 12, title 30 gives y = 24 + 10 = 34.
        int y = (MONTH_HEADER_SIZE - MONTH_DAY_LABEL_TEXT_SIZE) / 2 + titleTextSize / 3;
        StringBuilder title = new StringBuilder(year + "年" + (month + 1) + "月".toLowerCase());
        title.setCharAt(0, Character.toUpperCase(title.charAt(0)));
        canvas.drawText(title.toString(), x, y, titlePaint);
    }

    /**
     * Counts the empty cells before the 1st. If the 1st is a Wednesday (4) and weekStart is 1,
     * there are 3. If the 1st is a Sunday (1) and weekStart is 2, it is 1 + 7 - 2 = 6. With both
     * inputs in 1..7 the result is 0..6.
     */
    private int getLeadingBlankCount() {
        int adjustedFirst = firstWeekday < weekStart ? firstWeekday + daysPerWeek : firstWeekday;
        return adjustedFirst - weekStart;
    }

    private void drawWeekdays(Canvas canvas) {
        int y = MONTH_HEADER_SIZE - MONTH_DAY_LABEL_TEXT_SIZE / 2;
        int numCells = daysPerWeek * 2;
        // colWidth is half a cell, so (2i + 1) * colWidth is the centre of column i. A width of
        // 700 gives 50, with column 0 at x = 50 and column 6 at x = 650.
        int colWidth = (width - 2 * horizontalPadding) / numCells;
        for (int i = 0; i < daysPerWeek; i++) {
            // This is 0 where weekStart + i reaches 7. Reading DAY_OF_WEEK back after set gives
            // the calendar's normalised 1..7 value, which the colour test and name lookup use.
            int currentWeekDay = (weekStart + i) % daysPerWeek;
            int x = (2 * i + 1) * colWidth + horizontalPadding;
            weekCalendar.set(Calendar.DAY_OF_WEEK, currentWeekDay);
            // The Saturday and Sunday columns are red wherever weekStart puts them.
            int shownWeekDay = weekCalendar.get(Calendar.DAY_OF_WEEK);
            if (shownWeekDay == Calendar.SATURDAY || shownWeekDay == Calendar.SUNDAY) {
                // 周六周日
                weekPaint.setColor(Color.RED);
            } else {
                // 工作日
                weekPaint.setColor(getResources().getColor(R.color.calendar_weekday_text_color));
            }
            // getShortWeekdays is indexed by Calendar's DAY_OF_WEEK constants, so the read-back
            // value is used here rather than currentWeekDay.
            canvas.drawText(dateSymbols.getShortWeekdays()[weekCalendar.get(Calendar.DAY_OF_WEEK)].toUpperCase(Locale.getDefault()),
                    x, y, weekPaint);
        }
    }

    // 假期
    private boolean isHoliday(int _holiday) {
        // Pads the day to two digits (7 becomes "07") so the key matches the full date strings
        // stored in MonthAdapter2.fixedDates.
        String dayStr = _holiday < 10 ? "0" + _holiday : String.valueOf(_holiday);
        String dateStr = yearMonthPrefix + dayStr;
        return MonthAdapter2.fixedDates.contains(dateStr);
    }

    private int computeRowCount() {
        int blankCount = getLeadingBlankCount();
        // Example: 3 blanks + 31 days = 34, which gives 4 full rows with a remainder of 6, so 5
        // rows.
        int rowCount = (blankCount + monthDays) / daysPerWeek;
        // Compute if it has the left days, if it has add one (1) to the row count
        boolean missingDays = (blankCount + monthDays) % daysPerWeek > 0;
        return missingDays ? rowCount + 1 : rowCount;
    }

    private void drawDays(Canvas canvas) {
        // The baseline of the first row, roughly centring the number in the row below the header.
        int y = (rowHeight + MINI_DAY_NUMBER_TEXT_SIZE) / 2 - MINI_DAY_NUMBER_TEXT_SIZE2 + MONTH_HEADER_SIZE;
        int colWidth = (width - 2 * horizontalPadding) / (daysPerWeek * 2);
        int dayOffset = getLeadingBlankCount();

        for (int day = 1; day <= monthDays; day++) {
            // Reset for each day so that a day that is neither a holiday nor a workday gets a
            // transparent dot.
            markerColor = Color.TRANSPARENT;
            int x = (2 * dayOffset + 1) * colWidth + horizontalPadding;
            // Holidays are checked before workdays, so a date in both collections is styled as a
            // holiday.
            if (isHoliday(day)) {
                dayPaint.setColor(Color.GRAY);
                dayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // Holidays up to and including the cutoff get the holiday marker, and later ones
                // the work marker.
                if (isBeyondAhead(day)) {
                    markerColor = holidayMarkerColor;
                } else {
                    markerColor = workMarkerColor;
                }
            } else if (isWorkday(day)) {
                dayPaint.setColor(Color.BLACK);
                dayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                markerColor = normalMarkerColor;
            } else {
                // Unmarked days up to the cutoff are grey, with today in red bold. Later unmarked
                // days are black bold.
                if (isBeyondAhead(day)) {
                    dayPaint.setColor(Color.GRAY);
                    dayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    if (isToday(day)) {
                        dayPaint.setColor(Color.RED);
                        dayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                } else {
                    dayPaint.setColor(Color.BLACK);
                    dayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }


            markerPaint.setColor(markerColor);

            // The dot is drawn before the number so the text sits on top, centred a third of the
            // text size above the baseline.
            canvas.drawCircle(x, y - MINI_DAY_NUMBER_TEXT_SIZE / 3, MINI_DAY_DOT_RADIUS, markerPaint);
            canvas.drawText(String.format("%d", day), x, y, dayPaint);

            // After the seventh column the offset wraps and y moves down a row. With 3 blanks,
            // days 1 to 4 fill the first row and day 5 starts the second.
            dayOffset++;
            if (dayOffset == daysPerWeek) {
                dayOffset = 0;
                y += rowHeight;
            }
        }
    }

    private boolean isWorkday(int day) {
        String dayStr = day < 10 ? "0" + day : String.valueOf(day);
        String dateStr = yearMonthPrefix + dayStr;
        // Uses the same key format as isHoliday, but against MonthAdapter2.selectedDates.
        return MonthAdapter2.selectedDates.contains(dateStr);
    }

    /**
     * True when the day is on or before the ahead date. With the ahead date at month 4 day 10 of
     * the same year, month 4 day 10 is true, day 11 is false, and every day of month 3 is true.
     */
    private boolean isBeyondAhead(int _day) {

        if (aheadYear > year || (aheadYear == year && aheadMonth > month) ||
                (aheadYear == year && aheadMonth == month && aheadDay >= _day)) {
            return true;
        } else {
            return false;
        }
    }

    public void resetRowCount() {
        // Restores the six-row default that onMeasure reads until setDisplayParams computes the
        // real count.
        rowCount = 6;
        invalidate();
    }

    public void setOnDayClickListener(OnDateClickListener onDayClickListener) {
        this.dayClickListener = onDayClickListener;
    }

    public void setSelectedDay(CalendarDay selectedDay) {
        this.selectedDay = selectedDay;
    }

    /**
     * Besides month and year, the keys ahead_year, ahead_month, ahead_day and position are unboxed
     * without a check, so a map missing any of them throws NullPointerException.
     */
    public void setDisplayParams(Map<String, Integer> params) {
        if (!params.containsKey("month") || !params.containsKey("year")) {
            throw new RuntimeException("moth and year must be set");
        }

        // Keeps the whole params map on the view as its tag.
        setTag(params);

        // An explicit height replaces the row height from resources, raised to MIN_HEIGHT if
        // smaller, so 4 becomes 10.
        if (params.containsKey("height")) {
            rowHeight = params.get("height");
            if (rowHeight < MIN_HEIGHT) {
                rowHeight = MIN_HEIGHT;
            }
        }

        month = params.get("month");
        year = params.get("year");
        int monthInt = month + 1;
        yearMonthPrefix = year + "-"
                + (monthInt < 10 ? ("0" + monthInt) : monthInt) + "-";
        aheadYear = params.get("ahead_year");
        aheadMonth = params.get("ahead_month");
        aheadDay = params.get("ahead_day");
        position = params.get("position");
        dirty = false;
        highlightedDay = -1;
        monthCalendar.set(Calendar.YEAR, year);
        monthCalendar.set(Calendar.MONTH, month);
        // Setting day 1 makes the following get return the weekday of the 1st.
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        firstWeekday = monthCalendar.get(Calendar.DAY_OF_WEEK);

        if (params.containsKey("week_start")) {
            weekStart = params.get("week_start");
        } else {
            // Without week_start, the calendar's locale-dependent first day of the week is used.
            weekStart = monthCalendar.getFirstDayOfWeek();
        }

        monthDays = CalendarUtils.getDaysInMonth(month, year);
        // Computed last because it needs weekStart, firstWeekday and monthDays, all set above.
        rowCount = computeRowCount();
    }

    public boolean isToday(int day) {
        // Both months are 0-based here.
        return today.year == year && today.month == month && today.day == day;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.drawTitle(canvas);
        this.drawWeekdays(canvas);
        this.drawDays(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the height spec. For example, 5 rows of 100 plus a 60 header gives
        // 560.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                rowHeight * rowCount + MONTH_HEADER_SIZE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Drawing and getDayAt both use this width. It stays 0 until the first size change.
        width = w;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is acted on. Returning true for every event, including ACTION_DOWN, keeps
        // the rest of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                float eventX = event.getX();
                float eventY = event.getY();

                CalendarDay calendarDay = getDayAt(eventX, eventY);

                if (calendarDay != null && dayClickListener != null) {
                    dayClickListener.onDateClick(calendarDay, position);
                }

                break;
        }
        return true;
    }
}
