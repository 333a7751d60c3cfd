/*
 * Robolectric checks of when the app's date pickers refuse a day, run against a stub server
 * started once for the class, with preferences wiped before every test. A test logs in or stays a
 * visitor, then opens a screen from a built intent or through a product detail page. It captures
 * the intent that screen would start from the activity's shadow, opens that intent in turn, and
 * taps calendar cells found by the shared month-page and cell helpers. A refusal is checked by its
 * toast text or by no activity being started after the tap. The birthday test instead drives the
 * wheel picker popup from a bare host activity.
 */
package com.tortetec.youyoujourney.parts.webpages;

import static com.tortetec.youyoujourney.parts.webpages.CalendarJobsTest.inDays;
import static com.tortetec.youyoujourney.parts.webpages.CalendarJobsTest.tapDay;
import static com.tortetec.youyoujourney.parts.webpages.CalendarJobsTest.ymd;
import static com.tortetec.youyoujourney.parts.webpages.ProductOrderJobsTest.cell;
import static com.tortetec.youyoujourney.parts.webpages.ProductOrderJobsTest.monthPage;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.assertStarts;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.open;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.calendar.JourneyDetailCalendarActivity;
import com.tortetec.youyoujourney.calendar.UserCalendarActivity;
import com.tortetec.youyoujourney.domain.PriceAndTimeBean;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.product.JourneyChooseTimeActivity;
import com.tortetec.youyoujourney.widget.DatePickerDialog;
import com.tortetec.youyoujourney.widget.WheelView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

