/*
 * Drives the start sequence under Robolectric against one stub server shared by the class, and
 * resets preferences before each test so is_first_enter starts unset. Each test launches a screen,
 * waits for the intent it starts and launches that. It then checks which screen comes next, the
 * extras and preference involved, and what the reached screen shows. Later tests check the
 * application's statics, tab switching on the main screen and the unread badge after a push
 * broadcast.
 */
package com.tortetec.youyoujourney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.activity.GuideActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.fragment.HomeFragment;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** The program's start: launcher → splash → guide (first launch, or the splash ad) → main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        // Without this, a test that sets is_first_enter to false would change the path taken by
        // the next test.
        AppRunner.freshPrefs();
    }

    @Test
    public void firstLaunchShowsGuidePagesAndATapOpensTheMainScreen() {
        Activity splash = AppRunner.launch(AppRunner.launcherIntent());
        // Allows up to 15 seconds for the splash to start its next screen.
        Intent next = AppRunner.awaitNextStarted(splash, 15000);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_first_enter", false));

        Activity guide = AppRunner.launch(next);
        View page = guide.findViewById(R.id.iv_guide_page_image);
        assertTrue(page.isShown());
        // The tap goes to the page image's parent, which must lead to the main screen within 5
        // seconds.
        Tap.on((View) page.getParent());
        Intent main = AppRunner.awaitNextStarted(guide, 5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of true makes this fail if the key was never written, so it proves the guide
        // stored false.
        assertFalse(SharedPrefs.getBooleanPref(RuntimeEnvironment.getApplication(), "is_first_enter", true));
    }

    @Test
    public void laterLaunchShowsTheAdCountdownThenTheMainScreen() {
        // Marks the first launch as done, so the guide should show the ad instead of the pages.
        SharedPrefs.putBooleanPref(RuntimeEnvironment.getApplication(), "is_first_enter", false);
        Activity splash = AppRunner.launch(AppRunner.launcherIntent());
        Intent next = AppRunner.awaitNextStarted(splash, 15000);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("is_first_enter", true));

        Activity guide = AppRunner.launch(next);
        assertTrue(guide.findViewById(R.id.ad_iv).isShown());
        TextView countdown = (TextView) guide.findViewById(R.id.time_tv);
        assertNotNull(countdown.getText());
        // There is no tap here: the countdown itself must open the main screen within 10 seconds.
        Intent main = AppRunner.awaitNextStarted(guide, 10000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Activity home = AppRunner.launch(main);
        // Fragment tag "0" is the home page, shown first.
        assertTrue(((MainActivity) home).getSupportFragmentManager().findFragmentByTag("0") instanceof HomeFragment);
    }

    /** Back on the ad stops its countdown: the screen left does not open the main screen later. */
    @Test
    public void backOnTheAdStopsTheCountdown() {
        SharedPrefs.putBooleanPref(RuntimeEnvironment.getApplication(), "is_first_enter", false);
        Activity splash = AppRunner.launch(AppRunner.launcherIntent());
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class,
                AppRunner.awaitNextStarted(splash, 15000)).setup();
        // Back is pressed, then the activity goes through pause, stop and destroy, as it would
        // when the screen is left.
        guide.get().onBackPressed();
        guide.pause().stop().destroy();
        // Eight seconds of idle let any timer left behind fire; an activity started here means the
        // countdown survived back.
        AppRunner.idle(8000);
        assertNull(shadowOf(guide.get()).getNextStartedActivity());
    }

    @Test
    public void laterLaunchWithoutAdsOpensTheMainScreenStraightAway() {
        // Takes the splash section of the stub server's data and removes its adlist, so the splash
        // receives no ads.
        JsonObject splash = StubServer.start(StubServer.PORT).store().data().getAsJsonObject("splash");
        JsonElement ads = splash.remove("adlist");
        try {
            SharedPrefs.putBooleanPref(RuntimeEnvironment.getApplication(), "is_first_enter", false);
            Activity splashScreen = AppRunner.launch(AppRunner.launcherIntent());
            Intent next = AppRunner.awaitNextStarted(splashScreen, 15000);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // Restores the ad list so tests that run later on the same server still get ads.
            splash.add("adlist", ads);
        }
    }

    /** The application's start sets up its statics, the main-thread handler and the crash handler. */
    @Test
    public void applicationStartPreparesTheApp() {
        AppRunner.launch(AppRunner.launcherIntent());
        // Identity checks: the instance and the handler must be the very objects of this
        // application and of the main looper.
        assertTrue(YyApplication.getInstance() == RuntimeEnvironment.getApplication());
        assertTrue(YyApplication.getMainHandler().getLooper() == android.os.Looper.getMainLooper());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof com.tortetec.youyoujourney.uitls.CrashHandler);
    }

    /** The tab bar switches the shown page; the trip tab shows its page. */
    @Test
    public void tabBarSwitchesPages() {
        Activity main = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRunner.idle(200);
        Tap.on(main.findViewById(R.id.main_tab_trip));
        AppRunner.idle(200);
        // Tag "2" is the trip page. After the tap it must be shown with home hidden, and tapping
        // home swaps them back.
        android.support.v4.app.Fragment trip = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("2");
        assertTrue(trip instanceof com.tortetec.youyoujourney.ui.fragment.TripFragment);
        assertTrue(trip.getView().isShown());
        assertFalse(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("0").getView().isShown());
        Tap.on(main.findViewById(R.id.main_tab_home));
        AppRunner.idle(200);
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("0").getView().isShown());
        assertFalse(trip.getView().isShown());
    }

    /** A push message makes the main screen refresh its unread badge from the chat's unread count. */
    @Test
    public void pushMessageRefreshesTheUnreadBadge() {
        Activity main = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRunner.idle(200);
        TextView badge = (TextView) main.findViewById(R.id.tv_unread_count);
        assertFalse(badge.isShown());
        // One received message from 17000000001 in that conversation gives one unread message, so
        // the badge should read 1.
        com.easemob.chat.EMMessage message = com.easemob.chat.EMMessage.createReceiveMessage(com.easemob.chat.EMMessage.Type.TXT);
        message.setFrom("17000000001");
        com.easemob.chat.EMConversation conversation = com.easemob.chat.EMChatManager.getInstance().getConversation("17000000001");
        conversation.addMessage(message);
        try {
            Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
            push.addCategory(main.getPackageName());
            main.sendBroadcast(push);
            AppRunner.idle(200);
            assertTrue(badge.isShown());
            assertEquals("1", badge.getText().toString());
        } finally {
            // Deleting the conversation keeps the unread message from leaking into other tests.
            com.easemob.chat.EMChatManager.getInstance().deleteConversation("17000000001");
        }
    }
}
