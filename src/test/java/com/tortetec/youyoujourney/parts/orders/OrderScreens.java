package com.tortetec.youyoujourney.parts.orders;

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

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Order and pay test helpers: waiting for screens and reading what is shown. */
final class OrderScreens {
    private OrderScreens() {
    }

    /** Texts of the shown TextViews (with a size) under root, in layout order. */
    static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && v.getWidth() > 0 && v.getHeight() > 0) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }


    /** Text of the latest toast (the app's toasts carry their own view), or null. */
    static String lastToast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        StringBuilder b = new StringBuilder();
        texts(t.getView(), b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** Idles until the latest toast reads want. */
    static void awaitToast(String want) {
        long end = System.currentTimeMillis() + 8000;
        while (!want.equals(lastToast()) && System.currentTimeMillis() < end) {
            AppRunner.idle(200);
        }
        org.junit.Assert.assertEquals(want, lastToast());
    }

    static String shown(Activity a) {
        return String.join("|", shownTexts(a.getWindow().getDecorView()));
    }

    /** Idles until the activity shows text containing want, or fails with what it shows. */
    static void awaitShown(Activity a, String want) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            AppRunner.idle(200);
            if (shown(a).contains(want)) {
                return;
            }
        }
        throw new AssertionError(a.getClass().getSimpleName() + " does not show '" + want + "': " + shown(a));
    }

    /** The shown view holding exactly this text. */
    static View viewWithText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(a.getClass().getSimpleName() + " shows no '" + text + "': " + shown(a), v);
        return v;
    }

    /** The shown view holding exactly this text under root (a dialog's window, say). */
    static View viewWithText(View root, String text) {
        View v = find(root, text);
        assertNotNull("shows no '" + text + "': " + String.join("|", shownTexts(root)), v);
        return v;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getHeight() > 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Clicks the view (or the nearest clickable parent) and idles. */
    static void tap(View v) {
        View t = v;
        while (!t.hasOnClickListeners() && t.getParent() instanceof View) {
            t = (View) t.getParent();
        }
        assertTrue("nothing to tap at " + v, t.hasOnClickListeners());
        Tap.on(t);
        AppRunner.idle(300);
    }

    /** Launches the next activity the given one started, checking its class. */
    static Activity follow(Activity from, Class<? extends Activity> type) {
        Intent next = AppRunner.awaitNextStarted(from, 8000);
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return AppRunner.launch(next);
    }

    /** The next activity started through AppUtils.startIntentSafely (by the current screen, or the application). */
    static Intent nextFromApp() {
        Activity current = com.tortetec.youyoujourney.base.BaseActivity.getCurrent();
        Intent next = current != null ? shadowOf(current).getNextStartedActivity() : null;
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
