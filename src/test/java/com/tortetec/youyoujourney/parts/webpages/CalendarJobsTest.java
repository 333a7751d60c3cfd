/*
 * Drives two calendar screens through Robolectric against a server that AppRunner starts once for
 * the class, with preferences reset before each test. The guide's day picker is worked by tapping
 * computed pixel points on month views whose private layout fields are read by reflection, and its
 * result intent is read back as a set of yyyy-MM-dd strings. The products calendar is checked by
 * polling its list until rows appear, switching to the day six days ahead through helpers from
 * ProductOrderJobsTest, and following a product into its detail. The same screen is also recreated
 * through an ActivityController to check that its months come back.
 */
package com.tortetec.youyoujourney.parts.webpages;

import static com.tortetec.youyoujourney.parts.webpages.WebPage.assertShown;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.assertStarts;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.open;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.started;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.calendar.JourneyCalendarActivity;
import com.tortetec.youyoujourney.calendar.MySimpleMonthView;
import com.tortetec.youyoujourney.calendar.UserCalendarActivity;
import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.product.JourneyAccompanyPublishActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

/** The multi-day picker a guide sets service days with, and the calendar of products per day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    /**
     * Runs before each test; the product-calendar test taps collect without any login and expects
     * the login screen.
     */
    @Before
    public void fresh() {
        AppRunner.freshPrefs();
    }

    /**
     * Today moved by n days; Calendar.add carries over month and year ends, so inDays(4) late in a
     * month lands in the next one.
     */
    static Calendar inDays(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return c;
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1: MONTH 2 with DAY_OF_MONTH 5 formats as
     * yyyy-03-05. Locale.ROOT keeps the digits ASCII whatever the default locale is.
     */
    static String ymd(Calendar c) {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Reads a declared int field by reflection; pass null as o for a static field, as tapDay does
     * for MONTH_HEADER_SIZE. A missing field throws NoSuchFieldException, which tapDay turns into
     * an AssertionError.
     */
    static int field(Object o, Class<?> type, String name) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(o);
    }

    /** Taps the day where the month view draws it, as a finger would. */
    static void tapDay(Activity calendar, Calendar day) {
        RecyclerView months = (RecyclerView) calendar.findViewById(R.id.mRecyclerView);
        assertShown(months);
        try {
            // Only month views currently laid out in the RecyclerView are searched, so the day's
            // month must be on screen; if none matches, the loop ends and the last line fails with
            // the date.
            for (int i = 0; i < months.getChildCount(); i++) {
                MySimpleMonthView v = (MySimpleMonthView) months.getChildAt(i);
                // The view's month field is compared unchanged with the zero-based Calendar.MONTH.
                if (field(v, MySimpleMonthView.class, "month") != day.get(Calendar.MONTH)
                        || field(v, MySimpleMonthView.class, "year") != day.get(Calendar.YEAR)) {
                    continue;
                }
                Tap.reachable(v);
                Method blanks = MySimpleMonthView.class.getDeclaredMethod("getLeadingBlankCount");
                blanks.setAccessible(true);
                int lead = (Integer) blanks.invoke(v);
                int pad = field(v, MySimpleMonthView.class, "horizontalPadding");
                int row = field(v, MySimpleMonthView.class, "rowHeight");
                int header = field(null, MySimpleMonthView.class, "MONTH_HEADER_SIZE");
                // index counts grid cells from the top left: the leading blanks, then the day.
                // With 3 blanks, day 10 gives index 12, so column 12 % 7 = 5 and row 12 / 7 = 1.
                int index = lead + day.get(Calendar.DAY_OF_MONTH) - 1;
                // x is the column's centre inside the width left after padding on both sides, y
                // the row's centre below the month header. For width 700 and padding 0, column 5
                // gives x = 5.5 * 100 = 550.
                float x = pad + (index % 7 + 0.5f) * (v.getWidth() - 2 * pad) / 7f;
                float y = header + (index / 7) * row + row / 2f;
                long t = SystemClock.uptimeMillis();
                // A down and an up at the same point 50 ms apart make a tap; the idle lets the
                // view handle it before the next tap arrives.
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                AppRunner.idle(100);
                return;
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures such as a renamed field fail the test rather than escaping as
            // checked exceptions.
            throw new AssertionError(e);
        }
        throw new AssertionError("month of " + ymd(day) + " not shown");
    }

    /** A guide's service days, chosen on the picker the accompany publish screen opens; the chosen days come back. */
    @Test
    @SuppressWarnings("unchecked")
    public void guidePicksServiceDays() {
        AppRunner.login("17000000001", "123456").finish();
        Activity publish = open(new Intent(RuntimeEnvironment.getApplication(), JourneyAccompanyPublishActivity.class));
        Tap.on(publish.findViewById(R.id.pub_service_date_setting));
        AppRunner.idle(200);
        // The picker is started for a result, so its intent is taken from the for-result queue and
        // opened by hand.
        ShadowActivity.IntentForResult request = shadowOf(publish).getNextStartedActivityForResult();
        assertStarts(request.intent, UserCalendarActivity.class);
        Activity calendar = open(request.intent);

        // Days two to four ahead can fall in different months; tapDay finds each day's own month
        // view.
        Calendar first = inDays(2);
        Calendar second = inDays(3);
        Calendar third = inDays(4);
        tapDay(calendar, first);
        tapDay(calendar, second);
        tapDay(calendar, third);
        // a second tap on a chosen day takes it back
        tapDay(calendar, third);
        View ok = calendar.findViewById(R.id.ok);
        assertShown(ok);
        assertEquals(calendar.getString(R.string.dl_ok), ((TextView) ok).getText().toString());
        Tap.on(ok);
        AppRunner.idle(100);
        assertTrue(calendar.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        // The chosen days come back as a HashSet under choose_day_list; the third day, tapped
        // twice, must be missing from it.
        HashSet<String> days = (HashSet<String>) shadowOf(calendar).getResultIntent().getSerializableExtra("choose_day_list");
        assertEquals(new HashSet<String>(java.util.Arrays.asList(ymd(first), ymd(second))), days);
        publish.finish();
    }

    /** The calendar of products: the first day with products lists them; a product opens its detail, where collecting asks a visitor to log in. */
    @Test
    public void calendarListsTheDaysProductsAndOpensOne() {
        // Two product types, handed to the calendar screen as the typelist parcelable extra.
        ArrayList<HomeBean.DatasBean.TypelistBean> types = new ArrayList<HomeBean.DatasBean.TypelistBean>();
        for (String[] t : new String[][]{{"0001", "户外"}, {"0006", "生活"}}) {
            HomeBean.DatasBean.TypelistBean b = new HomeBean.DatasBean.TypelistBean();
            b.producttype = t[0];
            b.typename = t[1];
            types.add(b);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JourneyCalendarActivity.class);
        intent.putParcelableArrayListExtra("typelist", types);
        Activity calendar = open(intent);
        RecyclerView list = (RecyclerView) calendar.findViewById(R.id.recycler_view);
        // Products come from the server, so the test polls, idling 200 ms a round, for up to 8 s
        // until a row with a product name appears; the assertions after the loop report a timeout.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && productRow(list) == null) {
            AppRunner.idle(200);
        }
        assertShown(calendar.findViewById(R.id.view_pager));
        assertShown(list);
        View row = productRow(list);
        assertShown(row);
        String name = ((TextView) row.findViewById(R.id.product_name)).getText().toString();
        assertTrue(name, name.length() > 0);

        // a day with products lists just that day's: in six days only the Lijiang walk
        Calendar day = inDays(6);
        // The month page and the day cell are found by the helpers from ProductOrderJobsTest,
        // given this screen's pager, title, next-arrow and day ids.
        View page = ProductOrderJobsTest.monthPage(calendar, R.id.view_pager, R.id.tv_calendar_title, R.id.iv_arrow_right, day);
        View cell = ProductOrderJobsTest.cell(page, R.id.calendar_recycler_view, R.id.tv_show_day, day);
        Tap.on(cell.findViewById(R.id.tv_show_day));
        end = System.currentTimeMillis() + 5000;
        // The list changes only after the day's request returns, so it waits for exactly that one
        // name; the assertEquals after the loop shows the names actually shown if it never
        // arrives.
        while (System.currentTimeMillis() < end && !"丽江古城纳西文化体验".equals(names(list))) {
            AppRunner.idle(200);
        }
        assertEquals("丽江古城纳西文化体验", names(list));
        row = productRow(list);
        assertShown(row);

        Tap.on(row);
        Intent detailIntent = started(calendar);
        assertStarts(detailIntent, ProductDetailActivity.class);
        assertEquals("1", detailIntent.getStringExtra("type"));
        Activity detail = open(detailIntent);
        // Waiting for a price means the detail has loaded before collect is tapped; since no login
        // happened, collect opens the login screen.
        end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && text(detail, R.id.tv_price).length() == 0) {
            AppRunner.idle(200);
        }
        Tap.on(detail.findViewById(R.id.iv_collect));
        assertStarts(started(detail), UserLoginActivity2.class);
        detail.finish();
        calendar.finish();
    }

    /** Turning the phone keeps the calendar of products: its months come back with their days. */
    @Test
    public void calendarOfProductsSurvivesTurningThePhone() {
        ArrayList<HomeBean.DatasBean.TypelistBean> types = new ArrayList<HomeBean.DatasBean.TypelistBean>();
        HomeBean.DatasBean.TypelistBean b = new HomeBean.DatasBean.TypelistBean();
        b.producttype = "0001";
        b.typename = "户外";
        types.add(b);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JourneyCalendarActivity.class);
        intent.putParcelableArrayListExtra("typelist", types);
        // Built through an ActivityController instead of open so that recreate can rebuild the
        // activity as a configuration change does.
        ActivityController<JourneyCalendarActivity> c = Robolectric.buildActivity(JourneyCalendarActivity.class, intent).setup();
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && productRow((RecyclerView) c.get().findViewById(R.id.recycler_view)) == null) {
            AppRunner.idle(200);
        }
        c.recreate();
        AppRunner.idle(200);
        // recreate makes a new instance; views are looked up again on c.get(), since the first
        // instance's views belong to the destroyed activity.
        Activity calendar = c.get();
        // The new instance loads its products again, so it is polled the same way before its
        // months are checked.
        end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && productRow((RecyclerView) calendar.findViewById(R.id.recycler_view)) == null) {
            AppRunner.idle(200);
        }
        Calendar day = inDays(6);
        View page = ProductOrderJobsTest.monthPage(calendar, R.id.view_pager, R.id.tv_calendar_title, R.id.iv_arrow_right, day);
        assertShown(ProductOrderJobsTest.cell(page, R.id.calendar_recycler_view, R.id.tv_show_day, day));
        calendar.finish();
    }

    /** Names of the product rows shown, joined by "|" */
    static String names(RecyclerView list) {
        // Reads only the children currently laid out; rows with no product_name view are skipped,
        // and a list with none gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView n = (TextView) list.getChildAt(i).findViewById(R.id.product_name);
            if (n != null) {
                sb.append(sb.length() > 0 ? "|" : "").append(n.getText());
            }
        }
        return sb.toString();
    }

    /**
     * The first laid-out child that has a product_name view, or null while none has loaded, which
     * the waiting loops poll for.
     */
    static View productRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            if (c.findViewById(R.id.product_name) != null) {
                return c;
            }
        }
        return null;
    }
}
