/*
 * Robolectric tests of the publish form's rules, run against one stub server that the whole class
 * shares. They cover the order of required-field checks, drafts against publishing, refund day and
 * ratio limits, how stored refund rules fill the refund screen, and what a time row needs. Forms
 * are built through PublishJobsTest helpers. Results are read both from the UI (toasts, popup,
 * dialog, result intent) and from the server's store. Because the store outlives each test, counts
 * are taken relative to a baseline, and the refund-rules test puts back what it changed.
 */
package com.tortetec.youyoujourney.parts.publish;

import static com.tortetec.youyoujourney.parts.publish.GuideFlow.back;
import static com.tortetec.youyoujourney.parts.publish.GuideFlow.centre;
import static com.tortetec.youyoujourney.parts.publish.GuideFlow.open;
import static com.tortetec.youyoujourney.parts.publish.GuideFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.product.JourneyChooseTimeActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyPublishActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyRefundProtocolActivity;
import com.tortetec.youyoujourney.view.AddTimeItemView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The rules the publish jobs rest on: form checks, draft vs publish, refund ratios, time rows. */
@RunWith(RobolectricTestRunner.class)
public class PublishRulesTest {

    /**
     * Starts the server once for the class, so drafts and products written by one test stay
     * visible to the later ones.
     */
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    // the experience form checks themes, then title, then picture, in that order, and sends nothing before
    @Test
    public void experienceFormChecksFieldsInOrderBeforeSending() {
        // The count is taken first so the final check compares against this baseline, not a fixed
        // number, since earlier tests may already have stored products.
        int products = StubServer.running().store().products.size();
        Activity form = PublishJobsTest.formWithoutThemes();
        tap(form.findViewById(R.id.btn_next));
        // The form without themes fails on themes first, so this toast must be the themes message
        // whatever else is empty.
        assertEquals(AppStrings.res(2131231047), AppRunner.toast());
        form.finish();
        Activity withThemes = PublishJobsTest.formWithThemes();
        tap(withThemes.findViewById(R.id.btn_next));
        assertEquals(AppStrings.res(2131231072), AppRunner.toast());
        // Once the title is filled in, the same tap has to move on to the third check.
        PublishJobsTest.writeTitle(withThemes, "规则检查体验");
        tap(withThemes.findViewById(R.id.btn_next));
        assertEquals(AppStrings.res(2131231065), AppRunner.toast());
        // Waits so that any request sent in the background would have reached the server before
        // the product count is compared.
        AppRunner.idle(500);
        assertEquals(products, StubServer.running().store().products.size());
    }

