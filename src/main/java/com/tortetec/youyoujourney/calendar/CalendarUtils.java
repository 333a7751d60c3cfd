/*
 * Static helpers that turn a month into grid-ordered cells for a Sunday-first week, as string
 * labels, CalendarItemBean items or ServiceCalendarItemBean items. Each builder clones the given
 * Calendar, moves to the 1st, and reads the month length and the weekday of the 1st. It then
 * places day 1 after DAY_OF_WEEK - 1 blank cells, so the 1st falls under its weekday column.
 * Today's date is read fresh from Calendar.getInstance in each check, so "今天" labels and past-day
 * flags depend on the device clock at call time.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.CalendarBean;
import com.tortetec.youyoujourney.domain.CalendarItemBean;
import com.tortetec.youyoujourney.domain.ServiceCalendarItemBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class CalendarUtils {

    /**
     * Marks a day selectable when an entry in days has pdate3 equal to that day number. days must
     * not be null, since isEmpty is called on it. When first_day is 1 there is no padding;
     * otherwise day 1 is inserted at position first_day - 1.
     */
    public static List<CalendarItemBean> buildCalendarItems(Calendar month, List<CalendarBean.DatasBean.DaylistBean> days) {

        // Works on a clone so the caller's Calendar keeps its own day of month.
        Calendar cal = (Calendar) month.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // 当前月的天数
        int days_in_month = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 当月第一天是星期几
        int first_day = cal.get(Calendar.DAY_OF_WEEK);

        List<CalendarItemBean> items = new LinkedList<>();

        int index;

        // “添加无效天数”部分，当当月第一天不在周日的时候适用
        if (first_day > 1) {
            for (index = 0; index < 0 + first_day; index += 1) {
                CalendarItemBean item = new CalendarItemBean();
                item.day = "";
                item.isChecked = false;
                items.add(index, item);
            }
        } else {
            // With no padding, index 1 makes i + index - 1 equal to i, so days are appended in
            // order.
            index = 1;
        }

        // 添加一个月份的日数
        int i = 0;
        int count = 1;
        while (i < days_in_month) {
            CalendarItemBean item = new CalendarItemBean();

            // 数据不为空
            if(!days.isEmpty()) {
                // Entries are scanned in list order. The first entry whose pdate3 equals the day
                // number makes the day selectable and ends the scan. Each non-matching entry
                // before it rewrites the unselectable fields, and the match then overrides them,
                // resetting noClicked to false.
                for (int j=0; j<days.size(); j++) {
                    CalendarBean.DatasBean.DaylistBean bean = days.get(j);

                    if (CommonUtils.parseIntSafe(bean.pdate3) == count) {
                        // 今天的日期显示成“今天”
                        if(isToday(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), count)) {
                            item.day = "今天";
                        } else {
                            item.day = "" + count;
                        }

                        // 该日可选
                        item.date = CommonUtils.formatDate(bean.pdate);
                        item.isChecked = true;
                        item.noClicked = false;

                        // 本月中与第一条数据匹配的日期默认选中
                        if (j == 0 && isCurrentMonth(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), count)) {
                            item.isSelected = true;
                        }
                        break;
                    } else {
                        // 本月过去的某一天设为不可点击
                        if (isPastDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), count)) {
                            item.noClicked = true;
                            item.day = "" + count;
                        }
                        // 今天的日期显示成“今天”
                        else if (isToday(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), count)) {
                            item.day = "今天";
                        } else {
                            item.day = "" + count;
                        }

                        // 该日不可选
                        item.isChecked = false;
                    }
                }
                // 数据为空时
            } else {
                // 本月过去的某一天设为不可点击
                if (isPastDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), count)) {
                    item.noClicked = true;
                    item.day = "" + count;
                }
                // 今天的日期显示成“今天”
                else if (isToday(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), count)) {
                    item.day = "今天";
                } else {
                    item.day = "" + count;
                }

                // 该日不可选
                item.isChecked = false;
            }

            // Example: first_day 4 inserts day 1 (i 0) at position 3, after three blanks, and day
            // 2 at position 4.
            items.add(i + index - 1, item);
            i += 1;
            count += 1;
        }

        return items;
    }

    /**
     * 是否为当月的过去某一天
     * @param year
     * @param month
     * @param day
     */
    private static boolean isPastDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        boolean flag = false;

        if (year == currentYear && month == currentMonth && day < currentDay) {
            flag = true;
        }

        return flag;
    }

    /**
     * month is a zero-based Calendar constant, and anything outside JANUARY..DECEMBER throws
     * IllegalArgumentException. February follows the Gregorian rule: a year divisible by 4 and not
     * by 100, or divisible by 400, gets 29, so a year divisible by 100 but not by 400 gets 28.
     */
    public static int getDaysInMonth(final int month, final int year)
    {
        int daysNum;
        switch (month)
        {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                daysNum = 31;
                break;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                daysNum = 30;
                break;
            case Calendar.FEBRUARY:
                // 闰年29天，平年28天
                daysNum = (((year % 4 == 0)
                        && !(year % 100 == 0)) || (year % 400 == 0)) ? 29 : 28;
                break;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }

        return daysNum;
    }

    /**
     * 输入某月的任一日期，返回含有日历每一天的String数组，其中每月1日前的设为 ""
     * @param month
     * @return
     */
    public static String[] buildDayLabels(Calendar month) {
        Calendar cal = (Calendar) month.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // 当前月的天数
        int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 当月第一天是星期几
        int current = cal.get(Calendar.DAY_OF_WEEK);

        String[] today_to_lastday;
        if (current == 1) {
            today_to_lastday = new String[day];
        } else {
            // One slot per day plus current - 1 leading blanks; e.g. a 31-day month whose 1st is
            // Tuesday (current 3) gives 33 slots.
            today_to_lastday = new String[day + current - 1];
        }

        int index;

        // “添加无效天数”部分，当当月第一天不在周日的时候适用
        if (current > 1) {
            // Writes current blanks; day 1 overwrites the last of them below, leaving current - 1
            // blanks.
            for (index = 0; index < 0 + current; index += 1) {
                today_to_lastday[index] = "";
            }
        } else {
            index = 1;
        }

        // 添加一个月份的日数
        int i = index - 1;
        int count = 1;
        while (i < today_to_lastday.length) {
            // 今天的日期显示成“今天”
            if (isToday(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), count)) {
                today_to_lastday[i] = "今天";
            } else {
                today_to_lastday[i] = "" + count;
            }
            count += 1;
            i += 1;
        }
        return today_to_lastday;
    }

    /**
     * 输入某月的任一日期，返回含有日历每一天的列表，其中每月1日前的占位项 dayNum 设为 ""
     */
    public static List<ServiceCalendarItemBean> buildServiceItems(Calendar month) {
        Calendar cal = (Calendar) month.clone();

        Calendar now = Calendar.getInstance();

        int cal_year = cal.get(Calendar.YEAR);

        int cal_month = cal.get(Calendar.MONTH);

        int cal_day = cal.get(Calendar.DAY_OF_MONTH);

        cal.set(Calendar.DAY_OF_MONTH, 1);

        // 当前月的天数
        int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 当月第一天是星期几
        int current = cal.get(Calendar.DAY_OF_WEEK);

        // 存储含有日历日期的数组
        List<ServiceCalendarItemBean> today_to_lastday = new ArrayList<>();

        // 当前月份的日历在数组中开始的位置
        int index;

        // “添加无效天数”部分，当当月第一天不在周日的时候适用
        if (current > 1) {
            for (index = 0; index < 0 + current; index += 1) {
                ServiceCalendarItemBean calendars = new ServiceCalendarItemBean();
                calendars.dayNum = "";
                today_to_lastday.add(index, calendars);
            }
        } else {
            index = 1;
        }

        // 添加一个月份的日数
        int count = 1;
        for (int i=0; i <= day - 1; i+=1) {
            ServiceCalendarItemBean calendars = new ServiceCalendarItemBean();
            calendars.dayNum = String.valueOf(count);
            // Stored 1-based, e.g. Calendar.MONTH 0 becomes "1".
            calendars.month = String.valueOf(cal_month + 1);
            calendars.year = String.valueOf(cal_year);

            // 本月中今天及以后的日期可点击，其他月份全部可点击
            if (cal_year == now.get(Calendar.YEAR) && cal_month == now.get(Calendar.MONTH)) {
                // i is 0-based, so i >= today's day - 1 means the day number is at least today's day.
                if (i >= now.get(Calendar.DAY_OF_MONTH) - 1 && i < day) {
                    // Example: on the 15th, i 0..13 (days 1..14) are not clickable, and i 14
                    // onward are.
                    calendars.canBeClicked = true;
                } else {
                    calendars.canBeClicked = false;
                }
            } else {
                // Any other month, earlier or later, is clickable on every day.
                calendars.canBeClicked = true;
            }

            // The list already holds current blanks, so e.g. current 4 inserts day 1 at position
            // 3.
            today_to_lastday.add(i + index - 1, calendars);
            count += 1;
        }

        return today_to_lastday;
    }

    /**
     * 该天是否是“今日”
     * @param year
     * @param month
     * @param day
     */
    private static boolean isToday(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        boolean flag = false;

        if (year == currentYear && month == currentMonth && day == currentDay) {
            flag = true;
        }

        return flag;
    }

    /**
     * 判断是否是本月
     * @param year
     * @param month
     * @param day
     */
    private static boolean isCurrentMonth(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        boolean flag = false;

        if (year == currentYear && month == currentMonth) {
            flag = true;
        }

        return flag;
    }

}
