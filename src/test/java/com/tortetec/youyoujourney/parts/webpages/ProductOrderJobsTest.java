/*
 * Robolectric walks through booking products, from the product detail page through the journey or
 * service calendar to the order, confirmation, coupon and pay screens. They run against a stub
 * server started once per class, with preferences wiped before each test. Each step taps a view or
 * calls a page's bridge with the JSON its script would send, reads the started intent from the
 * activity's shadow, checks its URL or extras, and opens it to go on. The static helpers monthPage
 * and cell find a calendar day on screen and are also used by the calendar rules tests. The type
 * number sent to webCallClient decides which screen an order page opens or reloads.
 */
package com.tortetec.youyoujourney.parts.webpages;

import static com.tortetec.youyoujourney.parts.webpages.WebPage.assertShown;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.assertStarts;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.bridge;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.call;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.open;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.started;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.text;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.uid;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.calendar.JourneyDetailCalendarActivity;
import com.tortetec.youyoujourney.h5.user.UserH5OrderConfirmActivity;
import com.tortetec.youyoujourney.h5.user.UserH5OrderCouponListActivity;
import com.tortetec.youyoujourney.h5.user.UserH5OrderPageActivity;
import com.tortetec.youyoujourney.h5.user.UserH5OrderTimeChooseActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ServicePriceListActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.calendar.ServiceCalendarActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.order.PayOrderActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Booking a seed product from its detail through the date pickers to the order pages. */
@RunWith(RobolectricTestRunner.class)
public class ProductOrderJobsTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        AppRunner.freshPrefs();
    }

    /**
     * A Calendar n days from now in the default time zone, keeping the current time of day; n may
     * be negative.
     */
    static Calendar inDays(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return c;
    }

    /** The month page of a pager the user sees, stepping with the right arrow until it shows the day's month. */
    static View monthPage(Activity activity, int pagerId, int titleId, int rightId, Calendar day) {
        // The title the pager shows for the day's month, the year and then the month without
        // padding; for example, month 3 of year Y gives Y年3月.
        String title = day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月";
        ViewPager pager = (ViewPager) activity.findViewById(pagerId);
        for (int step = 0; step < 4; step++) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // Only the child whose left edge equals the pager's scroll offset is the page on
                // screen; neighbouring pages the pager keeps laid out are skipped, even when their
                // title matches.
                if (page.getLeft() == pager.getScrollX()
                        && title.equals(((TextView) page.findViewById(titleId)).getText().toString())) {
                    return page;
                }
            }
            // current ends as the on-screen page, found by the same left-edge test, so its arrow
            // can be looked for.
            View current = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    current = pager.getChildAt(i);
                }
            }
            // The arrow is looked for in the page first and then in the whole activity, so it is
            // found whether it sits on each page or once outside the pager.
            View right = current.findViewById(rightId) != null ? current.findViewById(rightId) : activity.findViewById(rightId);
            Tap.on(right);
            // 600 ms of idling lets the page scroll settle before the next check.
            AppRunner.idle(600);
        }
        // Four rounds of check and tap are made; a month not found by then fails the test.
        throw new AssertionError("no page for " + title);
    }

    /** The grid cell whose day text is the day of month. */
    static View cell(View page, int gridId, int dayTextId, Calendar day) {
        RecyclerView grid = (RecyclerView) page.findViewById(gridId);
        assertShown(grid);
        // Today's cell shows a word instead of its number, so the label is swapped when the day's
        // day of year matches today's.
        String label = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        if (day.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            label = "今天";
        }
        // Only cells the RecyclerView has laid out are its children, so the day must be visible on
        // the month page.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View c = grid.getChildAt(i);
            if (label.equals(((TextView) c.findViewById(dayTextId)).getText().toString())) {
                assertShown(c);
                return c;
            }
        }
        throw new AssertionError("no cell " + label);
    }

    /** Journey 1001 from its detail: pick a priced day, fill the order, choose a coupon, pay. */
    @Test
    public void journeyIsBookedOnAPricedDayAndPaid() {
        AppRunner.login("17000000009", "123456").finish();
        Activity detail = WebPage.productDetail("1001", "1");
        // The detail's web view loads the trip detail for pid 1001, and the page registers a
        // bridge named client.
        assertEquals("https://m.travelapp.example//detailPages?c=tripDetail&pid=1001&client=android", url(detail, R.id.mWebView));
        assertNotNull(bridge(detail, R.id.mWebView, "client"));
        // 380 is the detail's base price; the calendar below shows a per-day price instead.
        assertEquals("380", text(detail, R.id.tv_price));
        assertShown(detail.findViewById(R.id.tv_price));
        View order = detail.findViewById(R.id.mBtnOrder);
        assertShown(order);
        assertEquals(detail.getString(R.string.book_now_label), text(detail, R.id.mBtnOrder));

        Tap.on(order);
        Intent calendarIntent = started(detail);
        assertStarts(calendarIntent, JourneyDetailCalendarActivity.class);
        Activity calendar = open(calendarIntent);
        // These are the days this test expects to be full and bookable: four days ahead full,
        // three days ahead open.
        Calendar full = inDays(4);
        Calendar day = inDays(3);
        // a full day (state 3) is shown but takes no tap
        View fullCell = cell(monthPage(calendar, R.id.v_pager, R.id.tv_year_month, R.id.iv_right, full),
                R.id.recycler_view, R.id.calendar_day_gridcell, full);
        assertEquals("已满额", ((TextView) fullCell.findViewById(R.id.day_status_small)).getText().toString());
        Tap.on(fullCell);
        AppRunner.idle(200);
        assertNull(shadowOf(calendar).getNextStartedActivity());

        View dayCell = cell(monthPage(calendar, R.id.v_pager, R.id.tv_year_month, R.id.iv_right, day),
                R.id.recycler_view, R.id.calendar_day_gridcell, day);
        // That day's adult price, 420, reappears as adult_price in the order URL.
        assertEquals("￥420", ((TextView) dayCell.findViewById(R.id.plate_img)).getText().toString());
        // places left that day (fewer when others have booked it)
        String left = ((TextView) dayCell.findViewById(R.id.day_status_small)).getText().toString();
        assertTrue(left, left.startsWith("剩余:"));
        // places is the remaining count used for both max_adult_number and max_child_number, so
        // the test follows whatever the server says is left.
        String places = left.substring("剩余:".length());
        Tap.on(dayCell);
        Intent orderIntent = started(calendar);
        assertStarts(orderIntent, UserH5OrderPageActivity.class);
        int month = day.get(Calendar.MONTH) + 1;
        // The URL date pads the month but not the day: year Y, month 3, day 5 gives Y-03-5.
        String date = day.get(Calendar.YEAR) + "-" + (month < 10 ? "0" + month : "" + month) + "-" + day.get(Calendar.DAY_OF_MONTH);
        assertEquals("https://m.travelapp.example/Orders/Index/productOrder?pid=1001&uid=" + uid()
                + "&client=android&adult_price=420&child_price=220&start_date=" + date
                + "&start_time=09:00&max_adult_number=" + places + "&max_child_number=" + places, orderIntent.getStringExtra("msgUrl"));

        Activity orderPage = open(orderIntent);
        Object client = bridge(orderPage, R.id.h5_content, "client");
        // Only a bridge named client is registered on the order page; contact is absent.
        assertNull(bridge(orderPage, R.id.h5_content, "contact"));
        // 113: the page lets the user choose another time; the choice page reports back and the order page reloads its times
        call(client, "webCallClient", "{\"type\":113,\"data\":{\"productId\":\"1001\"}}");
        Intent timeIntent = shadowOf(orderPage).getNextStartedActivity();
        assertStarts(timeIntent, UserH5OrderTimeChooseActivity.class);
        Activity time = open(timeIntent);
        assertEquals("https://m.travelapp.example/Orders/Index/getJourneyProductPriceList?pid=1001&client=android&uid=" + uid(),
                url(time, R.id.h5_content));
        // Type 114 from the time page closes it and makes the order page reload its times through
        // a javascript URL.
        call(bridge(time, R.id.h5_content, "client"), "webCallClient", "{\"type\":114,\"data\":{}}");
        assertTrue(time.isFinishing());
        assertEquals("javascript:appSchema.journeyReloadServiceTime()", url(orderPage, R.id.h5_content));

        // 115: on to the confirmation page, which opens the coupon choice (119) and reloads after a choice (120)
        call(client, "webCallClient", "{\"type\":115,\"data\":{}}");
        Intent confirmIntent = shadowOf(orderPage).getNextStartedActivity();
        assertStarts(confirmIntent, UserH5OrderConfirmActivity.class);
        Activity confirm = open(confirmIntent);
        assertEquals("https://m.travelapp.example/Orders/Index/journeyOrderConfirm?client=android&uid=" + uid(), url(confirm, R.id.h5_content));
        Object confirmClient = bridge(confirm, R.id.h5_content, "client");
        // The coupon page URL is the message's relative path, with client and uid appended after
        // its own pid query.
        call(confirmClient, "webCallClient", "{\"type\":119,\"data\":{\"url\":\"ListPages/User/order_coupon?pid=1001\"}}");
        Intent couponIntent = shadowOf(confirm).getNextStartedActivity();
        assertStarts(couponIntent, UserH5OrderCouponListActivity.class);
        Activity coupons = open(couponIntent);
        assertEquals("https://m.travelapp.example/ListPages/User/order_coupon?pid=1001&client=android&uid=" + uid(), url(coupons, R.id.h5_content));
        call(bridge(coupons, R.id.h5_content, "client"), "webCallClient", "{\"type\":120,\"data\":{}}");
        assertTrue(coupons.isFinishing());
        // Closing the coupon page with type 120 makes the confirmation page reload.
        assertEquals("javascript:appSchema.journeyReloadOrderConfirm()", url(confirm, R.id.h5_content));

        // 102: pay the order the page placed
        call(confirmClient, "webCallClient", "{\"type\":102,\"data\":{\"orderNo\":\"Y1001\",\"orderName\":\"三亚潜水一日体验\","
                + "\"orderMoney\":\"420\",\"orderDate\":\"" + date + "\",\"orderPid\":\"1001\"}}");
        // The pay screen takes the order number and amount from the message. isService must be
        // true; with a default of false, that proves the extra was set.
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertStarts(pay, PayOrderActivity.class);
        assertEquals("Y1001", pay.getStringExtra("order_id"));
        assertEquals("420", pay.getStringExtra("order_total_money"));
        assertTrue(pay.getBooleanExtra("isService", false));
        confirm.finish();
        orderPage.finish();
        calendar.finish();
        detail.finish();
    }

    /** Guide service 1002: its free service days; a tap on one opens the order page for that day. */
    @Test
    public void serviceIsBookedOnAFreeDay() {
        AppRunner.login("17000000009", "123456").finish();
        Activity detail = WebPage.productDetail("1002", "2");
        // A service shows its price in tv_price_service and a different order button label from a
        // journey.
        assertEquals("200", text(detail, R.id.tv_price_service));
        assertEquals("约TA", text(detail, R.id.mBtnOrder));

        Tap.on(detail.findViewById(R.id.mBtnOrder));
        Intent calendarIntent = started(detail);
        assertStarts(calendarIntent, ServiceCalendarActivity.class);
        Activity calendar = open(calendarIntent);
        // a day the guide does not serve takes no tap
        Calendar off = inDays(4);
        Tap.on(cell(monthPage(calendar, R.id.vp_service_calendar, R.id.tv_calendar_year_month, R.id.iv_calendar_arrow_right, off),
                R.id.rv_calendar, R.id.day_text, off));
        AppRunner.idle(200);
        assertNull(shadowOf(calendar).getNextStartedActivity());
        // Five days ahead is a served day, so its cell carries the free label.
        Calendar day = inDays(5);
        View free = cell(monthPage(calendar, R.id.vp_service_calendar, R.id.tv_calendar_year_month, R.id.iv_calendar_arrow_right, day),
                R.id.rv_calendar, R.id.day_text, day);
        assertEquals("空闲", ((TextView) free.findViewById(R.id.day_desc)).getText().toString());

        Tap.on(free);
        Intent orderIntent = started(calendar);
        assertStarts(orderIntent, UserH5OrderPageActivity.class);
        // The service URL uses a zero-padded date, unlike the journey URL; for example, Y-03-05
        // becomes time_date Y-03-05-0 with time_type=0.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime());
        assertEquals("https://m.travelapp.example/Orders/Index/productOrder?pid=1002&time_type=0&time_date=" + date + "-0&uid="
                + uid() + "&client=android", orderIntent.getStringExtra("msgUrl"));
        Activity orderPage = open(orderIntent);
        Object client = bridge(orderPage, R.id.h5_content, "client");
        // Type 116 opens the time choice with the accompany price list; only its msgUrl extra is
        // read, and the page is not opened.
        call(client, "webCallClient", "{\"type\":116,\"data\":{\"productId\":\"1002\"}}");
        Intent timeIntent = shadowOf(orderPage).getNextStartedActivity();
        assertStarts(timeIntent, UserH5OrderTimeChooseActivity.class);
        assertEquals("https://m.travelapp.example/Orders/Index/getAccompanyProductPriceList?pid=1002&client=android&uid=" + uid(),
                timeIntent.getStringExtra("msgUrl"));
        // Type 118 opens the accompany confirmation, checked only by its msgUrl.
        call(client, "webCallClient", "{\"type\":118,\"data\":{}}");
        assertEquals("https://m.travelapp.example/Orders/Index/accompanyOrderConfirm?client=android&uid=" + uid(),
                shadowOf(orderPage).getNextStartedActivity().getStringExtra("msgUrl"));
        orderPage.finish();
        detail.finish();
    }

    /** The service's price tiers; a tier opens the order page with its index; its own guide may not book. */
    @Test
    public void servicePriceTiersOpenTheOrderPage() {
        AppRunner.login("17000000009", "123456").finish();
        Activity detail = WebPage.productDetail("1002", "2");
        Tap.on(detail.findViewById(R.id.ll_price_service));
        Intent listIntent = started(detail);
        assertStarts(listIntent, ServicePriceListActivity.class);
        Activity list = open(listIntent);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.list);
        assertShown(rows);
        // The service has two price tiers, one row each.
        assertEquals(2, rows.getChildCount());
        assertEquals("200", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_price_number)).getText().toString());
        // The duration text contains a full-width space, so it must match exactly.
        assertEquals("/次　(服务时长4小时)", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_service_price_duration)).getText().toString());
        assertEquals("560", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_price_number)).getText().toString());
        assertShown(rows.getChildAt(1));
        // Tapping the second tier (index 1) gives time_type=1 with an empty time_date, whereas a
        // calendar day sends time_type=0 and a date.
        Tap.on(rows.getChildAt(1));
        Intent orderIntent = started(list);
        assertStarts(orderIntent, UserH5OrderPageActivity.class);
        assertEquals("https://m.travelapp.example/Orders/Index/productOrder?pid=1002&time_type=1&time_date=&uid=" + uid()
                + "&client=android", orderIntent.getStringExtra("msgUrl"));
        // The order page is opened only to check that its client bridge is registered.
        assertNotNull(bridge(open(orderIntent), R.id.h5_content, "client"));
        detail.finish();

        // the guide who offers it
        AppRunner.freshPrefs();
        AppRunner.login("17000000001", "123456").finish();
        Activity own = WebPage.productDetail("1002", "2");
        Tap.on(own.findViewById(R.id.ll_price_service));
        Activity ownList = open(started(own));
        RecyclerView ownRows = (RecyclerView) ownList.findViewById(R.id.list);
        // The guide's tap on his own tier starts nothing and shows a toast instead.
        Tap.on(ownRows.getChildAt(0));
        AppRunner.idle(200);
        assertNull(shadowOf(ownList).getNextStartedActivity());
        assertEquals("本人不可预订", AppRunner.toast());
    }
}
