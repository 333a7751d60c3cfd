/*
 * Tests the validation rules of the withdrawal form, the bank-card and Alipay account forms, and
 * the pay screen's handling of WeChat result codes, by driving real screens against the stub
 * server and reading the toasts and dialogs they show. Each test logs in, launches a screen with
 * the extras it reads, then submits it repeatedly, changing one input at a time. The order of the
 * assertions matches the order the forms check their fields, so each expected toast appears only
 * once every earlier check passes. Pay tests first make an order through the web page's request
 * and reach the pay screen through its script bridge, as OrderFlow does.
 */
package com.tortetec.youyoujourney.parts.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.PaySuccessfulActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.order.PayOrderActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserAccountActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserBindingAccountActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserBindingAlipayActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserBindingBankCardActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserGetMoneyActivity;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules the order, pay and wallet jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /**
     * Runs before every test so each one starts from the same server, preference and
     * current-screen state, whatever the previous test left behind.
     */
    @Before
    public void setUp() {
        AppRunner.startServer();
        AppRunner.freshPrefs();
        AppRunner.forgetCurrentScreen();
    }

    /**
     * Goes through OrderScreens.tap, which climbs to the nearest parent with a click listener,
     * fails if there is none, clicks it and idles 300 ms so the resulting toast is already shown
     * when it is read.
     */
    private static void submit(Activity a, int id) {
        OrderScreens.tap(a.findViewById(id));
    }

    /** Withdrawal: an amount is required, within the balance, at least 100, and an account must be chosen. */
    @Test
    public void withdrawalLimits() {
        AppRunner.login(OrderFlow.GUIDE, "123456").finish();
        // The balance extras (300.00) are the limit the amount is compared with; no server balance
        // is read here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserGetMoneyActivity.class);
        intent.putExtra("total_money", "300.00");
        intent.putExtra("withdra_wcash", "300.00");
        intent.putExtra("fish_name", "王海");
        Activity money = AppRunner.launch(intent);
        PublishItemLayout amount = money.findViewById(R.id.pb_get_money);
        // The empty amount is refused before any number is parsed, so this first toast needs no
        // input at all.
        submit(money, R.id.btn_commit);
        assertEquals("您未填写提现金额！", OrderScreens.lastToast());
        // 500 is above the 300.00 balance, so the balance check fires before the minimum check is
        // reached.
        amount.getInput().setText("500");
        submit(money, R.id.btn_commit);
        assertEquals("余额不足！", OrderScreens.lastToast());
        // 50 is within the balance but under the 100 minimum, which is checked next.
        amount.getInput().setText("50");
        submit(money, R.id.btn_commit);
        assertEquals("提现金额最少为100元", OrderScreens.lastToast());
        // 150 passes both amount checks, leaving only the missing account choice to report.
        amount.getInput().setText("150");
        submit(money, R.id.btn_commit);
        assertEquals("请选择提现账户", OrderScreens.lastToast());
    }

    /** The account holder must be the guide's real name (given when becoming a local), which the wallet passes on. */
    @Test
    public void accountHolderNameCheck() {
        AppRunner.login(OrderFlow.GUIDE, "123456").finish();
        Activity wallet = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserAccountActivity.class));
        // The wallet fills its rows after loading, so this polls for up to 8 s until the account
        // row is laid out; the extra idle lets any late layout pass settle before tapping.
        OrderScreens.awaitShown(wallet, "提现账户");
        AppRunner.idle(500);
        OrderScreens.tap(OrderScreens.viewWithText(wallet, "提现账户"));
        // The wallet must pass the real name on as fish_name, because the binding forms compare
        // the holder name against that extra and nothing else.
        Intent accounts = AppRunner.awaitNextStarted(wallet, 3000);
        assertEquals(UserBindingAccountActivity.class.getName(), accounts.getComponent().getClassName());
        assertEquals("王海", accounts.getStringExtra("fish_name"));

        // Launched directly with the same extra, so the form checks run without going through the
        // account list.
        Activity bank = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserBindingBankCardActivity.class)
                .putExtra("fish_name", "王海"));
        submit(bank, R.id.btn_commit);
        assertEquals("持卡人姓名不能为空", OrderScreens.lastToast());
        GuideJobsTest.type(bank, R.id.account_name, "阿海");
        submit(bank, R.id.btn_commit);
        assertEquals("持卡人姓名与鱼的真实姓名不一致！", OrderScreens.lastToast());

        // The Alipay form checks the user name before the account, so the account toast only
        // appears once the name matches fish_name.
        Activity ali = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserBindingAlipayActivity.class)
                .putExtra("fish_name", "王海"));
        submit(ali, R.id.btn_commit);
        assertEquals("用户名不能为空!", OrderScreens.lastToast());
        GuideJobsTest.type(ali, R.id.account_aplipay_name, "阿海");
        submit(ali, R.id.btn_commit);
        assertEquals("支付宝用户名与鱼真实姓名不一致!", OrderScreens.lastToast());
        GuideJobsTest.type(ali, R.id.account_aplipay_name, "王海");
        submit(ali, R.id.btn_commit);
        assertEquals("账号不能为空!", OrderScreens.lastToast());
    }

    /** A bank card number has 16 to 19 digits and the bank's name says 银行. */
    @Test
    public void cardNumberCheck() {
        AppRunner.login(OrderFlow.GUIDE, "123456").finish();
        Activity bank = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserBindingBankCardActivity.class)
                .putExtra("fish_name", "王海"));
        // The matching holder name gets past the name checks so the card-number checks can be
        // reached.
        GuideJobsTest.type(bank, R.id.account_name, "王海");
        submit(bank, R.id.btn_commit);
        assertEquals("卡号不能为空", OrderScreens.lastToast());
        // Fifteen digits, one short of the 16-digit minimum, so the form rejects it as malformed.
        GuideJobsTest.type(bank, R.id.account_id, "622202020011223");
        submit(bank, R.id.btn_commit);
        assertEquals("银行卡卡号不符合规范！", OrderScreens.lastToast());
        // the spaced input holds at most 19 digits
        GuideJobsTest.type(bank, R.id.account_id, "62220202001122334455");
        // Twenty typed digits come back as the first nineteen: the view drops the rest, so a
        // too-long number never reaches the form's check.
        assertEquals("6222020200112233445", ((com.tortetec.youyoujourney.view.AccountItemView) bank.findViewById(R.id.account_id)).getInputText());
        // A bank name without the word for bank is expected to give the empty-bank toast, the only
        // toast this check shows.
        GuideJobsTest.type(bank, R.id.account_bank_name, "工商");
        submit(bank, R.id.btn_commit);
        assertEquals("开户银行不能为空", OrderScreens.lastToast());
    }

    /** WeChat pay codes: -2 cancelled, -1 failed (dialog), any other failed, 0 paid (success page). */
    @Test
    public void payResultCodes() throws Exception {
        AppRunner.login(OrderFlow.BUYER, "123456").finish();
        String orderno = OrderFlow.webPageOrder("1002", "200", 1, OrderFlow.day(3));
        PayOrderActivity pay = OrderFlow.payScreenFromWebPage(orderno, "三亚向导陪游", "200.00", "1002");
        // The pay screen listens for a broadcast whose action is the WeChat entry activity's class
        // name, so sending it here stands for a result coming back from WeChat without opening
        // that activity.
        String action = WXPayEntryActivity.class.getName();
        // Code -2 is the cancelled case and gives only a toast.
        pay.sendBroadcast(new Intent(action).putExtra("repCode", -2));
        AppRunner.idle(100);
        assertEquals("支付已取消", OrderScreens.lastToast());
        // Code -1 opens a dialog instead of a toast; its shown texts are read from the dialog
        // window, and it is dismissed so it does not cover the later results.
        pay.sendBroadcast(new Intent(action).putExtra("repCode", -1));
        AppRunner.idle(100);
        assertTrue(OrderScreens.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付失败"));
        ShadowDialog.getLatestDialog().dismiss();
        pay.sendBroadcast(new Intent(action).putExtra("repCode", -5));
        AppRunner.idle(100);
        assertEquals("支付失败", OrderScreens.lastToast());
        // Code 0 goes last because it finishes the pay screen and starts the success page, after
        // which no further broadcasts would reach it.
        pay.sendBroadcast(new Intent(action).putExtra("repCode", 0));
        AppRunner.idle(100);
        assertEquals("支付成功", OrderScreens.lastToast());
        OrderScreens.follow(pay, PaySuccessfulActivity.class);
        assertTrue(pay.isFinishing());
    }

    /** Unpaid runs (both stand-ins left alone) cancel the payment and never mark the order paid. */
    @Test
    public void unpaidRunNeverMarksTheOrderPaid() throws Exception {
        AppRunner.login(OrderFlow.BUYER, "123456").finish();
        String orderno = OrderFlow.webPageOrder("1001", "380", 1, OrderFlow.day(3));
        PayOrderActivity pay = OrderFlow.payScreenFromWebPage(orderno, "三亚潜水一日体验", "380.00", "1001");
        // No paid flag is set, so the Alipay run ends cancelled and the server keeps the order at
        // state 0.
        OrderFlow.tapPay(pay);
        assertEquals("支付已取消", OrderScreens.lastToast());
        assertEquals("0", OrderFlow.order(orderno).state);
        // mCheck2 switches the payment method from the preselected Alipay, so the second run goes
        // through the WeChat path, which returns by starting an activity.
        OrderScreens.tap(pay.findViewById(R.id.mCheck2));
        OrderFlow.tapPay(pay);
        // nextFromApp looks for the started entry activity on the current screen first, then on
        // the application; launched, it finishes itself at once and passes the cancelled result
        // back.
        Activity entry = AppRunner.launch(OrderScreens.nextFromApp());
        AppRunner.idle(200);
        assertTrue(entry.isFinishing());
        assertEquals("支付已取消", OrderScreens.lastToast());
        assertEquals("0", OrderFlow.order(orderno).state);
        // The amount check accepts either total, so it only proves the pay screen still shows a
        // price after the two unpaid runs.
        assertTrue(OrderScreens.shown(pay).contains("760") || OrderScreens.shown(pay).contains("380"));
    }
}