    // leaving a started form offers a draft: the draft is stored with flag 4, apart from published ones
    @Test
    public void savingADraftStoresFlagFourNotAPublish() {
        Activity form = PublishJobsTest.formWithThemes();
        PublishJobsTest.writeTitle(form, "草稿里的海岛体验");
        // Back on a form that has content opens a popup instead of closing; its confirm button is
        // expected to carry the save label.
        form.onBackPressed();
        AppRunner.idle(200);
        PopupWindow popup = shadowOf(RunningApp.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView save = (TextView) popup.getContentView().findViewById(R.id.textview_confirm);
        assertEquals(AppStrings.res(2131231453), save.getText().toString());
        Tap.on(save);
        // Polls for up to 10 seconds, because the form only finishes after saving has gone
        // through.
        long end = System.currentTimeMillis() + 10000;
        while (!form.isFinishing() && System.currentTimeMillis() < end) {
            AppRunner.idle(200);
        }
        assertTrue(form.isFinishing());
        JsonObject p = PublishJobsTest.stored("草稿里的海岛体验");
        assertNotNull(p);
        // A stored draft carries flag "4" as a string; type is also expected to be "1".
        assertEquals("4", p.get("flag").getAsString());
        assertEquals("1", p.get("type").getAsString());
    }

    // refund ratios: days are kept within 0..100, a ratio above 100 is refused with a dialog and no result
    @Test
    public void refundRatiosAboveAHundredAreRefused() {
        Activity form = PublishJobsTest.formWithoutThemes();
        Intent started = tap(form, R.id.pub_refund_policy);
        Activity refund = AppRunner.launch(started);
        tap(refund.findViewById(R.id.rl_choose_two));
        // A day of 150 is entered, and the row must show 100, the upper end of the 0..100 range.
        PublishJobsTest.editRefund(refund, R.id.re_one, R.id.dayLayout, "150");
        assertEquals("100", ((TextView) refund.findViewById(R.id.re_one).findViewById(R.id.dayValue)).getText().toString());
        // A ratio of 0 is raised to 1, so the shown percent never falls below 1.
        PublishJobsTest.editRefund(refund, R.id.re_two, R.id.percentLayout, "0");
        assertEquals("1", ((TextView) refund.findViewById(R.id.re_two).findViewById(R.id.percent)).getText().toString());
        // A ratio of 150 is kept at entry and is only refused on commit.
        PublishJobsTest.editRefund(refund, R.id.re_three, R.id.percentLayout, "150");
        tap(refund.findViewById(R.id.btn_commit));
        // The refused commit leaves the screen open, shows the restore dialog and sets no result
        // intent.
        assertFalse(refund.isFinishing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您所填的退款比例存在错误，是否数据恢复？",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(refund).getResultIntent());
    }

    // a product whose stored refund rules are fewer than three opens its refund screen with them in row order
    @Test
    public void refundScreenOpensWithTwoStoredRules() {
        centre();
        JsonObject p = StubServer.running().store().products.get("1001");
        // Keeps the product's previous rules (null if there were none), so the finally block can
        // restore them.
        JsonElement before = p.remove("refunds");
        JsonArray rules = new JsonArray();
        // Builds two rules, day 7 at ratio 80 and day 3 at ratio 50, each with an id equal to its
        // day; the screen must show 7 in the first row and 3 in the second.
        for (String[] r : new String[][]{{"7", "80"}, {"3", "50"}}) {
            JsonObject rule = new JsonObject();
            rule.addProperty("id", r[0]);
            rule.addProperty("day", r[0]);
            rule.addProperty("ratio", r[1]);
            rules.add(rule);
        }
        p.add("refunds", rules);
        try {
            Activity form = AppRunner.launch(new Intent(RunningApp.app(), JourneyPublishActivity.class).putExtra("productId", "1001"));
            GuideFlow.settle();
            Activity refund = AppRunner.launch(tap(form, R.id.pub_refund_policy));
            assertEquals("7", ((TextView) refund.findViewById(R.id.re_one).findViewById(R.id.dayValue)).getText().toString());
            assertEquals("3", ((TextView) refund.findViewById(R.id.re_two).findViewById(R.id.dayValue)).getText().toString());
        } finally {
            // Restores the shared store whether or not the assertions passed, so later tests see
            // the seed rules again.
            p.remove("refunds");
            if (before != null) {
                p.add("refunds", before);
            }
        }
    }

    // a time row needs a date, a time and an adult price; the child price may stay empty
    @Test
    public void timeRowsNeedDateTimeAndAdultPrice() {
        Activity form = PublishJobsTest.formWithThemes();
        Intent started = tap(form, R.id.pub_price_and_date);
        // The price-and-date row must open the time chooser, not some other screen.
        assertEquals(JourneyChooseTimeActivity.class.getName(), started.getComponent().getClassName());
        Activity times = AppRunner.launch(started);
        AddTimeItemView row = (AddTimeItemView) times.findViewById(R.id.time_item);
        tap(times.findViewById(R.id.btn_sure));
        // Before any date is picked, the first error is the missing service date.
        assertEquals("服务日期没有选择哦", AppRunner.toast());
        PublishJobsTest.pickDays(times, row.findViewById(R.id.add_time_item_date_layout), PublishJobsTest.inDays(2));
        // With a date picked and the adult price cleared, the toast names that date.
        row.numberEdit.setText("");
        tap(times.findViewById(R.id.btn_sure));
        assertEquals("服务日期:" + PublishJobsTest.inDays(2) + ",没有添加成人价格", AppRunner.toast());
        // The child price is never set, yet the commit succeeds once the adult price is present.
        row.numberEdit.setText("99");
        tap(times.findViewById(R.id.btn_sure));
        assertTrue(times.isFinishing());
    }
}
