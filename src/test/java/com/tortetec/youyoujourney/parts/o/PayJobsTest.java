package com.tortetec.youyoujourney.parts.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tortetec.youyoujourney.activity.PaySuccessfulActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.order.PayOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Part O: the buyer's pay jobs, from the pay screen the web order page's bridge opens. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    @Before
    public void setUp() {
        AppRunner.startServer();
        AppRunner.freshPrefs();
    }

    /** Jobs 68 and 71: paying two adults by Alipay marks the order paid on the server and opens the success page. */
    @Test
    public void alipayPaysTheOrderAndShowsSuccess() throws Exception {
        AppRunner.login(OFlow.BUYER, "123456").finish();
        String orderno = OFlow.webPageOrder("1001", "380", 2, OFlow.day(3));
        PayOrderActivity pay = OFlow.payScreenFromWebPage(orderno, "三亚潜水一日体验", "760.00", "1001");
        System.out.println("PAY " + OUi.shown(pay));
        com.alipay.sdk.app.PayTask.setPaidForTest(true);
        try {
            OFlow.tapPay(pay);
        } finally {
            com.alipay.sdk.app.PayTask.setPaidForTest(false);
        }
        assertEquals("1", OFlow.order(orderno).state);
        Activity done = OUi.follow(pay, PaySuccessfulActivity.class);
        System.out.println("DONE " + OUi.shown(done));
    }
}
