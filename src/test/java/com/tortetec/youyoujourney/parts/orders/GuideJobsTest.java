/*
 * Robolectric tests that walk the guide centre's screens against a stub server and check both what
 * each screen shows and what the server's store holds. A test seeds orders through OrderFlow, then
 * calls guideCentre to log in as the guide and open the centre. It taps through with open, or with
 * OrderScreens.tap followed by OrderScreens.follow, to reach the screen it checks. Waiting is done
 * by idling the looper in 200 ms steps until a condition holds or an 8-second deadline passes,
 * with the assertion after the loop reporting the failure.
 */
package com.tortetec.youyoujourney.parts.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.indicator.UserAccountDetailActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserHasSaleActivity;
import com.tortetec.youyoujourney.ui.activity.product.UserSaleOrderDetailActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserAccountActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserBindingAccountActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserBindingAlipayActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserBindingBankCardActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserChooseCardListActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserGetMoneyActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserReplyActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserReplyCustomerActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserToCommentActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserToConfirmOrderActivity;
import com.tortetec.youyoujourney.view.AccountItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The guide's jobs from the guide centre (sold orders, replies, wallet, withdrawal, accounts). */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {

    /**
     * Runs before every test, so each test starts from fresh preferences and no remembered screen;
     * the server start is called per test here rather than once per class.
     */
    @Before
    public void setUp() {
        AppRunner.startServer();
        AppRunner.freshPrefs();
        AppRunner.forgetCurrentScreen();
    }

    /**
     * Logs in as OrderFlow.GUIDE and finishes the returned login screen before launching the
     * centre. Tests seed their orders before calling this, so the screens opened from the centre
     * load lists that already include them.
     */
    static Activity guideCentre() {
        AppRunner.login(OrderFlow.GUIDE, "123456").finish();
        return AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserLocalServiceActivity2.class));
    }

    /**
     * Taps the view with the given id and idles 300 ms so the click's start request is recorded,
     * then OrderScreens.follow opens the started screen and expects it to be of the given type.
     */
    static Activity open(Activity from, int id, Class<? extends Activity> type) {
        Tap.on(from.findViewById(id));
        AppRunner.idle(300);
        return OrderScreens.follow(from, type);
    }

    /**
     * Writes into the AccountItemView's inputView field rather than the view itself, then idles 50
     * ms so work posted by the change runs before the next step.
     */
    static void type(Activity a, int id, String text) {
        ((AccountItemView) a.findViewById(id)).inputView.setText(text);
        AppRunner.idle(50);
    }

    /** The sold orders list the guide's two paid orders; one opens its detail. */
    @Test
    public void soldOrdersOpenTheirDetail() throws Exception {
        // Quantity 2 at price 380 is why the detail screen must show ￥760.00; the returned string
        // is what the detail screen is awaited on.
        String journey = OrderFlow.paidOrder("1001", "三亚潜水一日体验", "380", 2, OrderFlow.day(5));
        OrderFlow.paidOrder("1002", "三亚向导陪游", "200", 1, OrderFlow.day(6));
        Activity sold = open(guideCentre(), R.id.tv_no_pay, UserHasSaleActivity.class);
        OrderScreens.awaitShown(sold, "三亚向导陪游");
        assertTrue(OrderScreens.shown(sold), OrderScreens.shown(sold).contains("待确认"));
        // Holds the list so its row count can be polled below.
        RecyclerView list = sold.findViewById(R.id.recycler_lv);
        // each tab page loads its own list; the text above may come from the next page while this one still loads
        long end = System.currentTimeMillis() + 8000;
        // Polls until at least two rows exist or 8 s pass; the assertion message then carries the
        // row count and every shown text.
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            AppRunner.idle(200);
        }
        assertTrue(list.getAdapter().getItemCount() + " rows: " + OrderScreens.shown(sold), list.getAdapter().getItemCount() >= 2);
        // Scrolls so the row at position 1 is laid out before viewWithText searches the shown
        // views for the diving order.
        list.scrollToPosition(1);
        AppRunner.idle(100);
        OrderScreens.tap(OrderScreens.viewWithText(sold, "三亚潜水一日体验"));
        Activity detail = OrderScreens.follow(sold, UserSaleOrderDetailActivity2.class);
        OrderScreens.awaitShown(detail, journey);
        // ￥760.00 is 380 × 2 from the seeded quantity.
        assertTrue(OrderScreens.shown(detail), OrderScreens.shown(detail).contains("三亚潜水一日体验") && OrderScreens.shown(detail).contains("￥760.00"));
    }

    /** The guide confirms a paid service order from the sold list. */
    @Test
    public void guideConfirmsAServiceOrder() throws Exception {
        // One order only, so the sold list's "确定" button belongs to it.
        String service = OrderFlow.paidOrder("1002", "三亚向导陪游", "200", 2, OrderFlow.day(7));
        Activity sold = open(guideCentre(), R.id.tv_in_travel, UserHasSaleActivity.class);
        OrderScreens.awaitShown(sold, "三亚向导陪游");
        OrderScreens.tap(OrderScreens.viewWithText(sold, "确定"));
        Activity confirm = OrderScreens.follow(sold, UserToConfirmOrderActivity.class);
        OrderScreens.awaitShown(confirm, "三亚向导陪游");
        OrderScreens.tap(OrderScreens.viewWithText(confirm, "接受订单"));
        // After the success toast the confirm screen must be finishing and the server's copy of
        // the order must have isconfirm "1".
        OrderScreens.awaitToast(confirm.getString(R.string.confirm_success));
        assertTrue(confirm.isFinishing());
        assertEquals("1", OrderFlow.order(service).isconfirm);
    }

    /** Once the service day is over the guide comments on the buyer; a too short comment is refused first. */
    @Test
    public void guideCommentsOnAFinishedOrder() throws Exception {
        // day(-2) places the service day two days in the past; the server then keeps the order in
        // state "4", which the test asserts before commenting.
        String over = OrderFlow.paidOrder("1001", "三亚潜水一日体验", "380", 1, OrderFlow.day(-2));
        Activity sold = open(guideCentre(), R.id.tv_no_pay, UserHasSaleActivity.class);
        OrderScreens.awaitShown(sold, "回复评价");
        assertEquals("4", OrderFlow.order(over).state);
        OrderScreens.tap(OrderScreens.viewWithText(sold, "回复评价"));
        Activity comment = OrderScreens.follow(sold, UserToCommentActivity.class);
        assertTrue(OrderScreens.shown(comment), OrderScreens.shown(comment).contains("三亚潜水一日体验"));
        ((EditText) comment.findViewById(R.id.tv_content)).setText("很好");
        OrderScreens.tap(OrderScreens.viewWithText(comment, "提交"));
        assertEquals("你未填写评论少于10字哦", OrderScreens.lastToast());
        ((EditText) comment.findViewById(R.id.tv_content)).setText("准时守约，沟通顺畅，欢迎再来三亚！");
        OrderScreens.tap(OrderScreens.viewWithText(comment, "提交"));
        // The comment is sent asynchronously, so this polls the server's order until commentflag
        // becomes "3" or 8 s pass.
        long end = System.currentTimeMillis() + 8000;
        while (!"3".equals(OrderFlow.order(over).commentflag) && System.currentTimeMillis() < end) {
            AppRunner.idle(200);
        }
        assertEquals("3", OrderFlow.order(over).commentflag);
    }

    /** The guide reads two buyers' evaluations and replies to one. */
    @Test
    public void guideRepliesToAnEvaluation() {
        // No orders are seeded here; the evaluations shown come from the stub server's own data.
        Activity replies = open(guideCentre(), R.id.tv_completed, UserReplyActivity.class);
        OrderScreens.awaitShown(replies, "带我们去的海鲜市场");
        RecyclerView list = replies.findViewById(R.id.recy_view);
        assertTrue(list.getAdapter().getItemCount() >= 2);
        // Scrolls to the second evaluation to check its text, then back to the top so the "回复"
        // tapped next is the first row's.
        list.scrollToPosition(1);
        AppRunner.idle(100);
        assertTrue(OrderScreens.shown(replies), OrderScreens.shown(replies).contains("教练很耐心"));
        list.scrollToPosition(0);
        AppRunner.idle(100);
        OrderScreens.tap(OrderScreens.viewWithText(replies, "回复"));
        Activity reply = OrderScreens.follow(replies, UserReplyCustomerActivity.class);
        assertTrue(OrderScreens.shown(reply), OrderScreens.shown(reply).contains("旅行者小林"));
        ((EditText) reply.findViewById(R.id.et_reply)).setText("谢谢夸奖，欢迎再来！");
        OrderScreens.tap(OrderScreens.viewWithText(reply, "提交"));
        OrderScreens.awaitToast("回复成功");
        // ORs over every stored evaluation, so the test passes if any one holds the reply text.
        boolean stored = false;
        for (JsonObject e : StubServer.running().store().evals.values()) {
            stored |= "谢谢夸奖，欢迎再来！".equals(e.get("replycontent").getAsString());
        }
        assertTrue(stored);
    }

    /** The wallet shows the income from paid orders; its detail lists them. */
    @Test
    public void walletAndItsDetails() throws Exception {
        OrderFlow.paidOrder("1001", "三亚潜水一日体验", "380", 1, OrderFlow.day(8));
        Activity wallet = open(guideCentre(), R.id.tv_pay_to_travel, UserAccountActivity.class);
        // Computed after the order is seeded, so the awaited wallet text includes that order's
        // income.
        String income = OrderFlow.incomeOf(OrderFlow.GUIDE);
        OrderScreens.awaitShown(wallet, income);
        OrderScreens.tap(OrderScreens.viewWithText(wallet, "收支明细"));
        Activity detail = OrderScreens.follow(wallet, UserAccountDetailActivity.class);
        // +380.00元 is the single seeded order, price 380 and quantity 1.
        OrderScreens.awaitShown(detail, "+380.00元");
        assertTrue(OrderScreens.shown(detail), OrderScreens.shown(detail).contains("三亚潜水一日体验") && OrderScreens.shown(detail).contains("收入"));
    }

    /** The guide withdraws 100 to a bound card picked from the account list; an empty amount is refused first. */
    @Test
    public void guideWithdrawsToAChosenAccount() throws Exception {
        OrderFlow.paidOrder("1001", "三亚潜水一日体验", "380", 1, OrderFlow.day(9));
        Activity centre = guideCentre();
        // a bank card bound on the screen the account list opens
        Activity bank = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserBindingBankCardActivity.class)
                .putExtra("fish_name", "王海"));
        type(bank, R.id.account_name, "王海");
        type(bank, R.id.account_id, "6222020200119988");
        type(bank, R.id.account_bank_name, "建设银行");
        OrderScreens.tap(bank.findViewById(R.id.btn_commit));
        OrderScreens.awaitToast("恭喜您，银行卡绑定成功!");
        Activity wallet = open(centre, R.id.tv_pay_to_travel, UserAccountActivity.class);
        OrderScreens.awaitShown(wallet, OrderFlow.incomeOf(OrderFlow.GUIDE));
        OrderScreens.tap(OrderScreens.viewWithText(wallet, "提现"));
        Activity money = OrderScreens.follow(wallet, UserGetMoneyActivity.class);
        OrderScreens.tap(money.findViewById(R.id.btn_commit));
        assertEquals("您未填写提现金额！", OrderScreens.lastToast());
        // Opens the card list from the withdrawal screen so the card can be picked there.
        OrderScreens.tap(money.findViewById(R.id.publish_choose_card_type));
        Activity cards = OrderScreens.follow(money, UserChooseCardListActivity.class);
        OrderScreens.awaitShown(cards, "9988");
        OrderScreens.tap(OrderScreens.viewWithText(cards, "建设银行"));
        assertTrue(cards.isFinishing());
        // The picked card comes back only as the finishing screen's result intent, which
        // Robolectric does not deliver by itself, so it is handed to the withdrawal screen here.
        shadowOf(money).receiveResult(new Intent(money, UserChooseCardListActivity.class), Activity.RESULT_OK,
                shadowOf(cards).getResultIntent());
        AppRunner.idle(100);
        assertTrue(OrderScreens.shown(money), OrderScreens.shown(money).contains("建设银行(9988)"));
        ((com.tortetec.youyoujourney.view.PublishItemLayout) money.findViewById(R.id.pb_get_money)).getInput().setText("100");
        // Counts withdrawals before submitting so the poll below can wait for exactly one more.
        int before = StubServer.running().store().withdrawals.size();
        OrderScreens.tap(money.findViewById(R.id.btn_commit));
        long end = System.currentTimeMillis() + 8000;
        while (StubServer.running().store().withdrawals.size() == before && System.currentTimeMillis() < end) {
            AppRunner.idle(200);
        }
        assertEquals(before + 1, StubServer.running().store().withdrawals.size());
        // the server's answer comes after it stored the withdrawal
        end = System.currentTimeMillis() + 8000;
        // Polls the latest dialog's texts until "提交成功" appears or 8 s pass.
        while (!latestDialog().contains("提交成功") && System.currentTimeMillis() < end) {
            AppRunner.idle(200);
        }
        assertTrue(OrderScreens.shown(money) + " / " + latestDialog(), latestDialog().contains("提交成功"));
    }

    /**
     * Joins the shown texts of the latest dialog with "|", returning "" when no dialog exists yet,
     * so the contains checks above work before any dialog appears.
     */
    private static String latestDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null ? "" : String.join("|", OrderScreens.shownTexts(d.getWindow().getDecorView()));
    }

    /** The account screen offers both rows; a bank card and an Alipay account are bound. */
    @Test
    public void guideBindsABankCardAndAlipay() {
        Activity wallet = open(guideCentre(), R.id.tv_pay_to_travel, UserAccountActivity.class);
        OrderScreens.awaitShown(wallet, "提现账户");
        // Extra idling so the wallet finishes its loads before the accounts row is tapped.
        AppRunner.idle(500);
        OrderScreens.tap(OrderScreens.viewWithText(wallet, "提现账户"));
        Activity accounts = OrderScreens.follow(wallet, UserBindingAccountActivity.class);
        OrderScreens.awaitShown(accounts, "添加银行卡");
        assertTrue(OrderScreens.shown(accounts).contains("绑定支付宝"));
        OrderScreens.tap(OrderScreens.viewWithText(accounts, "添加银行卡"));
        // The bank screen is started through the application rather than the accounts screen, so
        // its intent is taken from there and launched by hand.
        Activity bank = AppRunner.launch(OrderScreens.nextFromApp());
        type(bank, R.id.account_name, "王海");
        // A 12-digit number is refused with the format toast; the 16-digit number below is
        // accepted.
        type(bank, R.id.account_id, "6222 0202 0011");
        type(bank, R.id.account_bank_name, "工商银行");
        OrderScreens.tap(bank.findViewById(R.id.btn_commit));
        assertEquals("银行卡卡号不符合规范！", OrderScreens.lastToast());
        type(bank, R.id.account_id, "6222 0202 0011 2233");
        OrderScreens.tap(bank.findViewById(R.id.btn_commit));
        OrderScreens.awaitToast("恭喜您，银行卡绑定成功!");
        // Waiting for 2233 on the accounts screen checks that its list refreshes with the new
        // card.
        OrderScreens.awaitShown(accounts, "2233");
        RecyclerView rows = accounts.findViewById(R.id.recy_view);
        // Scrolls to the last row, where the Alipay binding row is reached.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppRunner.idle(100);
        OrderScreens.tap(OrderScreens.viewWithText(accounts, "绑定支付宝"));
        Activity ali = AppRunner.launch(OrderScreens.nextFromApp());
        // "阿海" differs from the guide's real name and is refused; "王海" below matches and binds.
        type(ali, R.id.account_aplipay_name, "阿海");
        type(ali, R.id.account_alipay_id, "wanghai@example.com");
        OrderScreens.tap(ali.findViewById(R.id.btn_commit));
        assertEquals("支付宝用户名与鱼真实姓名不一致!", OrderScreens.lastToast());
        type(ali, R.id.account_aplipay_name, "王海");
        OrderScreens.tap(ali.findViewById(R.id.btn_commit));
        OrderScreens.awaitToast("恭喜您，支付宝绑定成功!");
        AppRunner.idle(500);
        // Scrolls back three rows so the newly bound Alipay account's row is shown before it is
        // awaited.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 3);
        OrderScreens.awaitShown(accounts, "wanghai@example.com");
    }
}
