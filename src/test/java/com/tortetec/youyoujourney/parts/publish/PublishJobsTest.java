/*
 * Robolectric tests that drive a guide's publish screens against a stub server, started once per
 * class. Each test logs in through GuideFlow.centre() and opens a screen by tapping. It launches
 * the intent that the tap recorded, acts on the new screen, then hands that screen's result to its
 * parent with back() or receiveResult. Results are checked on the form's rows or in the stub
 * server's store. The static helpers find views by exact text, climb to the RecyclerView row that
 * holds a view, and replay sub-flows such as choosing themes, writing rich text, picking days or
 * times, and adding pictures. Many tests reuse those sub-flows.
 */
package com.tortetec.youyoujourney.parts.publish;

import static com.tortetec.youyoujourney.parts.publish.GuideFlow.back;
import static com.tortetec.youyoujourney.parts.publish.GuideFlow.centre;
import static com.tortetec.youyoujourney.parts.publish.GuideFlow.open;
import static com.tortetec.youyoujourney.parts.publish.GuideFlow.settle;
import static com.tortetec.youyoujourney.parts.publish.GuideFlow.tap;
import static com.tortetec.youyoujourney.parts.publish.GuideFlow.text;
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
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.indicator.UserNewAccompanyManageActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserNewJourneyManageActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserChooseServicePlaceActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserChooseThemeActivity2;
import com.tortetec.youyoujourney.ui.activity.product.JourneyAccompanyPublishActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyPriceManageActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyPublishActivity;

