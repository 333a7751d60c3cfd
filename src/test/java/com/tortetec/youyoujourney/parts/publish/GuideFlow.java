package com.tortetec.youyoujourney.parts.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Steps the guide takes in the publish screens: log in, open the guide centre, tap, pass results back. */
final class GuideFlow {
    static final String GUIDE = "17000000001";

    private GuideFlow() {
    }

    /** Logs the seed guide in through the login screen and opens the guide centre the way "Me" does. */
    static Activity centre() {
        AppRunner.freshPrefs();
        AppRunner.forgetCurrentScreen();
        AppRunner.login(GUIDE, "123456").finish();
        Activity centre = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserLocalServiceActivity2.class));
        AppRunner.idle(500);
        return centre;
    }


    /** Taps the view and returns the intent of the screen this started. */
    static Intent tap(Activity from, int id) {
        tap(from.findViewById(id));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("tap started nothing", next);
        return next;
    }

    static void tap(View view) {
        Tap.on(view);
        AppRunner.idle(300);
    }

    /** Taps, checks the screen started, and opens it. */
    static Activity open(Activity from, int id, Class<? extends Activity> expected) {
        Intent next = tap(from, id);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity a = AppRunner.launch(next);
        AppRunner.idle(500);
        return a;
    }

    /** Hands the finished child's result back to the parent, as Android does when the child closes. */
    static void back(Activity parent, Intent started, Activity child) {
        ShadowActivity sc = shadowOf(child);
        assertTrue(child.getClass().getSimpleName() + " did not finish", child.isFinishing());
        shadowOf(parent).receiveResult(started, sc.getResultCode(), sc.getResultIntent());
        AppRunner.idle(200);
    }

    /** Waits until the IO threads have answered and the main looper has run their callbacks. */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            AppRunner.idle(300);
        }
    }


    static String text(View v) {
        assertTrue("not shown: " + v, v.isShown() && v.getHeight() > 0);
        return ((TextView) v).getText().toString();
    }
}
