package com.tortetec.youyoujourney.parts.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import server.User;

/** The user screens' steps: the main screen's tabs, the next screen a tap opens, results handed back, what the user reads. */
final class ProfileSteps {
    static final String TRAVELLER = "17000000009";
    static final String GUIDE = "17000000001";
    /** A seed user that only this package's tests change (the traveller blacklists it). */
    static final String PLAIN = "17000000008";

    private ProfileSteps() {
    }

    /**
     * A fresh start for each test: the preferences cache, and the screen BaseActivity remembers as current (it
     * forgets it in onPause, which Robolectric does not run for a screen a test leaves).
     */
    static void fresh() {
        AppRunner.freshPrefs();
        AppRunner.forgetCurrentScreen();
    }

    /** The main screen with one tab shown (a tab button id). */
    static MainActivity main(int tabButton) {
        MainActivity main = (MainActivity) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRunner.idle(200);
        Tap.on(main.findViewById(tabButton));
        AppRunner.idle(500);
        return main;
    }

    /** Logs in on the login screen that the app started (with its extras), as AppRunner.login does. */
    static void loginOn(Intent loginIntent, String phone) {
        Activity login = AppRunner.launch(loginIntent);
        Tap.on(login.findViewById(com.tortetec.youyoujourney.R.id.mTvPassword));
        AppRunner.idle(100);
        ((android.widget.EditText) login.findViewById(com.tortetec.youyoujourney.R.id.et_phone_number)).setText(phone);
        ((android.widget.EditText) login.findViewById(com.tortetec.youyoujourney.R.id.et_content_number)).setText("123456");
        AppRunner.idle(100);
        Tap.on(login.findViewById(com.tortetec.youyoujourney.R.id.user_login));
        await("logged in", () -> login.isFinishing());
    }

    static void tap(View v) {
        Tap.on(v);
        AppRunner.idle(300);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The activity that `from` started next, checked by class, then launched. */
    static Activity next(Activity from, Class<?> type) {
        Intent intent = AppRunner.awaitNextStarted(from, 8000);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity a = AppRunner.launch(intent);
        AppRunner.idle(500);
        return a;
    }

    /** The next started activity of the given class (others started meanwhile are skipped). */
    static Intent started(Class<?> type) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }

            if (i == null) {
                AppRunner.idle(100);
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** The next started service of the given class (others started meanwhile are skipped). */
    static Intent startedService(Class<?> type) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** Hands the finished child's result to the parent, as Android does for startActivityForResult. */
    static void returnResult(Activity parent, Intent started, Activity child) {
        ShadowActivity sc = shadowOf(child);
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, sc.getResultCode(), sc.getResultIntent());
        AppRunner.idle(300);
    }

    /** Waits until the condition holds, letting IO threads and the main looper run. */
    static void await(String what, java.util.function.BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 8000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            AppRunner.idle(200);
        }
        assertTrue("timed out: " + what, cond.getAsBoolean());
    }

    /** The texts of every toast shown in this test, plain or with the app's own toast view. */
    static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View message = t.getView() != null ? t.getView().findViewById(com.tortetec.youyoujourney.R.id.message) : null;
            if (message instanceof TextView) {
                out.add(((TextView) message).getText().toString());
            } else if (t.getView() != null) {
                collectAll(t.getView(), out);
            } else {
                out.add(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        }
        return out;
    }

    static void assertToasted(String text) {
        assertTrue("no toast " + text + " in " + toasts(),
                toasts().contains(text) || org.robolectric.shadows.ShadowToast.showedToast(text));
    }

    private static void collectAll(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectAll(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first view of the type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T f = find(((ViewGroup) root).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** A shown view under root whose whole text is the given words (a button). */
    static View button(View root, String label) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(label)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = button(((ViewGroup) root).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * The shown view with the id: the main screen holds every tab, and rows of the hidden home list reuse ids such
     * as tv_user_name, so findViewById may return one of those once the list has loaded.
     */
    static View shown(Activity a, int id) {
        return shownWithId(a.getWindow().getDecorView(), id);
    }

    private static View shownWithId(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shownWithId(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The screen's header. */
    static com.tortetec.youyoujourney.view.PublicHeadLayout header(Activity a) {
        return find(a.getWindow().getDecorView(), com.tortetec.youyoujourney.view.PublicHeadLayout.class);
    }

    /** The list on a list screen. */
    static ViewGroup list(Activity a) {
        await("list on " + a.getClass().getSimpleName(),
                () -> find(a.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class) != null);
        return find(a.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
    }

    /** A shown view under root whose text holds the given words. */
    static View viewWithText(View root, String start) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(start)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = viewWithText(((ViewGroup) root).getChildAt(i), start);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of the list) that shows the given words. */
    static View row(ViewGroup list, String start) {
        long end = System.currentTimeMillis() + 8000;
        int next = 0;
        while (rowOrNull(list, start) == null && System.currentTimeMillis() < end) {
            AppRunner.idle(200);
            if (list instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) list).getAdapter() != null) {
                // rows below the fold are laid out once scrolled to
                android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) list;
                next = next + 1 < r.getAdapter().getItemCount() ? next + 1 : 0;
                r.scrollToPosition(next);
            }
        }
        assertTrue("no row " + start + " in " + shownTexts(list.getRootView()), rowOrNull(list, start) != null);
        return rowOrNull(list, start);
    }

    private static View rowOrNull(ViewGroup list, String start) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), start) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Every text shown with a size under the root, in order. */
    static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && v.getHeight() > 0 && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    static boolean shows(View root, String text) {
        for (String s : shownTexts(root)) {
            if (s.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static User user(String mobile) {
        User u = StubServer.running().store().userByMobile(mobile);
        assertNotNull(u);
        return u;
    }
}
