/*
 * Acts as the script of each web page the Me tab and the message tab open, against the local
 * server started once for the class: each test logs in, taps through to a web screen, checks the
 * address its WebView loaded, then sends JSON messages through the "client" bridge. It then checks
 * what the app does in answer: the screen it starts and its extras, a toast, the page closing, or
 * the WebView of the screen below reloading. Messages are told apart by a numeric "type" or, for
 * the collection page, by "status" with a "goType" in data. Each test finishes the screens it
 * opened.
 */
package com.tortetec.youyoujourney.parts.webpages;

import static com.tortetec.youyoujourney.parts.webpages.WebPage.assertShown;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.assertStarts;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.bridge;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.call;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.open;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.tap;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.uid;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.h5.user.UserH5CouponActivity;
import com.tortetec.youyoujourney.h5.user.UserH5CouponAddActivity;
import com.tortetec.youyoujourney.h5.user.UserH5InviteFriendsActivity;
import com.tortetec.youyoujourney.h5.user.UserH5OrderCommentActivity;
import com.tortetec.youyoujourney.h5.user.UserH5OrderDetailActivity;
import com.tortetec.youyoujourney.h5.user.UserH5OrderListActivity;
import com.tortetec.youyoujourney.h5.user.UserH5OrderRefundActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.XxRemindActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Me tab's web entries and what their pages ask of the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobsTest {

    /**
     * Runs once for the class, so login and every page request in all tests reach the same server.
     */
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    /**
     * Runs before each test's login because SharedPrefs keeps the first application's preferences
     * in a static field; without the reset, uid() and the login wait would read an earlier test's
     * application.
     */
    @Before
    public void fresh() {
        AppRunner.freshPrefs();
    }

    /**
     * Reads the count of reload() calls the shadow recorded on this screen's h5_content WebView;
     * it starts at 0 for each launched screen, so tests use it to prove that a child page's
     * completion refreshed this one.
     */
    static int reloads(Activity page) {
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.h5_content)).getReloadInvocations();
    }

    /** My collection opens the generic page on the app's host with the "client" bridge; a product in it opens its detail. */
    @Test
    public void collectionPageOpensAProductAndAsksToBecomeAGuide() {
        // Logging in first stores a user id, so uid() is not empty and the expected URLs below
        // carry the same uid the app appended.
        AppRunner.login("17000000009", "123456").finish();
        MainActivity main = WebPage.meTab();
        Intent next = tap(main, R.id.my_collection);
        assertStarts(next, BaseH5WebActivity.class);
        Activity page = WebPage.open(next);
        assertTrue(page.findViewById(R.id.h5_content).isShown());
        assertShown(page.findViewById(R.id.title));
        assertEquals("https://m.travelapp.example/ListPages/User/my_favorite?client=android&uid=" + uid(), url(page, R.id.h5_content));
        // Only the "client" bridge is registered on this page, so asking for "contact" gives null.
        assertNull(bridge(page, R.id.h5_content, "contact"));
        Object client = bridge(page, R.id.h5_content, "client");

        // The goType value keeps its trailing colon; pid and productType come back as the "pid"
        // and "type" extras of the detail intent.
        call(client, "webCallClient", "{\"status\":1,\"data\":{\"goType\":\"goProductDetail:\",\"pid\":\"1001\",\"productType\":\"1\"}}");
        // getNextStartedActivity removes the intent it returns, so the later check sees only what
        // tobeLocalPerson starts.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertStarts(detail, ProductDetailActivity.class);
        assertEquals("1001", detail.getStringExtra("pid"));
        assertEquals("1", detail.getStringExtra("type"));

        // With no arguments, call looks up the zero-parameter tobeLocalPerson, which must still
        // carry @JavascriptInterface.
        call(client, "tobeLocalPerson");
        assertStarts(shadowOf(page).getNextStartedActivity(), UserToBeLocalActivity.class);
        page.finish();
        main.finish();
    }

    /** The order list page opens an order's detail; there the page dials the guide; an empty trade id only warns. */
    @Test
    public void orderListOpensOrderDetailWhichDialsTheGuide() {
        AppRunner.login("17000000009", "123456").finish();
        MainActivity main = WebPage.meTab();
        Intent next = tap(main, R.id.my_join_journey);
        assertStarts(next, UserH5OrderListActivity.class);
        Activity list = WebPage.open(next);
        assertEquals("https://m.travelapp.example/Orders/Index/userOrderIndex?client=android&uid=" + uid(), url(list, R.id.h5_content));
        Object client = bridge(list, R.id.h5_content, "client");

        // Type 100 with an empty tradeId starts nothing and only shows the data_network_refresh
        // toast.
        call(client, "webCallClient", "{\"type\":100,\"data\":{\"tradeId\":\"\"}}");
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(list.getString(R.string.data_network_refresh), AppRunner.toast());

        // With tradeId T2001 the same type opens the order detail, whose URL puts tradeId before
        // client and uid.
        call(client, "webCallClient", "{\"type\":100,\"data\":{\"tradeId\":\"T2001\"}}");
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertStarts(detailIntent, UserH5OrderDetailActivity.class);
        Activity detail = WebPage.open(detailIntent);
        assertEquals("https://m.travelapp.example/Orders/Index/getTradeDetail?tradeId=T2001&client=android&uid=" + uid(),
                url(detail, R.id.h5_content));
        // Type 106 hands the mobile number to the dialer as a tel: URI.
        call(bridge(detail, R.id.h5_content, "client"), "webCallClient", "{\"type\":106,\"data\":{\"mobile\":\"17000000001\"}}");
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:17000000001", dial.getDataString());

        // 122: the order changed, the detail closes and the list reloads
        call(bridge(detail, R.id.h5_content, "client"), "webCallClient", "{\"type\":122,\"data\":{}}");
        // Although type 122 is sent to the detail page, the list screen's WebView is the one
        // reloaded, exactly once.
        assertTrue(detail.isFinishing());
        assertEquals(1, reloads(list));
        list.finish();
        main.finish();
    }

    /** From a message: an order reminder opens the order's detail on the app's host, with the "client" bridge. */
    @Test
    public void orderReminderOpensTheOrderDetailWithTheClientBridge() {
        AppRunner.login("17000000008", "123456").finish();
        // Opened directly rather than through meTab because this test needs the message tab.
        MainActivity main = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Tap.on(main.findViewById(R.id.main_tab_msg));
        AppRunner.idle(300);
        Intent remindIntent = tap(main, R.id.frg_remind);
        assertStarts(remindIntent, XxRemindActivity2.class);
        XxRemindActivity2 reminders = (XxRemindActivity2) open(remindIntent);
        // The reminder list fills from the server on IO threads; await polls up to 5 s for the
        // T2001 row, and if it never shows, orderRow stays null and the tap below fails the test.
        WebPage.await(() -> orderRow(reminders.mRecyView) != null);
        // AppUtils.startIntentSafely starts it from the last BaseActivity that has not paused: none here
        AppRunner.forgetCurrentScreen();
        Tap.on(orderRow(reminders.mRecyView));
        // Polls the looper for up to 5 s and fails if the reminder tap starts nothing.
        Intent next = WebPage.started(reminders);
        // The reminder starts the order list screen class, yet it loads the trade detail address
        // with an empty tradeId and the order number added last as orderno.
        assertStarts(next, UserH5OrderListActivity.class);
        Activity detail = open(next);
        assertEquals("https://m.travelapp.example/Orders/Index/getTradeDetail?tradeId=&client=android&uid=" + uid() + "&orderno=T2001",
                url(detail, R.id.h5_content));
        assertNotNull(bridge(detail, R.id.h5_content, "client"));
        assertNull(bridge(detail, R.id.h5_content, "contact"));
        detail.finish();
        reminders.finish();
        main.finish();
    }

    /** The reminder row of order T2001 */
    static View orderRow(ViewGroup list) {
        // Only rows the RecyclerView has laid out as children are searched; when none matches,
        // null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView desc = (TextView) list.getChildAt(i).findViewById(R.id.tv_message_desc);
            // Rows without tv_message_desc are skipped; contentEquals compares against the
            // CharSequence as shown, so the text need not be a String.
            if (desc != null && "订单编号:T2001".contentEquals(desc.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Refund and comment pages from the order list; each closes when its page reports done. */
    @Test
    public void refundAndCommentPagesCloseWhenTheirPageIsDone() {
        AppRunner.login("17000000009", "123456").finish();
        MainActivity main = WebPage.meTab();
        Activity list = WebPage.open(tap(main, R.id.my_join_journey));
        Object client = bridge(list, R.id.h5_content, "client");

        // Type 103 opens the refund page for the given tradeId, and type 104 below opens the
        // comment page.
        call(client, "webCallClient", "{\"type\":103,\"data\":{\"tradeId\":\"T2001\"}}");
        Intent refundIntent = shadowOf(list).getNextStartedActivity();
        assertStarts(refundIntent, UserH5OrderRefundActivity.class);
        Activity refund = WebPage.open(refundIntent);
        assertEquals("https://m.travelapp.example/Orders/Index/refundOrder?tradeId=T2001&client=android&uid=" + uid(), url(refund, R.id.h5_content));
        // Type 111 is the refund page reporting done: it shows refund_ok_info and finishes.
        call(bridge(refund, R.id.h5_content, "client"), "webCallClient", "{\"type\":111,\"data\":{}}");
        assertEquals(refund.getString(R.string.refund_ok_info), AppRunner.toast());
        assertTrue(refund.isFinishing());

        // The list screen is still alive, so its bridge is reused for the second order.
        call(client, "webCallClient", "{\"type\":104,\"data\":{\"tradeId\":\"T2002\"}}");
        Intent commentIntent = shadowOf(list).getNextStartedActivity();
        assertStarts(commentIntent, UserH5OrderCommentActivity.class);
        Activity comment = WebPage.open(commentIntent);
        assertEquals("https://m.travelapp.example/Orders/Index/commentOrder?tradeId=T2002&client=android&uid=" + uid(), url(comment, R.id.h5_content));
        // Type 110 is the comment page reporting done, which finishes it.
        call(bridge(comment, R.id.h5_content, "client"), "webCallClient", "{\"type\":110,\"data\":{}}");
        assertTrue(comment.isFinishing());
        // the list reloaded after the refund and after the comment
        assertEquals(2, reloads(list));
        list.finish();
        main.finish();
    }

    /** My coupons; the page opens the add-coupon page, which reports success and closes. */
    @Test
    public void couponPageAddsACoupon() {
        AppRunner.login("17000000009", "123456").finish();
        MainActivity main = WebPage.meTab();
        Intent next = tap(main, R.id.my_discount_coupon);
        assertStarts(next, UserH5CouponActivity.class);
        Activity coupons = WebPage.open(next);
        assertEquals("https://m.travelapp.example/ListPages?c=User&a=my_coupon&client=android&uid=" + uid(), url(coupons, R.id.h5_content));

        // Type 108 opens the add-coupon screen; type 109 on that screen reports success.
        call(bridge(coupons, R.id.h5_content, "client"), "webCallClient", "{\"type\":108,\"data\":{}}");
        Intent addIntent = shadowOf(coupons).getNextStartedActivity();
        assertStarts(addIntent, UserH5CouponAddActivity.class);
        Activity add = WebPage.open(addIntent);
        assertEquals("https://m.travelapp.example/ListPages/User/sub_CouponInfo?client=android&uid=" + uid(), url(add, R.id.h5_content));
        call(bridge(add, R.id.h5_content, "client"), "webCallClient", "{\"type\":109,\"data\":{}}");
        assertEquals(add.getString(R.string.coupon_add_success), AppRunner.toast());
        // Finishing after the success toast is what triggers the coupon list's single reload.
        assertTrue(add.isFinishing());
        // the coupon list shows the new coupon
        assertEquals(1, reloads(coupons));
        coupons.finish();
        main.finish();
    }

    /** Invite friends; the page's share button shares through WeChat and the app thanks the user. */
    @Test
    public void invitePageSharesTheInvitation() {
        AppRunner.login("17000000009", "123456").finish();
        MainActivity main = WebPage.meTab();
        Intent next = tap(main, R.id.my_invite_friend);
        assertStarts(next, UserH5InviteFriendsActivity.class);
        Activity invite = WebPage.open(next);
        assertEquals("https://m.travelapp.example/detailPages?c=invite&client=android&uid=" + uid(), url(invite, R.id.h5_content));
        // Type 200 starts the share; its toast arrives after background work, so the test waits up
        // to 5 s before asserting, and a failure then shows the actual toast text.
        call(bridge(invite, R.id.h5_content, "client"), "webCallClient", "{\"type\":200,\"data\":{}}");
        WebPage.await(() -> "分享成功".equals(AppRunner.toast()));
        assertEquals("分享成功", AppRunner.toast());
        invite.finish();
        main.finish();
    }
}
