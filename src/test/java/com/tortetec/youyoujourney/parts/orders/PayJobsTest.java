/*
 * Tests what a buyer does on the pay screen: paying by Alipay or WeChat, leaving without paying,
 * and the amount shown, plus the adult and child count pickers, the service order state screen and
 * coupon redemption. Each order is created by sending the web page's own request to the stub
 * server, then the pay screen is reached by calling the page's script bridge with type 102, as
 * OrderFlow does. Payment SDKs are switched to report success through their setPaidForTest flags,
 * always reset in a finally block so a failing test cannot leave later tests paid. Results are
 * checked both on screen (toasts, next activity) and in the server's stored order state.
 */
package com.tortetec.youyoujourney.parts.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.PaySuccessfulActivity;
import com.tortetec.youyoujourney.activity.SelectChildCount;
import com.tortetec.youyoujourney.activity.SelectPersonCount;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.order.PayOrderActivity;
import com.tortetec.youyoujourney.ui.activity.order.ServiceOrderStateActivity;
import com.tortetec.youyoujourney.ui.activity.product.UserBuyOrderDetailActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity;
import com.tortetec.youyoujourney.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The buyer's jobs, paying from the pay screen the web order page's bridge opens, and the pickers. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Runs before each test so every test starts from the same server, preference and
     * current-screen state rather than what the last test left.
     */
    @Before
    public void setUp() {
        AppRunner.startServer();
        AppRunner.freshPrefs();
        AppRunner.forgetCurrentScreen();
    }

    /** Paying two adults by Alipay marks the order paid on the server and opens the success page. */
    @Test
    public void alipayPaysTheOrderAndShowsSuccess() throws Exception {
        AppRunner.login(OrderFlow.BUYER, "123456").finish();
        // Two adults at 380 give the order a total of 760, which the pay screen must show next to
        // the order number.
        String orderno = OrderFlow.webPageOrder("1001", "380", 2, OrderFlow.day(3));
        PayOrderActivity pay = OrderFlow.payScreenFromWebPage(orderno, "三亚潜水一日体验", "760.00", "1001");
        assertTrue(OrderScreens.shown(pay), OrderScreens.shown(pay).contains(orderno) && OrderScreens.shown(pay).contains("760"));
        // Set just around the tap: tapPay idles about 3 s in 200 ms steps so the SDK result
        // arrives while the flag is still set.
        com.alipay.sdk.app.PayTask.setPaidForTest(true);
        try {
            OrderFlow.tapPay(pay);
        } finally {
            com.alipay.sdk.app.PayTask.setPaidForTest(false);
        }
        // State 1 is what the server stores for a paid order; the success page is then required as
        // the pay screen's next started activity.
        assertEquals("1", OrderFlow.order(orderno).state);
        Activity done = OrderScreens.follow(pay, PaySuccessfulActivity.class);
        assertTrue(OrderScreens.shown(done), OrderScreens.shown(done).contains("支付成功"));
    }

    /** On a device whose locale writes a decimal comma, the pay screen keeps the order's amount (it showed "760,00"). */
    @Test
    public void aDecimalCommaLocaleKeepsThePayAmount() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        // The JVM default locale is process-wide, so it is restored in finally; otherwise later
        // tests would format numbers with a decimal comma too.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            AppRunner.login(OrderFlow.BUYER, "123456").finish();
            String orderno = OrderFlow.webPageOrder("1001", "380", 2, OrderFlow.day(5));
            PayOrderActivity pay = OrderFlow.payScreenFromWebPage(orderno, "三亚潜水一日体验", "760.00", "1001");
            // The money extra is "760.00"; the label must read exactly "760", so the amount must
            // not go through locale formatting that would write a decimal comma.
            assertEquals("760", ((android.widget.TextView) pay.findViewById(R.id.mTvPrice)).getText().toString());
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    /** WeChat Pay returns through WXPayEntryActivity, whose broadcast the pay screen takes. */
    @Test
    public void wechatPayReturnsThroughTheEntryActivity() throws Exception {
        AppRunner.login(OrderFlow.BUYER, "123456").finish();
        String orderno = OrderFlow.webPageOrder("1002", "200", 1, OrderFlow.day(2));
        PayOrderActivity pay = OrderFlow.payScreenFromWebPage(orderno, "三亚向导陪游", "200.00", "1002");
        // mCheck2 selects WeChat instead of the preselected Alipay; the WeChat SDK's paid flag is
        // then set for this one tap only.
        OrderScreens.tap(pay.findViewById(R.id.mCheck2));
        com.tencent.mm.sdk.h.e.setPaidForTest(true);
        try {
            OrderFlow.tapPay(pay);
        } finally {
            com.tencent.mm.sdk.h.e.setPaidForTest(false);
        }
        // WeChat returns by starting its entry activity; it may be started from the current screen
        // or from the application, which nextFromApp checks in that order.
        Intent back = OrderScreens.nextFromApp();
        assertEquals(WXPayEntryActivity.class.getName(), back.getComponent().getClassName());
        Activity entry = AppRunner.launch(back);
        AppRunner.idle(300);
        // The entry activity only relays the result and finishes; the success toast comes later
        // from the pay screen's broadcast receiver, so it is polled for up to 8 s.
        assertTrue(entry.isFinishing());
        OrderScreens.awaitToast("支付成功");
        OrderScreens.follow(pay, PaySuccessfulActivity.class);
    }

    /** After a new intent one result is handled once; leaving unpaid opens the buyer's order detail. */
    @Test
    public void leavingUnpaidOpensTheBuyerOrderDetail() throws Exception {
        AppRunner.login(OrderFlow.BUYER, "123456").finish();
        String orderno = OrderFlow.webPageOrder("1001", "380", 1, OrderFlow.day(4));
        PayOrderActivity pay = OrderFlow.payScreenFromWebPage(orderno, "三亚潜水一日体验", "380.00", "1001");
        // Android delivers a new intent to the running pay screen (as when WeChat opens the app again)
        java.lang.reflect.Method onNewIntent = PayOrderActivity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(pay, new Intent(pay, PayOrderActivity.class));
        // Counting toasts shows the single cancelled result yields exactly one toast after the new
        // intent, not one per registration.
        int before = ShadowToast.shownToastCount();
        pay.sendBroadcast(new Intent("com.tortetec.youyoujourney.wxapi.WXPayEntryActivity").putExtra("repCode", -2));
        AppRunner.idle(200);
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals("支付已取消", OrderScreens.lastToast());
        // The header's back icon asks whether to leave; the dialog's later button closes the pay
        // screen and opens the buyer's order detail.
        Tap.on(pay.findViewById(R.id.lefticon));
        AppRunner.idle(200);
        OrderScreens.tap(OrderScreens.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "之后再说"));
        Activity detail = OrderScreens.follow(pay, UserBuyOrderDetailActivity2.class);
        OrderScreens.awaitShown(detail, "待签约");
        assertTrue(OrderScreens.shown(detail), OrderScreens.shown(detail).contains("三亚潜水一日体验") && OrderScreens.shown(detail).contains("去支付"));
        // Leaving unpaid must not touch the order on the server, which stays at state 0.
        assertEquals("0", OrderFlow.order(orderno).state);
    }

    /** The adult picker lists the counts and returns the picked one. */
    @Test
    public void adultPickerReturnsThePickedCount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPersonCount.class);
        // With max 5 the picker lists five rows; the height check shows the list was actually laid
        // out, not only filled.
        intent.putExtra("position", 1);
        intent.putExtra("max", 5);
        Activity picker = AppRunner.launch(intent);
        ListView list = picker.findViewById(R.id.lv_dialog);
        assertEquals(5, list.getAdapter().getCount());
        assertTrue(list.getHeight() > 0);
        // Row index 2 returns "3": adult counts start at one, so the count is the row index plus
        // one.
        Tap.item(list, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("3", shadowOf(picker).getResultIntent().getStringExtra("person"));
        assertTrue(picker.isFinishing());
    }

    /** The child picker lists 0..max and returns the picked count (it used to crash on the row's mark). */
    @Test
    public void childPickerReturnsThePickedCount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectChildCount.class);
        // With max 4 there are five rows, zero to four, so row index 2 returns "2".
        intent.putExtra("max", 4);
        Activity picker = AppRunner.launch(intent);
        ListView list = picker.findViewById(R.id.lv_dialog);
        assertEquals(5, list.getAdapter().getCount());
        Tap.item(list, 2);
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("child"));
        assertTrue(picker.isFinishing());
    }

    /** The service order state screen opens by its Intent and shows its layout. */
    @Test
    public void serviceOrderStateOpens() {
        // Opened with no extras; a laid-out content view and an activity that is not finishing
        // show it needs none.
        Activity state = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), ServiceOrderStateActivity.class));
        assertTrue(state.findViewById(android.R.id.content).getHeight() > 0);
        assertTrue(!state.isFinishing());
    }

    /** A coupon code is redeemed; an empty code is refused first. */
    @Test
    public void couponCodeIsRedeemed() {
        AppRunner.login(OrderFlow.BUYER, "123456").finish();
        Activity ex = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserExchangeDiscountActivity.class));
        // Tapping before typing checks the empty-code refusal, which happens without any server
        // call.
        OrderScreens.tap(OrderScreens.viewWithText(ex, "兑换"));
        assertEquals(ex.getString(R.string.combed_can_not_be_empty), OrderScreens.lastToast());
        ((android.widget.EditText) ex.findViewById(R.id.et_input_userid)).setText("NEWUSER20");
        OrderScreens.tap(OrderScreens.viewWithText(ex, "兑换"));
        // The success toast follows a server reply, so it is polled for rather than read once.
        OrderScreens.awaitToast(ex.getString(R.string.coupon_exchange_success));
    }
}
