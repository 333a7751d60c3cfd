package com.tortetec.youyoujourney.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.time.Duration;

import server.StubServer;

/**
 * Starts the stand-in server before the app, launches screens the way Android does, and lets the main looper run
 * while Retrofit's and Rx's IO threads finish.
 */
public final class AppRunner {
    private AppRunner() {
    }

    public static void startServer() {
        StubServer.start(StubServer.PORT);
    }

    /**
     * SharedPrefs caches the preferences of the first context it sees in a static field; each test has a new
     * application, so the cache is dropped before the test.
     */
    public static void freshPrefs() {
        try {
            java.lang.reflect.Field field = SharedPrefs.class.getDeclaredField("prefs");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * BaseActivity keeps the last created screen in a static field until that screen pauses, which Robolectric never
     * does; AppUtils.startIntentSafely starts from it, so a screen an earlier test left there is dropped.
     */
    public static void forgetCurrentScreen() {
        try {
            java.lang.reflect.Field field = com.tortetec.youyoujourney.base.BaseActivity.class.getDeclaredField("sCurrent");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Text of the latest toast: the app's own toasts carry a view whose message holds it. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null
                && toast.getView().findViewById(com.tortetec.youyoujourney.R.id.message) != null) {
            return ((android.widget.TextView) toast.getView().findViewById(com.tortetec.youyoujourney.R.id.message))
                    .getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The manifest's launcher intent for this package. */
    public static Intent launcherIntent() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (intent == null) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        return intent;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (advancing its clock by step) until the activity starts another one, or fails. */
    public static Intent awaitNextStarted(Activity activity, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(200);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no activity in " + timeoutMs + " ms");
    }

    /** Lets IO threads work for a moment, then runs what they posted, advancing the looper clock by ms. */
    public static void idle(long ms) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Logs in through the login screen in password mode, as a user does: taps the password tab, types phone and
     * password, taps login, and waits until the screen has finished with the user id stored (a user logged in
     * earlier has left an id behind already). Returns the finished login screen.
     */
    public static Activity login(String phone, String password) {
        Activity login = launch(new Intent(RuntimeEnvironment.getApplication(),
                com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2.class));
        Tap.on(login.findViewById(com.tortetec.youyoujourney.R.id.mTvPassword));
        idle(100);
        ((android.widget.EditText) login.findViewById(com.tortetec.youyoujourney.R.id.et_phone_number)).setText(phone);
        ((android.widget.EditText) login.findViewById(com.tortetec.youyoujourney.R.id.et_content_number)).setText(password);
        idle(100);
        Tap.on(login.findViewById(com.tortetec.youyoujourney.R.id.user_login));
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (!login.isFinishing()
                || android.text.TextUtils.isEmpty(SharedPrefs.getStringPref(RuntimeEnvironment.getApplication(), "userid", "")))) {
            idle(200);
        }
        if (!login.isFinishing() || android.text.TextUtils.isEmpty(SharedPrefs.getStringPref(RuntimeEnvironment.getApplication(), "userid", ""))) {
            throw new AssertionError("login of " + phone + " did not store a user id");
        }
        idle(200);
        return login;
    }
}
