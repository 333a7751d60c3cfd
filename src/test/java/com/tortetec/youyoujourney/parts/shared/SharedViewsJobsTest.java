/*
 * Robolectric tests showing that the back button in the title bar closes the guide's list and tab
 * screens. Each test reaches its screens by tapping through the guide centre with openFrom.
 * shownBack checks that the button is really visible, laid out and labelled before it is tapped.
 * The sold-orders screen, when opened with mFromMessage, must start the guide centre again as it
 * closes.
 */
package com.tortetec.youyoujourney.parts.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.indicator.UserAccountDetailActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserHasSaleActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserReplyActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared list and tab screens' back button (base binders): the guide's list screens close from their title bar. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsJobsTest {

    /**
     * One server for the whole class; each test still gets fresh prefs and a new login.
     */
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    /**
     * Clears prefs and logs in again before every test, so each one begins with the same signed-in
     * account.
     */
    @Before
    public void fresh() {
        AppRunner.freshPrefs();
        AppRunner.login("17000000001", "123456");
    }

    /**
     * Fails unless the view is shown with a non-zero width and height and reads 返回, so tapping a
     * hidden or collapsed button cannot pass; returns it for the tap.
     */
    private static TextView shownBack(Activity activity, int id) {
        TextView back = (TextView) activity.findViewById(id);
        assertTrue(back.isShown());
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        assertEquals("返回", back.getText().toString());
        return back;
    }

    /**
     * Taps the view and launches whatever the screen starts within 5 seconds, so the activity
     * returned is the one that view opened.
     */
    private static Activity openFrom(Activity screen, int id) {
        // a screen that loads its data shows its views once the answer is in
        long end = System.currentTimeMillis() + 8000;
        while (screen.findViewById(id) == null && System.currentTimeMillis() < end) {
            AppRunner.idle(200);
        }
        Tap.on(screen.findViewById(id));
        AppRunner.idle(100);
        // Waits half a second more so the new screen's own loading settles before the caller
        // asserts on it.
        Activity next = AppRunner.launch(AppRunner.awaitNextStarted(screen, 5000));
        AppRunner.idle(500);
        return next;
    }

    /** BaseRefreshDataActivity2 (evaluations list) and BaseRefreshDataActivity (account details): 返回 closes. */
    @Test
    public void listScreensCloseFromTheTitleBarBack() {
        Activity center = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserLocalServiceActivity2.class));
        AppRunner.idle(500);
        Activity replies = openFrom(center, R.id.tv_completed);
        assertTrue(replies instanceof UserReplyActivity);
        Tap.on(shownBack(replies, R.id.bt_call));
        AppRunner.idle(100);
        assertTrue(replies.isFinishing());

        // The account screen stays open so the details screen can be opened from it; both it and
        // the centre are finished by hand at the end.
        Activity account = openFrom(center, R.id.tv_pay_to_travel);
        Activity details = openFrom(account, R.id.tv_income_detail);
        assertTrue(details instanceof UserAccountDetailActivity);
        Tap.on(shownBack(details, R.id.bt_call));
        AppRunner.idle(100);
        assertTrue(details.isFinishing());
        account.finish();
        center.finish();
    }

    /** AbstractFragmentActivity (sold orders): 返回 closes; opened from a message it returns to the guide centre. */
    @Test
    public void tabScreenBackClosesOrReturnsToTheGuideCentre() {
        Activity center = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserLocalServiceActivity2.class));
        AppRunner.idle(500);
        Activity sold = openFrom(center, R.id.tv_in_travel);
        assertTrue(sold instanceof UserHasSaleActivity);
        // Tab screens use imageView_back where list screens use bt_call, but the same label and
        // visibility checks apply.
        Tap.on(shownBack(sold, R.id.imageView_back));
        AppRunner.idle(100);
        assertTrue(sold.isFinishing());
        // A plain back only closes the screen and starts nothing after it.
        assertEquals(null, shadowOf(sold).getNextStartedActivity());
        center.finish();

        // 从消息打开已售订单时，返回回到向导中心
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHasSaleActivity.class);
        intent.putExtra("mFromMessage", true);
        Activity fromMessage = AppRunner.launch(intent);
        AppRunner.idle(500);
        Tap.on(shownBack(fromMessage, R.id.imageView_back));
        AppRunner.idle(100);
        assertTrue(fromMessage.isFinishing());
        Intent next = shadowOf(fromMessage).getNextStartedActivity();
        assertEquals(UserLocalServiceActivity2.class.getName(), next.getComponent().getClassName());
        // The restarted guide centre must not carry mFromMessage as true.
        assertFalse(next.getBooleanExtra("mFromMessage", false));
    }
}