import java.util.HashSet;
import com.tortetec.youyoujourney.activity.MultiImageSelectorActivity;
import com.tortetec.youyoujourney.calendar.UserCalendarActivity;
import com.tortetec.youyoujourney.presenter.user.UserChooseAndDeleteActivity;
import com.tortetec.youyoujourney.ui.activity.example.LocationExampleActivity;
import com.tortetec.youyoujourney.ui.activity.example.LocationSearchActivity;
import com.tortetec.youyoujourney.ui.activity.example.TitleExampleActivity;
import com.tortetec.youyoujourney.ui.activity.example.UserExampleDetailActivity;
import com.tortetec.youyoujourney.ui.activity.example.UserFishExampleActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyChooseTimeActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyAccompanyPriceActivity2;
import com.tortetec.youyoujourney.ui.activity.product.JourneyOtherPublishActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyPublishResultActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity;
import com.tortetec.youyoujourney.activity.ClipPictureActivity;
import com.google.gson.JsonObject;
import server.StubServer;
import com.tortetec.youyoujourney.ui.activity.product.JourneyRefundProtocolActivity;
import com.tortetec.youyoujourney.ui.activity.product.RichTextActivity2;
import com.tortetec.youyoujourney.view.AddTimeItemView;
import com.tortetec.youyoujourney.widget.WheelView;
import android.widget.EditText;
import android.widget.PopupWindow;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The guide centre, the publish forms and what they open. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /**
     * Runs once before any test in the class. Every test then logs in against this server, and
     * several read its store directly through StubServer.running(), so the server has to be up
     * before the first centre() call.
     */
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    /** The shown view whose text is exactly this, or null. */
    static View find(View root, String word) {
        // A view matches only if it is a TextView, is shown, and its whole text equals word. A
        // partial match or a hidden view is skipped. EditText is a TextView, so a shown field
        // holding exactly that text also matches.
        if (root instanceof TextView && root.isShown() && word.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Searches depth-first in child order and returns the first hit. With duplicate texts, the
        // one earliest in the tree wins, e.g. the first list row showing a given product name.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), word);
                if (v != null) {
                    return v;
                }
            }
        }
        // Reached for a leaf that does not match, or a group where no child matched, so an empty
        // subtree gives null.
        return null;
    }

    /**
     * Searches the whole window from the decor view. Unlike the View overload, it fails the test
     * instead of returning null, and the message names the screen and the missing word.
     */
    static View find(Activity a, String word) {
        View v = find(a.getWindow().getDecorView(), word);
        assertNotNull(a.getClass().getSimpleName() + " shows no '" + word + "'", v);
        return v;
    }

    /** What a list row started: rows start screens from the application context or the current screen. */
    static Intent startedFrom(Activity screen) {
        // Checked in this order: the application, then the current BaseActivity, then the given
        // screen. Each getNextStartedActivity removes the intent it returns from that shadow's
        // queue, so a second call for the same tap finds nothing.
        Intent i = shadowOf(RunningApp.app()).getNextStartedActivity();
        Activity current = com.tortetec.youyoujourney.base.BaseActivity.getCurrent();
        if (i == null && current != null) {
            i = shadowOf(current).getNextStartedActivity();
        }
        // Falls back to the screen's own queue, which may still be null. Callers either assert
        // non-null or pass the result straight to launch.
        return i != null ? i : shadowOf(screen).getNextStartedActivity();
    }

    /** The list row holding the view (the child of the RecyclerView). */
    static View row(View v) {
        // Precondition: v lies inside a RecyclerView. Otherwise the walk climbs past the top of
        // the view tree, and the cast of a non-View parent fails with an exception.
        View r = v;
        while (!(r.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            r = (View) r.getParent();
        }
        // The returned item view bounds a later find() to one row. For example, "价格设置" is then
        // matched only inside the row that holds "三亚潜水一日体验", not in another product's row.
        return r;
    }

    @Test
    public void guideCentreShowsSalesAndOpensPublishAndManageScreens() {
        Activity c = centre();
        // Lets the centre's network answers reach the main looper, so the sales counts are filled
        // before text() requires tv_order_count to be shown with a height.
        settle();
        // item_publish_journey is a compound row, so its title is looked up inside it rather than
        // on the activity.
        assertEquals("发布当地体验", text(((ViewGroup) c.findViewById(R.id.item_publish_journey)).findViewById(R.id.tv_title)));
        assertNotNull(text(c.findViewById(R.id.tv_order_count)));
        // Each GuideFlow.tap consumes the next intent started by the centre, so each assertion
        // sees only the screen its own tap started.
        assertEquals(JourneyPublishActivity.class.getName(), tap(c, R.id.item_publish_journey).getComponent().getClassName());
        assertEquals(JourneyAccompanyPublishActivity.class.getName(), tap(c, R.id.item_publish_accompany).getComponent().getClassName());
        assertEquals(UserNewJourneyManageActivity.class.getName(), tap(c, R.id.tv_manage_journey).getComponent().getClassName());
        assertEquals(UserNewAccompanyManageActivity.class.getName(), tap(c, R.id.tv_manage_accompany).getComponent().getClassName());
        // For the in-travel entry, only the "index" extra is checked. -1 is the default that means
        // the extra was missing.
        assertEquals(1, tap(c, R.id.tv_in_travel).getIntExtra("index", -1));
    }

    // the experience list shows the guide's product; its price button opens the price manager
    @Test
    public void manageExperiencesListsProductsAndOpensThePriceManager() {
        Activity c = centre();
        Activity manage = open(c, R.id.tv_manage_journey, UserNewJourneyManageActivity.class);
        settle();
        // The product title comes from the stub store's seed data, so the list is filled only
        // after settle() has run the server's answer.
        View title = find(manage, "三亚潜水一日体验");
        View button = find(row(title), "价格设置");
        // Tapped directly instead of through GuideFlow.tap, because that only reads the manage
        // screen's own queue. startedFrom also checks the application and the current screen.
        Tap.on(button);
        AppRunner.idle(300);
        Intent price = startedFrom(manage);
        assertNotNull(price);
        assertEquals(JourneyPriceManageActivity.class.getName(), price.getComponent().getClassName());
        // The started price manager must carry the id of the tapped product. "1001" is the same
        // key that priceManagerAddsADatedPrice reads back from the store.
        assertEquals("1001", price.getStringExtra("product_id"));
    }

    // two themes picked come back to the form
    @Test
    public void chooseThemesReturnsThePickedThemes() {
        Activity form = formWithoutThemes();
        // On the experience form, ll_choose_location opens the theme picker, as the assertion on
        // the next line shows.
        Intent started = tap(form, R.id.ll_choose_location);
        assertEquals(UserChooseThemeActivity2.class.getName(), started.getComponent().getClassName());
        Activity themes = AppRunner.launch(started);
        settle();
        // Each tap on a row toggles that theme. The tap goes to the row found from the theme's
        // text, not to the text view itself.
        Tap.on(row(find(themes, "户外")));
        AppRunner.idle(200);
        Tap.on(row(find(themes, "亲子")));
        AppRunner.idle(200);
        // btn_title_right confirms the picker and sets its result. The result is read before
        // back() hands it to the form.
        tap(themes.findViewById(R.id.btn_title_right));
        // The picker returns a HashSet of AreaBean under "areaBeanList". Two distinct taps give
        // two entries.
        HashSet<AreaBean> picked = (HashSet<AreaBean>) shadowOf(themes).getResultIntent().getSerializableExtra("areaBeanList");
        assertEquals(2, picked.size());
        // back() also asserts that the picker finished, so a confirm that left the picker open
        // fails here.
        back(form, started, themes);
        // with themes chosen, the title opens its editor instead of the "choose a theme first" toast
        ShadowToast.reset();
        // With themes present, the title row starts the title screen. The form passes its current
        // title as "mTitle" and the picked themes as "mAreaList", so their size matches the two
        // chosen.
        Intent title = tap(form, R.id.pub_title);
        assertEquals("体验名称", title.getStringExtra("mTitle"));
        assertEquals(2, ((HashSet<?>) title.getSerializableExtra("mAreaList")).size());
    }

    // a picked theme tapped again is unpicked
    @Test
    public void tappingAPickedThemeAgainUnpicksIt() {
        Activity themes = AppRunner.launch(tap(formWithoutThemes(), R.id.ll_choose_location));
        settle();
        // The sequence toggles 户外 on, 亲子 on, then 户外 off again, leaving only 亲子 picked.
        for (String theme : new String[]{"户外", "亲子", "户外"}) {
            Tap.on(row(find(themes, theme)));
            AppRunner.idle(200);
        }
        tap(themes.findViewById(R.id.btn_title_right));
        HashSet<AreaBean> picked = (HashSet<AreaBean>) shadowOf(themes).getResultIntent().getSerializableExtra("areaBeanList");
        // One theme left after the toggles. The next line checks that the survivor is 亲子 and not
        // the twice-tapped 户外.
        assertEquals(1, picked.size());
        assertEquals("亲子", picked.iterator().next().areaName);
    }

    /**
     * Logs in afresh through centre() on every call, so each test starts from a new login and a
     * new form.
     */
    static Activity formWithoutThemes() {
        return open(centre(), R.id.item_publish_journey, JourneyPublishActivity.class);
    }

    // the map lists places of the city; the one tapped goes back to the form
    @Test
    public void meetPlaceReturnsTheTappedPlace() {
        Activity form = formWithoutThemes();
        // Tapped through the View overload because nothing starts: with no city chosen, the form
        // only shows the toast checked next.
        tap(form.findViewById(R.id.pub_meet_place));
        assertEquals("出发城市未选择，没法定位哦～", AppRunner.toast());
        Intent cityIntent = tap(form, R.id.pub_destination);
        Activity places = AppRunner.launch(cityIntent);
        settle();
        // The city picker returns on a single row tap, with no confirm button, so back() can be
        // called straight after.
        Tap.on(row(find(places, "三亚")));
        AppRunner.idle(200);
        back(form, cityIntent, places);
        // meetPlace already taps the first listed place. pickFirstPlace settles and taps it again
        // before the popup is confirmed.
        Activity map = meetPlace(form);
        pickFirstPlace(map);
        // Confirming the popup sets the map's result and finishes it, which back() then asserts.
        tapMeetingPopup(map);
        // The map's own intent is passed as the started intent whose result the form receives.
        back(form, map.getIntent(), map);
        // The meet-place row's content field is filled only from the map's result, so a non-empty
        // text shows the result arrived.
        assertFalse(text(((ViewGroup) form.findViewById(R.id.pub_meet_place)).findViewById(R.id.content)).isEmpty());
    }

    /** Opens the experience form from the guide centre with two themes chosen on the theme picker. */
    static Activity formWithThemes() {
        // Same steps as chooseThemesReturnsThePickedThemes without its assertions. Forms returned
        // from here pass the "choose a theme first" check on the title row.
        Activity form = formWithoutThemes();
        Intent started = tap(form, R.id.ll_choose_location);
        Activity themes = AppRunner.launch(started);
        settle();
        Tap.on(row(find(themes, "户外")));
        AppRunner.idle(200);
        Tap.on(row(find(themes, "亲子")));
        AppRunner.idle(200);
        // Confirming is required: without btn_title_right the picker sets no result, and back()
        // would fail because the picker has not finished.
        tap(themes.findViewById(R.id.btn_title_right));
        back(form, started, themes);
        return form;
    }

    /** Writes html into the rich-text editor the form opens from view id, as the editor page reports it, and saves. */
    static void writeRich(Activity form, int id, String html) {
        // Every rich-text row of both forms is expected to open RichTextActivity2. The assertion
        // fails early if a row id opens something else.
        Intent started = tap(form, id);
        assertEquals(RichTextActivity2.class.getName(), started.getComponent().getClassName());
        Activity editor = AppRunner.launch(started);
        AppRunner.idle(300);
        android.webkit.WebView web = (android.webkit.WebView) editor.findViewById(R.id.editor);
        // Robolectric's WebView shadow runs no page script, but it keeps the objects registered
        // with addJavascriptInterface. The bridge registered as "IcarusBridge" is called as if the
        // editor page had reported new content.
        Object bridge = shadowOf(web).getJavascriptInterface("IcarusBridge");
        try {
            // Called by reflection because the bridge's class is not named here. getMethod finds
            // only a public onContentChange(String).
            bridge.getClass().getMethod("onContentChange", String.class).invoke(bridge, html);
        } catch (ReflectiveOperationException e) {
            // Turns a missing or failing bridge method into a test failure instead of a checked
            // exception that every caller would have to declare.
            throw new AssertionError(e);
        }
        AppRunner.idle(100);
        // Done saves the reported html as the editor's result and finishes, which back() asserts
        // before handing the result to the form.
        tap(editor.findViewById(R.id.button_done));
        back(form, started, editor);
    }

    /** Picks days in the calendar the row opens (the calendar's own result) and returns. */
    static void pickDays(Activity screen, View dateLayout, String... days) {
        Tap.on(dateLayout);
        AppRunner.idle(200);
        // The calendar is never launched. Its start is only checked, and the result it would give
        // is built by hand below.
        Intent cal = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserCalendarActivity.class.getName(), cal.getComponent().getClassName());
        // The days go back as a HashSet of yyyy-MM-dd strings under "choose_day_list". Repeated
        // days collapse, so pickDays(s, v, d, d) picks one day.
        Intent picked = new Intent().putExtra("choose_day_list", new HashSet<String>(Arrays.asList(days)));
        shadowOf(screen).receiveResult(cal, Activity.RESULT_OK, picked);
        AppRunner.idle(200);
    }

    /** Chooses a time in the wheel popup the row opens and confirms it. */
    static void pickTime(View timeLayout, int hour, int minuteIndex) {
        Tap.on(timeLayout);
        AppRunner.idle(200);
        // The popup is read from the application shadow's latest popup, so this must run right
        // after the tap, before any other popup opens.
        PopupWindow popup = shadowOf(RunningApp.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Wheels are set by item index, not by value. Traced by the tests, (8, 6) shows "08:30"
        // and (14, 0) shows "14:00".
        View content = popup.getContentView();
        ((WheelView) content.findViewById(R.id.wheel_hour)).setCurrentItem(hour, false);
        ((WheelView) content.findViewById(R.id.wheel_minute)).setCurrentItem(minuteIndex, false);
        // The tap on birthday_cancle is what applies the wheels' choice to the row, as the
        // assertions after each pickTime call show.
        Tap.on(content.findViewById(R.id.birthday_cancle));
        AppRunner.idle(200);
    }

    static String inDays(int n) {
        // Uses the default time zone and locale. Calendar.add rolls over month and year ends, so
        // inDays(3) near the end of a month gives a date in the next month.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.DAY_OF_MONTH, n);
        // Fixed to yyyy-MM-dd, the form that choose_day_list carries. Relative days keep the
        // picked dates in the future whenever the tests run.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    // two service times with prices; a row without a time is refused; the list reaches the form
    @Test
    public void chooseTimeAddsTwoRowsAndHandsThemToTheForm() {
        Activity form = formWithThemes();
        Intent started = tap(form, R.id.pub_price_and_date);
        assertEquals(JourneyChooseTimeActivity.class.getName(), started.getComponent().getClassName());
        Activity times = AppRunner.launch(started);
        // The first time row is part of the layout (time_item). Further rows are added into
        // ll_add_item.
        AddTimeItemView first = (AddTimeItemView) times.findViewById(R.id.time_item);
        // inDays(3) is today plus three days, so the service date stays valid on any run.
        pickDays(times, first.findViewById(R.id.add_time_item_date_layout), inDays(3));
        pickTime(first.findViewById(R.id.add_time_item_time_layout), 8, 6);
        assertEquals("08:30", text(first.findViewById(R.id.add_time_item_time)));
        // reopening the picker on "08:30" starts from that time and keeps it
        pickTime(first.findViewById(R.id.add_time_item_time_layout), 8, 6);
        // Picking the same values again on a row that already shows "08:30" must leave the text
        // unchanged.
        assertEquals("08:30", text(first.findViewById(R.id.add_time_item_time)));
        // The row's fields are filled directly, with no typing events. The screen reads them only
        // when btn_sure is tapped.
        first.numberEdit.setText("200");
        first.amountEdit.setText("100");
        tap(times.findViewById(R.id.add_item_tv));
        ViewGroup rows = (ViewGroup) times.findViewById(R.id.ll_add_item);
        // ll_add_item holds the first row as well, so one tap on add_item_tv gives two children,
        // and the new row is at index 1.
        assertEquals(2, rows.getChildCount());
        AddTimeItemView second = (AddTimeItemView) rows.getChildAt(1);
        // a row without a date is refused
        tap(times.findViewById(R.id.btn_sure));
        // The second row has no date yet, so btn_sure refuses, and the screen stays open.
        assertEquals("服务日期没有选择哦", AppRunner.toast());
        assertFalse(times.isFinishing());
        pickDays(times, second.findViewById(R.id.add_time_item_date_layout), inDays(5));
        second.numberEdit.setText("260");
        // The second row is given a time as well: hour index 14 with minute index 0, shown as
        // "14:00".
        pickTime(second.findViewById(R.id.add_time_item_time_layout), 14, 0);
        assertEquals("14:00", text(second.findViewById(R.id.add_time_item_time)));
        tap(times.findViewById(R.id.btn_sure));
        // There is no back() here. The form's row is checked right after the time screen finishes,
        // with no result handed over by the test.
        assertTrue(times.isFinishing());
        // Both rows count, so the summary reads "已经选择2次服务时间".
        assertEquals("已经选择2次服务时间", text(((ViewGroup) form.findViewById(R.id.pub_price_and_date)).findViewById(R.id.content)));
    }

    // a row's calendar opens again at the month of the row's date
    @Test
    public void chooseTimeReopensTheCalendarAtTheRowsMonth() {
        Activity form = formWithThemes();
        Activity times = AppRunner.launch(tap(form, R.id.pub_price_and_date));
        AddTimeItemView first = (AddTimeItemView) times.findViewById(R.id.time_item);
        // inDays(0) is today, so the row's date falls in the current month.
        pickDays(times, first.findViewById(R.id.add_time_item_date_layout), inDays(0));
        Tap.on(first.findViewById(R.id.add_time_item_date_layout));
        AppRunner.idle(200);
        // A second tap on the same row starts the calendar again, and the intent now carries where
        // to open it.
        Intent cal = shadowOf(times).getNextStartedActivity();
        assertEquals(UserCalendarActivity.class.getName(), cal.getComponent().getClassName());
        // For a date in the current month the calendar is asked to move by 0. -1 would mean the
        // extra was missing.
        assertEquals(0, cal.getIntExtra("move_position", -1));
    }

    // refund rules with ratios come back as three day/ratio pairs
    @Test
    public void refundProtocolReturnsTheEditedRules() {
        Activity form = formWithoutThemes();
        Intent started = tap(form, R.id.pub_refund_policy);
        assertEquals(JourneyRefundProtocolActivity.class.getName(), started.getComponent().getClassName());
        Activity refund = AppRunner.launch(started);
        // rl_choose_two selects the partial-refund option. The form later shows "可部分退款" for it.
        tap(refund.findViewById(R.id.rl_choose_two));
        // Each call sets the ratio in the percent field of one rule row: 90 for re_one, 50 for
        // re_two.
        editRefund(refund, R.id.re_one, R.id.percentLayout, "90");
        editRefund(refund, R.id.re_two, R.id.percentLayout, "50");
        // btn_commit sets the result read on the next line. back() then asserts that the screen
        // finished.
        tap(refund.findViewById(R.id.btn_commit));
        Intent result = shadowOf(refund).getResultIntent();
        assertTrue(result.getBooleanExtra("is_refund", false));
        // Each "protocol_n" string ends with "===" and the ratio typed for rule n. Only the two
        // edited rules are checked.
        assertTrue(result.getStringExtra("protocol_0").endsWith("===90"));
        assertTrue(result.getStringExtra("protocol_1").endsWith("===50"));
        back(form, started, refund);
        assertEquals("可部分退款", text(((ViewGroup) form.findViewById(R.id.pub_refund_policy)).findViewById(R.id.content)));
    }

    /** Taps a refund row's field, types into its dialog and confirms. */
    static void editRefund(Activity refund, int item, int field, String value) {
        // The field's tap opens a dialog rather than a new screen, so the View overload of tap is
        // used.
        tap(refund.findViewById(item).findViewById(field));
        // The dialog is taken as the latest dialog shown, so it must be read right after the tap.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText(value);
        // The positive button applies the typed value to the row. idle lets the dialog's click
        // handling run.
        Tap.on(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppRunner.idle(100);
    }

    // the title screen refuses an empty title and returns the typed one
    @Test
    public void titleExampleShowsTemplatesAndReturnsTheTitle() {
        Activity form = formWithThemes();
        Intent started = tap(form, R.id.pub_title);
        assertEquals(TitleExampleActivity.class.getName(), started.getComponent().getClassName());
        Activity title = AppRunner.launch(started);
        settle();
        // After settle() at least two title templates are shown, and the first one's heading ends
        // with "示例".
        assertTrue(((ViewGroup) title.findViewById(R.id.layout_example)).getChildCount() >= 2);
        assertTrue(text(((ViewGroup) title.findViewById(R.id.layout_example)).getChildAt(0).findViewById(R.id.txtTitle)).endsWith("示例"));
        tap(title.findViewById(R.id.btn_ok));
        // btn_ok with an empty title only toasts, and no result is set.
        assertEquals("亲，您还没填写标题哦", AppRunner.toast());
        ((EditText) title.findViewById(R.id.et_title)).setText("海口骑行半日游");
        tap(title.findViewById(R.id.btn_ok));
        // The typed title goes back under "mContent", and the form's title row shows it after
        // back().
        assertEquals("海口骑行半日游", shadowOf(title).getResultIntent().getStringExtra("mContent"));
        back(form, started, title);
        assertEquals("海口骑行半日游", text(((ViewGroup) form.findViewById(R.id.pub_title)).findViewById(R.id.content)));
    }

    // the guide's cities; one tap picks the form's city
    @Test
    public void chooseServicePlacePicksTheCity() {
        Activity form = formWithoutThemes();
        Intent started = tap(form, R.id.pub_destination);
        assertEquals(UserChooseServicePlaceActivity.class.getName(), started.getComponent().getClassName());
        Activity places = AppRunner.launch(started);
        settle();
        // A single tap on the city row sets the result and finishes, with no confirm step.
        Tap.on(row(find(places, "海口")));
        AppRunner.idle(200);
        // The city name is read before back(), which hands the intent to the form.
        assertEquals("海口", shadowOf(places).getResultIntent().getStringExtra("cityName"));
        back(form, started, places);
        assertEquals("海口", text(((ViewGroup) form.findViewById(R.id.pub_destination)).findViewById(R.id.content)));
    }

    // the rich-text editor returns what was written
    @Test
    public void richTextReturnsTheWrittenText() {
        Activity form = formWithThemes();
        writeRich(form, R.id.pub_introduce, "<p>看日出、赶海</p>");
        // The html's paragraph text appears in the row. trim() ignores surrounding whitespace from
        // the html-to-text conversion.
        assertEquals("看日出、赶海", text(((ViewGroup) form.findViewById(R.id.pub_introduce)).findViewById(R.id.content)).trim());
    }

    @Test
    public void exampleDetailShowsTheExampleText() {
        Activity c = centre();
        // The fish screen is started directly with input_type 1 and an empty old_signature, the
        // extras it reads.
        Intent intent = new Intent(c, UserFishExampleActivity.class).putExtra("input_type", 1).putExtra("old_signature", "");
        Activity fish = AppRunner.launch(intent);
        // A tap on tv_content opens the example detail, and the started intent is taken from the
        // fish screen's own queue.
        Tap.on(fish.findViewById(R.id.tv_content));
        AppRunner.idle(200);
        Intent detail = shadowOf(fish).getNextStartedActivity();
        assertEquals(UserExampleDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity d = AppRunner.launch(detail);
        assertFalse(text(d.findViewById(R.id.tv_settting)).isEmpty());
        // The custom back button finishes the detail screen, with no result checked.
        tap(d.findViewById(R.id.iv_customize_back));
        assertTrue(d.isFinishing());
    }

    // empty signature refused; a short one, under the 40 the field allows, is returned through the header's action
    @Test
    public void fishExampleReturnsTheSignature() {
        Activity c = centre();
        Activity fish = AppRunner.launch(new Intent(c, UserFishExampleActivity.class).putExtra("input_type", 1).putExtra("old_signature", ""));
        // The header's action view submits. With the field empty it only toasts and the screen
        // stays open.
        tap(fish.findViewById(R.id.actionText));
        assertEquals("您可是啥都没写哦～", AppRunner.toast());
        ((EditText) fish.findViewById(R.id.et_signture)).setText("十年潜水教练");
        tap(fish.findViewById(R.id.actionText));
        // Submitting a non-empty signature finishes the screen, with the text under "result".
        assertTrue(fish.isFinishing());
        assertEquals("十年潜水教练", shadowOf(fish).getResultIntent().getStringExtra("result"));
    }

    /** The stored products of the guide whose name is this. */
    static JsonObject stored(String name) {
        // Linear scan over the stub store's products. Entries without "productname" are skipped,
        // so drafts or seed rows lacking a name cannot match.
        for (JsonObject p : StubServer.running().store().products.values()) {
            if (p.has("productname") && name.equals(p.get("productname").getAsString())) {
                // If several products share a name, the first one the map's iteration yields is
                // returned.
                return p;
            }
        }
        // null when no stored product has that name. Callers assert non-null after publishing.
        return null;
    }


    /** Taps the picture layout's add button (permissions granted) and returns the picker it starts. */
    static Intent pickPicture(Activity form) {
        // Both permissions are granted first, so the form's permission check passes and the picker
        // starts without a permission dialog.
        shadowOf(RunningApp.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        ViewGroup pictures = (ViewGroup) form.findViewById(R.id.mMultipleImageLayout);
        // The accompany form uses mMultipleLayout where the experience form uses
        // mMultipleImageLayout, so the second id is tried when the first is missing.
        if (pictures == null) pictures = (ViewGroup) form.findViewById(R.id.mMultipleLayout);
        // The last child of the picture layout is tapped as the add button.
        tap(pictures.getChildAt(pictures.getChildCount() - 1));
        AppRunner.idle(300);
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        return picker;
    }

    // up to three price tiers; a price below 1 is refused; a fourth tier is refused
    @Test
    public void accompanyPricesTakeThreeTiersAtMost() {
        Activity c = centre();
        Activity form = open(c, R.id.item_publish_accompany, JourneyAccompanyPublishActivity.class);
        Intent started = tap(form, R.id.pub_price_and_date);
        assertEquals(JourneyAccompanyPriceActivity2.class.getName(), started.getComponent().getClassName());
        Activity prices = AppRunner.launch(started);
        ViewGroup rows = (ViewGroup) prices.findViewById(R.id.parent_layout);
        // The price screen opens with one tier row.
        assertEquals(1, rows.getChildCount());
        // right_tv saves. With the only price still empty it is refused with the at-least-1 toast.
        tap(prices.findViewById(R.id.right_tv));
        assertEquals("服务价格至少为1元哦", AppRunner.toast());
        tap(prices.findViewById(R.id.price_title_add_view));
        tap(prices.findViewById(R.id.price_title_add_view));
        assertEquals(3, rows.getChildCount());
        // A fourth add is refused with the at-most-3 toast, and the count checked next stays at 3.
        tap(prices.findViewById(R.id.price_title_add_view));
        assertEquals("价格设定最多为3项哦", AppRunner.toast());
        assertEquals(3, rows.getChildCount());
        String[] amounts = {"200", "350", "600"};
        for (int i = 0; i < 3; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.tv_price)).setText(amounts[i]);
        }
        tap(prices.findViewById(R.id.right_tv));
        // The saved tiers come back as a list under "accompany_price", one entry per row.
        ArrayList<?> tiers = (ArrayList<?>) shadowOf(prices).getResultIntent().getSerializableExtra("accompany_price");
        assertEquals(3, tiers.size());
        back(form, started, prices);
        // The form's summary counts the tiers it received: "已设定3次时间/价格".
        assertEquals("已设定3次时间/价格", text(((ViewGroup) form.findViewById(R.id.pub_price_and_date)).findViewById(R.id.content)));
    }

    // the accompany form checks its fields, takes a picture through the crop screen and publishes
    @Test
    public void accompanyServicePublishesWithPricesDatesAndPicture() throws Exception {
        Activity c = centre();
        Activity form = open(c, R.id.item_publish_accompany, JourneyAccompanyPublishActivity.class);
        // Publishing an empty form checks fields in order, and the destination is reported first.
        tap(form.findViewById(R.id.btn_release_confirm));
        assertEquals("请选择目的地", AppRunner.toast());
        // place (the city picker in multi mode) and category (the theme picker, single mode)
        Intent placeIntent = tap(form, R.id.ll_choose_location);
        // For place choice this picker needs the confirm button, unlike the single-tap
        // service-place picker.
        Activity places = AppRunner.launch(placeIntent);
        settle();
        Tap.on(row(find(places, "三亚")));
        AppRunner.idle(200);
        tap(places.findViewById(R.id.btn_title_right));
        back(form, placeIntent, places);
        Intent catIntent = tap(form, R.id.ll_choose_theme);
        Activity cats = AppRunner.launch(catIntent);
        settle();
        // The category picker confirms a single picked row, 陪游, through the same btn_title_right.
        Tap.on(row(find(cats, "陪游")));
        AppRunner.idle(200);
        tap(cats.findViewById(R.id.btn_title_right));
        back(form, catIntent, cats);
        Intent titleIntent = tap(form, R.id.pub_title);
        Activity title = AppRunner.launch(titleIntent);
        ((EditText) title.findViewById(R.id.et_title)).setText("三亚海边半日陪游");
        tap(title.findViewById(R.id.btn_ok));
        back(form, titleIntent, title);
        writeRich(form, R.id.pub_description, "<p>带你走海边市场</p>");
        writeRich(form, R.id.pub_vacation_detail, "<p>上午逛市场，下午看海</p>");
        Intent priceIntent = tap(form, R.id.pub_price_and_date);
        Activity prices = AppRunner.launch(priceIntent);
        ViewGroup rows = (ViewGroup) prices.findViewById(R.id.parent_layout);
        // One add gives two tier rows, priced 200 and 380.
        tap(prices.findViewById(R.id.price_title_add_view));
        ((EditText) rows.getChildAt(0).findViewById(R.id.tv_price)).setText("200");
        ((EditText) rows.getChildAt(1).findViewById(R.id.tv_price)).setText("380");
        tap(prices.findViewById(R.id.right_tv));
        back(form, priceIntent, prices);
        Intent calIntent = tap(form, R.id.pub_service_date_setting);
        assertEquals(UserCalendarActivity.class.getName(), calIntent.getComponent().getClassName());
        // The calendar result is given by hand with two days, 4 and 6 days ahead. This matches the
        // two "servicedates" asserted at the end.
        shadowOf(form).receiveResult(calIntent, Activity.RESULT_OK,
                new Intent().putExtra("choose_day_list", new HashSet<String>(Arrays.asList(inDays(4), inDays(6)))));
        AppRunner.idle(200);
        writeRich(form, R.id.pub_cost_include, "<p>含午餐</p>");
        tap(form.findViewById(R.id.btn_release_confirm));
        // Publishing with notes still empty is refused. Every earlier field has passed the form's
        // checks by this point.
        assertEquals("请填写注意事项", AppRunner.toast());
        writeRich(form, R.id.pub_should_know, "<p>请穿防滑鞋</p>");
        // a picture from the picker goes to the crop screen, whose result joins the form
        java.io.File photo = java.io.File.createTempFile("pick", ".jpg");
        // Writes a real 30×20 JPEG to a temp file, so the paths handed to the picker and crop
        // results point to an existing image.
        java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
        android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        Intent picker = pickPicture(form);
        // The picker's result is a one-entry path list under "select_result". The form reacts by
        // starting the crop screen.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<String>(Arrays.asList(photo.getPath()))));
        AppRunner.idle(200);
        Intent crop = shadowOf(form).getNextStartedActivity();
        assertEquals(ClipPictureActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is asked to crop the exact path the picker returned.
        assertEquals(photo.getPath(), crop.getStringExtra("imagePath"));
        // The crop result is handed back by hand under "image_crop_path", reusing the same file.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("image_crop_path", photo.getPath()));
        AppRunner.idle(200);
        tap(form.findViewById(R.id.btn_release_confirm));
        // Waits up to 10000 ms for the form to start its next screen, covering the upload and
        // publish answers from the stub server.
        Intent result = AppRunner.awaitNextStarted(form, 10000);
        assertEquals(JourneyPublishResultActivity.class.getName(), result.getComponent().getClassName());
        JsonObject p = stored("三亚海边半日陪游");
        assertNotNull(p);
        // The stored product records the accompany type "2" with flag "0" and the picked category
        // in "producttype".
        assertEquals("2", p.get("type").getAsString());
        assertEquals("0", p.get("flag").getAsString());
        assertEquals("1001", p.get("producttype").getAsString());
        // Two tiers, two service dates and one photo, matching what the form was given above.
        assertEquals(2, p.getAsJsonArray("tiers").size());
        assertEquals(2, p.getAsJsonArray("servicedates").size());
        assertEquals(1, p.getAsJsonArray("photos").size());
    }

    // the accompany list shows the guide's services, published and drafts
    @Test
    public void manageAccompanyListsTheGuidesServices() {
        Activity c = centre();
        Activity manage = open(c, R.id.tv_manage_accompany, UserNewAccompanyManageActivity.class);
        settle();
        // The seed service's name is shown in the list once settle() has run the server's answer.
        assertNotNull(find(manage, "三亚向导陪游"));
    }

    // another guide's products with their own name and price (nothing starts it: its Intent)
    @Test
    public void otherPublishShowsTheGuidesProductsWithPrices() {
        Activity c = centre();
        // The second seed user is looked up by mobile in the stub store, so its uid is known
        // without logging in as that user.
        String uid = StubServer.running().store().userByMobile("17000000002").uid;
        Activity other = AppRunner.launch(new Intent(c, JourneyOtherPublishActivity.class).putExtra("localid", uid));
        settle();
        View name = find(other, "丽江古城纳西文化体验");
        // The price is searched only within the row of the named product, so it must belong to
        // that product.
        assertNotNull(find(row(name), "￥150"));
    }

    // the choice screen opens either form (started after a guide application is saved)
    @Test
    public void choosePublishTypeOpensEitherForm() {
        Activity c = centre();
        Activity choose = AppRunner.launch(new Intent(c, UserChoosePublishTypeActivity.class));
        // Each option is checked on its own launched instance of the choice screen.
        assertEquals(JourneyPublishActivity.class.getName(), tap(choose, R.id.ac_user_choose_publish_ly_personal_journey).getComponent().getClassName());
        Activity choose2 = AppRunner.launch(new Intent(c, UserChoosePublishTypeActivity.class));
        assertEquals(JourneyAccompanyPublishActivity.class.getName(), tap(choose2, R.id.ac_user_choose_publish_ly_journey_together).getComponent().getClassName());
    }

    static java.io.File photo() throws java.io.IOException {
        // A fresh temp JPEG per call, so two calls give two distinct paths. The files are not
        // deleted here.
        java.io.File photo = java.io.File.createTempFile("pick", ".jpg");
        java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
        android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        return photo;
    }

    /** The experience form's title through the title screen. */
    static void writeTitle(Activity form, String name) {
        // The same steps as the title test: type, confirm, then back() into the form.
        Intent titleIntent = tap(form, R.id.pub_title);
        Activity title = AppRunner.launch(titleIntent);
        ((EditText) title.findViewById(R.id.et_title)).setText(name);
        tap(title.findViewById(R.id.btn_ok));
        back(form, titleIntent, title);
    }

    /** Picks the meeting place on the map screen (its first place) and returns with it. */
    static Activity meetPlace(Activity form) {
        Intent started = tap(form, R.id.pub_meet_place);
        assertEquals(LocationExampleActivity.class.getName(), started.getComponent().getClassName());
        Activity map = AppRunner.launch(started);
        settle();
        android.widget.ListView list = (android.widget.ListView) map.findViewById(R.id.listview);
        // The map list must be shown and hold more than one place from the server's answer before
        // the first is tapped.
        assertTrue(list.getHeight() > 0 && list.getAdapter().getCount() > 1);
        // Tapping index 0 marks the first place. The map then shows it with the confirm popup.
        Tap.item(list, 0);
        AppRunner.idle(200);
        return map;
    }

    // a complete experience publishes as one in review with everything the form sent
    @Test
    public void experiencePublishStoresTheFormInReview() throws Exception {
        Activity form = formWithThemes();
        tap(form.findViewById(R.id.btn_next));
        // The first refusal toast for a form that has only themes is compared with the app's own
        // string resource of that id.
        assertEquals(AppStrings.res(2131231072), AppRunner.toast());
        writeTitle(form, "三亚日落帆船体验");
        Intent cityIntent = tap(form, R.id.pub_destination);
        Activity places = AppRunner.launch(cityIntent);
        settle();
        Tap.on(row(find(places, "三亚")));
        AppRunner.idle(200);
        back(form, cityIntent, places);
        // picture: picker, then the crop library's screen, whose output joins the form
        java.io.File photo = photo();
        // pickPicture starts the picker and addPicture completes the picker and crop steps, adding
        // one photo.
        addPicture(form, pickPicture(form), photo);
        writeRich(form, R.id.pub_introduce, "<p>乘帆船看日落</p>");
        writeRich(form, R.id.pub_vacation_detail, "<p>17点集合，出海两小时</p>");
        writeRich(form, R.id.pub_cost_include, "<p>含船票与饮料</p>");
        // two service times with prices (the service-time screen)
        Intent timeIntent = tap(form, R.id.pub_price_and_date);
        Activity times = AppRunner.launch(timeIntent);
        AddTimeItemView first = (AddTimeItemView) times.findViewById(R.id.time_item);
        // Seven and eight days ahead with prices 300 and 320. No time is picked on these rows
        // before btn_sure.
        pickDays(times, first.findViewById(R.id.add_time_item_date_layout), inDays(7));
        first.numberEdit.setText("300");
        tap(times.findViewById(R.id.add_item_tv));
        AddTimeItemView second = (AddTimeItemView) ((ViewGroup) times.findViewById(R.id.ll_add_item)).getChildAt(1);
        pickDays(times, second.findViewById(R.id.add_time_item_date_layout), inDays(8));
        second.numberEdit.setText("320");
        // btn_sure finishes the time screen, and no back() is called for it.
        tap(times.findViewById(R.id.btn_sure));
        Activity map = meetPlace(form);
        pickFirstPlace(map);
        tapMeetingPopup(map);
        // The map's own intent serves as the started intent whose result the form receives.
        back(form, started(form, map), map);
        ((EditText) ((ViewGroup) form.findViewById(R.id.pub_continue_day)).findViewById(R.id.content)).setText("1");
        // The duration field is filled directly as "1" before submitting.
        tap(form.findViewById(R.id.btn_next));
        // Up to 10000 ms for the result screen to start after the publish request.
        Intent result = AppRunner.awaitNextStarted(form, 10000);
        assertEquals(JourneyPublishResultActivity.class.getName(), result.getComponent().getClassName());
        JsonObject p = stored("三亚日落帆船体验");
        assertNotNull(p);
        assertEquals("1", p.get("type").getAsString());
        assertEquals("0", p.get("flag").getAsString());
        // The destination is stored as a code, checked against the expected value for the picked
        // city.
        assertEquals("460200", p.get("desti").getAsString());
        // The two themes are compared as a set, so their order across producttype and producttype2
        // does not matter.
        HashSet<String> themes = new HashSet<String>(Arrays.asList(p.get("producttype").getAsString(), p.get("producttype2").getAsString()));
        assertEquals(new HashSet<String>(Arrays.asList("0001", "0002")), themes);
        // One dayprices entry per time row, two here, one photo, and a non-empty meeting place.
        assertEquals(2, p.getAsJsonArray("dayprices").size());
        assertEquals(1, p.getAsJsonArray("photos").size());
        assertFalse(p.get("meetlocation").getAsString().isEmpty());
    }

    // with nine pictures the add button goes; a tapped picture opens the preview at its own place
    @Test
    public void ninthPictureLeavesPreviewPositionsRight() throws Exception {
        Activity form = formWithoutThemes();
        // Permissions are granted once up front, so each of the nine add taps starts the picker.
        shadowOf(RunningApp.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        ViewGroup pictures = (ViewGroup) form.findViewById(R.id.mMultipleImageLayout);
        java.io.File photo = photo();
        for (int i = 0; i < 9; i++) {
            // Each round taps child 0 and completes the picker and crop steps for the same photo
            // file.
            tap(pictures.getChildAt(0));
            AppRunner.idle(300);
            addPicture(form, shadowOf(form).getNextStartedActivity(), photo);
        }
        // After nine pictures the layout holds exactly nine children.
        assertEquals(9, pictures.getChildCount());
        tap(pictures.getChildAt(1));
        Intent preview = shadowOf(form).getNextStartedActivity();
        assertEquals(com.tortetec.youyoujourney.activity.ShowBigImageActivity.class.getName(), preview.getComponent().getClassName());
        // Tapping the child at index 1 opens the preview at position 1, so the position follows
        // the tapped picture's place.
        assertEquals(1, preview.getIntExtra("position", -1));
    }

    /** The picker started by the form returns the photo, then the crop library's screen, whose output joins the form. */
    static void addPicture(Activity form, Intent picker, java.io.File photo) throws java.io.IOException {
        // The picker's result is one path under "select_result". The form reacts by starting the
        // crop screen.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<String>(Arrays.asList(photo.getPath()))));
        AppRunner.idle(200);
        Intent crop = shadowOf(form).getNextStartedActivity();
        // The crop intent carries the output uri under UCrop's EXTRA_OUTPUT_URI, where the form
        // expects the cropped file.
        android.net.Uri output = crop.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
        // The photo is copied to that path, so the file the form reads exists. The copy uses no
        // REPLACE_EXISTING option, so the target must not exist yet.
        java.nio.file.Files.copy(photo.toPath(), new java.io.File(output.getPath()).toPath());
        // The result carries the same output uri, as the crop screen would report on success.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, output));
        AppRunner.idle(200);
    }

    /** The intent the form started the map with (kept by meetPlace's tap). */
    static Intent started(Activity form, Activity map) {
        // The map's own intent is returned and used as the started intent when its result goes
        // back to the form.
        return map.getIntent();
    }

    // the price manager shows the product's prices; an empty date is refused; a new dated price is stored
    @Test
    public void priceManagerAddsADatedPrice() {
        Activity c = centre();
        Activity manage = open(c, R.id.tv_manage_journey, UserNewJourneyManageActivity.class);
        settle();
        Tap.on(find(row(find(manage, "三亚潜水一日体验")), "价格设置"));
        AppRunner.idle(300);
        // startedFrom consumes the price manager's intent, which is then launched.
        Activity prices = AppRunner.launch(startedFrom(manage));
        settle();
        ViewGroup rows = (ViewGroup) prices.findViewById(R.id.ll_add_item);
        // The row count before adding includes the prices already stored for the product.
        int before = rows.getChildCount();
        // The header's title view adds a price row, so the count grows by exactly one.
        tap(((com.tortetec.youyoujourney.view.PublicHeadLayout) prices.findViewById(R.id.title)).title);
        assertEquals(before + 1, rows.getChildCount());
        tap(prices.findViewById(R.id.btn_sure));
        // Saving with the new row undated is refused.
        assertEquals("服务日期没有添加哦", AppRunner.toast());
        AddTimeItemView added = (AddTimeItemView) rows.getChildAt(rows.getChildCount() - 1);
        pickDays(prices, added.findViewById(R.id.add_time_item_date_layout), inDays(9));
        added.numberEdit.setText("420");
        // The save goes to the stub server, and settle() lets its answer arrive before the store
        // is read.
        tap(prices.findViewById(R.id.btn_sure));
        settle();
        com.google.gson.JsonArray stored = StubServer.running().store().products.get("1001").getAsJsonArray("dayprices");
        assertNotNull(stored);
        // The new price is the last dayprices entry of product "1001", with adultprice "420".
        assertEquals("420", stored.get(stored.size() - 1).getAsJsonObject().get("adultprice").getAsString());
    }

    // the result screen opens another form; without a published id the detail is refused
    @Test
    public void publishResultOpensAnotherFormOrTheDetail() {
        Activity c = centre();
        // With fragmentIndex -1, mType "2" leads "continue" to the accompany form and mType "1" to
        // the experience form.
        Activity result = AppRunner.launch(new Intent(c, JourneyPublishResultActivity.class).putExtra("fragmentIndex", -1).putExtra("mType", "2"));
        assertEquals(JourneyAccompanyPublishActivity.class.getName(), tap(result, R.id.btn_continue).getComponent().getClassName());
        Activity result1 = AppRunner.launch(new Intent(c, JourneyPublishResultActivity.class).putExtra("fragmentIndex", -1).putExtra("mType", "1"));
        assertEquals(JourneyPublishActivity.class.getName(), tap(result1, R.id.btn_continue).getComponent().getClassName());
        // No fragmentIndex is given here, and only mType is set.
        Activity result2 = AppRunner.launch(new Intent(c, JourneyPublishResultActivity.class).putExtra("mType", "1"));
        tap(result2.findViewById(R.id.btn_get_detail));
        assertTrue(result2.isFinishing());
        // btn_get_detail only finishes the screen and starts nothing.
        assertNull(shadowOf(result2).getNextStartedActivity());
    }

    // two pictures for the editor, one deleted before upload; the kept one is uploaded
    @Test
    public void chooseAndDeleteKeepsTheRemainingPictures() throws Exception {
        Activity form = formWithThemes();
        Intent editorIntent = tap(form, R.id.pub_vacation_detail);
        Activity editor = AppRunner.launch(editorIntent);
        shadowOf(RunningApp.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // The editor's image button starts the picker after the permissions granted above.
        Intent picker = tap(editor, R.id.button_image);
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // Two separate photo() calls give two distinct files.
        ArrayList<String> two = new ArrayList<String>(Arrays.asList(photo().getPath(), photo().getPath()));
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", two));
        AppRunner.idle(200);
        // The editor starts the choose-and-delete screen with the picked paths.
        Intent chooseIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(UserChooseAndDeleteActivity.class.getName(), chooseIntent.getComponent().getClassName());
        Activity choose = AppRunner.launch(chooseIntent);
        // The header shows position/count: "1/2" before the delete and "1/1" after.
        assertEquals("1/2", ((com.tortetec.youyoujourney.view.PublicHeadLayout) choose.findViewById(R.id.title)).title.getText().toString());
        tap(choose.findViewById(R.id.delete));
        assertEquals("1/1", ((com.tortetec.youyoujourney.view.PublicHeadLayout) choose.findViewById(R.id.title)).title.getText().toString());
        tap(choose.findViewById(R.id.right_text));
        // The confirmed list keeps only the picture that was not deleted.
        assertEquals(1, shadowOf(choose).getResultIntent().getStringArrayListExtra("pic_list").size());
        // The store's file count is taken before back(), so the upload the editor starts
        // afterwards shows up as growth.
        int files = StubServer.running().store().files.size();
        back(editor, chooseIntent, choose);
        // Polls for up to 8000 ms, idling the main looper in 200 ms steps, until the count
        // changes.
        long end = System.currentTimeMillis() + 8000;
        while (StubServer.running().store().files.size() == files && System.currentTimeMillis() < end) {
            AppRunner.idle(200);
        }
        // Exactly one new file is stored, so the deleted picture is not uploaded.
        assertEquals(files + 1, StubServer.running().store().files.size());
    }

    // searching a place on the search screen returns it to the map
    @Test
    public void locationSearchFindsAPlaceForTheMap() {
        Activity c = centre();
        // The map is started directly with province, city and an empty place, the extras it reads.
        Activity map = AppRunner.launch(new Intent(c, LocationExampleActivity.class)
                .putExtra("meet_province", "海南").putExtra("meet_city", "三亚").putExtra("meet_place", ""));
        Intent searchIntent = tap(map, R.id.midsearch_rl);
        assertEquals(LocationSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        Activity search = AppRunner.launch(searchIntent);
        ((EditText) search.findViewById(R.id.et_content)).setText("天涯");
        tap(search.findViewById(R.id.btn_search));
        // The search answer comes through the stub, and settle() lets the list fill.
        settle();
        android.widget.ListView list = (android.widget.ListView) search.findViewById(R.id.list_view);
        assertTrue(list.getHeight() > 0 && list.getAdapter().getCount() > 1);
        Tap.item(list, 0);
        AppRunner.idle(200);
        // The tapped result goes back to the map as a PoiInfo parcelable under "poiInfo".
        com.baidu.mapapi.search.core.PoiInfo poi = shadowOf(search).getResultIntent().getParcelableExtra("poiInfo");
        assertEquals("天涯海角", poi.name);
        back(map, searchIntent, search);
        // Once the search result is received, the popup confirms that place as the map's own
        // result.
        tapMeetingPopup(map);
        assertEquals("天涯海角", ((com.baidu.mapapi.search.core.PoiInfo) shadowOf(map).getResultIntent().getParcelableExtra("poiInfo")).name);
    }

    /** Taps the first place the map lists; the map shows it with a popup. */
    private static void pickFirstPlace(Activity map) {
        android.widget.ListView list = (android.widget.ListView) map.findViewById(R.id.listview);
        // settle() runs before the list is touched, so the place list is filled.
        settle();
        Tap.item(list, 0);
        AppRunner.idle(200);
    }

    /** Taps the popup the map shows over the chosen place ("点我确定集合点并返回"). */
    private static void tapMeetingPopup(Activity map) {
        ((com.baidu.mapapi.map.MapView) map.findViewById(R.id.mMapView)).getMap().getInfoWindow()
                .getOnInfoWindowClickListener().onInfoWindowClick();
        // Lets the main looper run what the info-window click posted, so the result is set and the
        // map is finishing before back() checks it.
        AppRunner.idle(200);
    }
}