/** The calendars' choice rules: a day another row already has, days inside the booking notice, days without a price, own products. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        AppRunner.freshPrefs();
    }

    /**
     * Builds one time row for the list passed to JourneyChooseTimeActivity: the day formatted by
     * ymd, a fixed start time and fixed adult and child prices, so rows differ only by day.
     */
    static PriceAndTimeBean row(Calendar day) {
        PriceAndTimeBean b = new PriceAndTimeBean();
        b.serverDate = ymd(day);
        b.serverTime = "09:00";
        b.adultsettleprice = "300";
        b.childsettleprice = "100";
        return b;
    }

    /** The picker a journey's time row opens: a day another row has is refused, so is a day inside the notice; the row's own day can change. */
    @Test
    @SuppressWarnings("unchecked")
    public void dayAlreadyChosenAndDaysInsideTheNoticeAreRefused() {
        AppRunner.login("17000000001", "123456").finish();
        Calendar own = inDays(3);
        Calendar other = inDays(5);
        ArrayList<PriceAndTimeBean> rows = new ArrayList<PriceAndTimeBean>();
        rows.add(row(own));
        rows.add(row(other));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JourneyChooseTimeActivity.class);
        // A notice of one day puts tomorrow, inDays(1), inside the notice, so it is refused below
        // with a toast naming that one day.
        intent.putExtra("ahead_day", 1);
        intent.putParcelableArrayListExtra("priceAndTimeBeans", rows);
        Activity times = open(intent);
        // findViewById returns the first time_item in the hierarchy; the current_day assertion
        // below shows it is the row for the own day, three days ahead. Tapping its date area asks
        // for the calendar with a result.
        Tap.on(times.findViewById(R.id.time_item).findViewById(R.id.add_time_item_date_layout));
        AppRunner.idle(200);
        // The calendar is started for a result, so it is read from the for-result queue rather
        // than getNextStartedActivity. Robolectric only records the intent, so the test opens it
        // itself.
        ShadowActivity.IntentForResult request = shadowOf(times).getNextStartedActivityForResult();
        assertStarts(request.intent, UserCalendarActivity.class);
        assertEquals(ymd(own), request.intent.getStringExtra("current_day"));
        Activity calendar = open(request.intent);

        // Day 5 belongs to the other row, so tapping it only gives a toast.
        tapDay(calendar, other);
        assertEquals("此日期您已经选择!", AppRunner.toast());
        tapDay(calendar, inDays(1));
        assertEquals("您在体验设置中提前了1天,请检查后重新选择!", AppRunner.toast());
        // Tapping the own day and then day 4 leaves exactly day 4 in the returned set, so the
        // row's own day can be swapped for a free one.
        Calendar moved = inDays(4);
        tapDay(calendar, own);
        tapDay(calendar, moved);
        Tap.on(calendar.findViewById(R.id.ok));
        AppRunner.idle(100);
        // The result extra is a serialized HashSet of formatted days; this cast is unchecked,
        // hence the annotation on the method.
        HashSet<String> days = (HashSet<String>) shadowOf(calendar).getResultIntent().getSerializableExtra("choose_day_list");
        assertEquals(new HashSet<String>(java.util.Collections.singletonList(ymd(moved))), days);

        // back leaves the caller without a result
        Activity again = open(request.intent);
        Tap.on(again.findViewById(R.id.ToolbarLayout_left_LinearLayout));
        AppRunner.idle(100);
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        // The times activity was opened directly, so it is finished by hand.
        times.finish();
    }

    /** The journey date picker: days without a price show nothing to tap; a visitor is sent to log in; the guide may not book his own. */
    @Test
    public void daysWithoutPriceTakeNoTapAndOwnersMayNotBook() {
        // There is no login here, so the preferences wiped in fresh() leave a visitor; product
        // 1004 is opened with its pid and type extras.
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(),
                com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity.class).putExtra("pid", "1004").putExtra("type", "1"));
        // The detail fills its price asynchronously, so the loop idles in 200 ms steps, for up to
        // 5 seconds, until tv_price has text; only then is the order button tapped.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && WebPage.text(detail, R.id.tv_price).length() == 0) {
            AppRunner.idle(200);
        }
        Tap.on(detail.findViewById(R.id.mBtnOrder));
        Intent calendarIntent = started(detail);
        assertStarts(calendarIntent, JourneyDetailCalendarActivity.class);
        Activity calendar = open(calendarIntent);
        // Day 3 is expected to have no price: its price text is empty, its grid cell is disabled,
        // and a tap starts nothing.
        Calendar none = inDays(3);
        View empty = cell(monthPage(calendar, R.id.v_pager, R.id.tv_year_month, R.id.iv_right, none),
                R.id.recycler_view, R.id.calendar_day_gridcell, none);
        assertEquals("", ((TextView) empty.findViewById(R.id.plate_img)).getText().toString());
        assertFalse(empty.findViewById(R.id.calendar_day_gridcell).isEnabled());
        Tap.on(empty);
        AppRunner.idle(200);
        assertNull(shadowOf(calendar).getNextStartedActivity());

        // Day 2 carries a price, but a visitor's tap opens the login screen instead of an order
        // page.
        Calendar priced = inDays(2);
        View day = cell(monthPage(calendar, R.id.v_pager, R.id.tv_year_month, R.id.iv_right, priced),
                R.id.recycler_view, R.id.calendar_day_gridcell, priced);
        assertEquals("￥120", ((TextView) day.findViewById(R.id.plate_img)).getText().toString());
        Tap.on(day);
        assertStarts(started(calendar), com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2.class);
        calendar.finish();
        detail.finish();

        // The same calendar intent is reopened after logging in as the product's guide, so only
        // the user changes between the two taps on the priced day.
        AppRunner.login("17000000003", "123456").finish();
        Activity own = open(calendarIntent);
        View ownDay = cell(monthPage(own, R.id.v_pager, R.id.tv_year_month, R.id.iv_right, priced),
                R.id.recycler_view, R.id.calendar_day_gridcell, priced);
        Tap.on(ownDay);
        AppRunner.idle(200);
        assertNull(shadowOf(own).getNextStartedActivity());
        assertEquals("本人不可下单", AppRunner.toast());
        own.finish();
    }

    /** The service date picker: a service day someone has booked shows busy and takes no tap. */
    @Test
    public void bookedServiceDayIsBusy() throws Exception {
        AppRunner.login("17000000009", "123456").finish();
        // Two days ahead is the day the order below books, so its cell must then show as busy.
        Calendar booked = inDays(2);
        // the order page places the order with the server itself
        String placed = WebPage.pageRequest("action=user_trade_addtrade&uid=" + WebPage.uid() + "&pid=1002&sellerid="
                + server.StubServer.running().store().userByMobile("17000000001").uid + "&startdate=" + ymd(booked)
                + "&starttime=09:00&adultprice=200&adultnumber=1&childprice=0&childnumber=0&linkman="
                + java.net.URLEncoder.encode("林先生", "UTF-8") + "&linkmobile=17000000009&usecoupon=0");
        // The raw server reply is the failure message, so a rejected order shows why; orderno in
        // the reply confirms the order exists before the calendar is opened.
        assertTrue(placed, placed.contains("orderno"));
        Activity detail = WebPage.productDetail("1002", "2");
        Tap.on(detail.findViewById(R.id.mBtnOrder));
        Activity calendar = open(started(detail));
        // The service calendar uses different view ids from the journey calendar, hence the other
        // pager, title, arrow, grid and day-text ids passed to the same helpers.
        View busy = cell(monthPage(calendar, R.id.vp_service_calendar, R.id.tv_calendar_year_month, R.id.iv_calendar_arrow_right, booked),
                R.id.rv_calendar, R.id.day_text, booked);
        assertEquals("忙碌", ((TextView) busy.findViewById(R.id.day_desc)).getText().toString());
        Tap.on(busy);
        AppRunner.idle(200);
        assertNull(shadowOf(calendar).getNextStartedActivity());
        calendar.finish();
        detail.finish();
    }

    /** The service date picker: a listed service day that has already passed is not free and takes no tap. */
    @Test
    public void passedServiceDayTakesNoTap() {
        AppRunner.login("17000000009", "123456").finish();
        Calendar passed = inDays(-1);
        // A service date entry with a plain id and a pdate of yesterday in Unix seconds; for
        // example, a Calendar at 1,700,000,000,000 ms gives "1700000000".
        com.google.gson.JsonObject day = new com.google.gson.JsonObject();
        day.addProperty("id", "passed");
        day.addProperty("pdate", String.valueOf(passed.getTimeInMillis() / 1000));
        // The entry goes straight into product 1002's servicedates array in the running stub
        // server's store, so the calendar receives a listed day that has already passed.
        com.google.gson.JsonArray dates = server.StubServer.running().store().products.get("1002").getAsJsonArray("servicedates");
        dates.add(day);
        try {
            Activity detail = WebPage.productDetail("1002", "2");
            Tap.on(detail.findViewById(R.id.mBtnOrder));
            Activity calendar = open(started(detail));
            View passedCell = cell(monthPage(calendar, R.id.vp_service_calendar, R.id.tv_calendar_year_month, R.id.iv_calendar_arrow_right, passed),
                    R.id.rv_calendar, R.id.day_text, passed);
            // Only the free label is ruled out, because the exact text a past day shows is not
            // fixed by this test.
            assertFalse("空闲".equals(((TextView) passedCell.findViewById(R.id.day_desc)).getText().toString()));
            Tap.on(passedCell);
            AppRunner.idle(200);
            assertNull(shadowOf(calendar).getNextStartedActivity());
            calendar.finish();
            detail.finish();
        } finally {
            // The finally block removes the added entry even when an assertion fails, so later
            // tests that read product 1002's dates from the same store do not see it.
            dates.remove(day);
        }
    }

    /** The birthday wheels: turning to a shorter month keeps the day inside it; a day the new month has stays. */
    @Test
    public void birthdayWheelsKeepTheDayInsideTheMonth() {
        // Index 1 is February and index 2 is March. January 30 in 2024 becomes February 29 because
        // 2024 is a leap year, March 29 in 2023 becomes February 28, and January 30 moved to March
        // keeps day 30.
        assertEquals("2024-02-29", birthday("2024-01-30", 1));
        assertEquals("2023-02-28", birthday("2023-03-29", 1));
        assertEquals("2023-03-30", birthday("2023-01-30", 2));
    }

    /** Opens the birthday picker on shown, turns the month wheel to monthIndex and confirms. */
    static String birthday(String shown, int monthIndex) {
        // A bare Activity, built through its whole lifecycle, serves only as the popup's host.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The one-element array lets the callback lambda, which may capture only effectively final
        // locals, hand back the date; it stays null if confirming never calls back.
        String[] picked = new String[1];
        new DatePickerDialog().show(host, shown, date -> picked[0] = date);
        // The picker is taken as the application's latest popup window, so it must be the last
        // popup shown before this line.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) content.findViewById(R.id.wheel_month)).setCurrentItem(monthIndex, false);
        // Confirming after the month turn reports the date the wheels hold, which is what the
        // assertions compare.
        Tap.on(content.findViewById(R.id.birthday_confirm));
        host.finish();
        return picked[0];
    }
}
