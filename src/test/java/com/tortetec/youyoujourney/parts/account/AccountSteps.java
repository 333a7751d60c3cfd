package com.tortetec.youyoujourney.parts.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;

/** Steps the account tests share: the Me tab, taps, typing, waiting for replies, the server's SMS. */
final class AccountSteps {
    private AccountSteps() {
    }

    interface Check {
        boolean ok();
    }

    static Store store() {
        return StubServer.running().store();
    }

    /** The code the server last sent to this number by SMS. */
    static String sms(String mobile) {
        return store().lastCode(mobile);
    }

    /** The main screen as GuideActivity starts it, switched to the Me tab. */
    static Activity openMe() {
        Activity main = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Tap.on(main.findViewById(R.id.main_tab_me));
        AppRunner.idle(300);
        return main;
    }

    /** Taps a view of the screen and returns the screen it starts, waiting for a server reply if there is one. */
    static Intent tapAndAwait(Activity screen, int id) {
        tap(screen, id);
        return AppRunner.awaitNextStarted(screen, 10000);
    }

    /** Taps an entry of the Me tab (its layout belongs to the profile screens) and returns the screen it starts. */
    static Intent tapMe(Activity main, int id) {
        Tap.on(main.findViewById(id));
        AppRunner.idle(100);
        return AppRunner.awaitNextStarted(main, 5000);
    }

    static void tap(Activity screen, int id) {
        Tap.on(screen.findViewById(id));
        AppRunner.idle(100);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        AppRunner.idle(50);
    }

    /** Types into the input of a labelled row (view.PublishItemLayout). */
    static void typeRow(Activity screen, int id, String text) {
        ((com.tortetec.youyoujourney.view.PublishItemLayout) screen.findViewById(id)).getInput().setText(text);
        AppRunner.idle(50);
    }

    /** Taps the confirm button of the dialog on top (widget.dialog.LoadingDialog builds its buttons in code). */
    static void confirmDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", dialog != null && dialog.isShowing());
        View button = find(dialog.getWindow().getDecorView(), string(R.string.confirm));
        assertTrue("the dialog has a confirm button", button != null);
        Tap.on(button);
        AppRunner.idle(100);
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the server has sent this number an SMS code, and returns it. */
    static String awaitSms(final String mobile) {
        await("an SMS code to " + mobile, new Check() {
            @Override
            public boolean ok() {
                return sms(mobile) != null;
            }
        });
        return sms(mobile);
    }

    /** The login screen as the Me tab opens it for a user who is not logged in. */
    static Activity loginFromMe() {
        return launch(tapMe(openMe(), R.id.rl_user_info));
    }

    /** The first register screen, opened as a visitor does: Me → login → password mode → register. */
    static Activity registerScreen() {
        Activity login = loginFromMe();
        tap(login, R.id.mTvPassword);
        return launch(tapAndAwait(login, R.id.mTvRegister));
    }

    /**
     * Registers a new user as the app does: login → register (phone, SMS code, password) → nickname → the main
     * screen. Leaves the new user logged in.
     */
    static void registerThroughApp(String mobile, String password, String nickname) {
        Activity login = loginFromMe();
        tap(login, R.id.mTvPassword);
        Activity step1 = launch(tapAndAwait(login, R.id.mTvRegister));
        type(step1, R.id.et_input_number, mobile);
        tap(step1, R.id.tv_send_code);
        type(step1, R.id.et_input_verification_code, awaitSms(mobile));
        type(step1, R.id.et_input_password, password);
        Activity step2 = launch(tapAndAwait(step1, R.id.btn_commit));
        type(step2, R.id.et_nick_name, nickname);
        AppRunner.awaitNextStarted(tapThen(step2, R.id.btn_commit), 10000);
        for (Activity a : new Activity[]{login, step1, step2}) {
            a.finish();
        }
    }

    /** Logs out as the user does: Me → settings → log out → confirm. */
    static void logoutThroughSettings() {
        Activity settings = launch(tapMe(openMe(), R.id.my_settings));
        tap(settings, R.id.btn_exit);
        confirmDialog();
        assertEquals("", pref("userid"));
    }

    static Activity tapThen(Activity screen, int id) {
        tap(screen, id);
        return screen;
    }

    static String text(Activity screen, int id) {
        TextView view = (TextView) screen.findViewById(id);
        assertTrue(screen.getResources().getResourceEntryName(id) + " is shown", view.isShown() && view.getHeight() > 0);
        return view.getText().toString();
    }

    static Activity launch(Intent intent) {
        return AppRunner.launch(intent);
    }

    static void await(String what, Check check) {
        long end = System.currentTimeMillis() + 10000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            AppRunner.idle(200);
        }
    }


    /** Waits for the toast the user reads. */
    static void awaitToast(final String expected) {
        await("toast " + expected + " (latest: " + AppRunner.toast() + ")", new Check() {
            @Override
            public boolean ok() {
                return expected.equals(AppRunner.toast());
            }
        });
    }

    static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    static String pref(String key) {
        return SharedPrefs.getStringPref(RuntimeEnvironment.getApplication(), key, "");
    }

    /** The oldest not yet taken start of this service (the app's services are started in order). */
    static Intent startedService(Activity activity, Class<?> service) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedService()) != null) {
            if (next.getComponent() != null && service.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }
}
