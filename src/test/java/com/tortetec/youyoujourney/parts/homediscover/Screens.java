package com.tortetec.youyoujourney.parts.homediscover;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** Opening the main screen as GuideActivity does, and reading what a screen shows. */
final class Screens {
    private Screens() {
    }


    static void idle(int times) {
        for (int i = 0; i < times; i++) {
            AppRunner.idle(200);
        }
    }

    /** The main screen, started by the Intent GuideActivity builds, after its first loads. */
    static MainActivity main() {
        MainActivity main = (MainActivity) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idle(10);
        return main;
    }

    /** The next screen the activity (or, through AppUtils.startIntentSafely, the application) started. */
    static Intent started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(activity.getClass().getSimpleName() + " started nothing", next);
        return next;
    }

    /** Opens the screen and lets its first loads finish. */
    static Activity open(Intent intent) {
        Activity activity = AppRunner.launch(intent);
        idle(10);
        return activity;
    }

    /** A text view that is shown, has a size and contains text. */
    static TextView shown(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            throw new AssertionError("no shown text \"" + text + "\"");
        }
        return found;
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen's list once it holds rows: until its first answer it is not on the screen, or empty. */
    static View loadedList(Activity activity) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && !(activity.findViewById(com.tortetec.youyoujourney.R.id.recycler_lv) instanceof android.support.v7.widget.RecyclerView
                && ((android.support.v7.widget.RecyclerView) activity.findViewById(com.tortetec.youyoujourney.R.id.recycler_lv)).getAdapter() != null
                && ((android.support.v7.widget.RecyclerView) activity.findViewById(com.tortetec.youyoujourney.R.id.recycler_lv)).getAdapter().getItemCount() > 0)) {
            AppRunner.idle(200);
        }
        return activity.findViewById(com.tortetec.youyoujourney.R.id.recycler_lv);
    }

    /** Scrolls the list row by row, as a user does, until a row shows the text. */
    static TextView shownInList(View list, String text) {
        android.support.v7.widget.RecyclerView recycler = (android.support.v7.widget.RecyclerView) list;
        int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            recycler.scrollToPosition(i);
            idle(1);
            TextView found = find(recycler, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    /** Whether any row of the list, scrolled through, shows the text. */
    static boolean listShows(View list, String text) {
        try {
            shownInList(list, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
