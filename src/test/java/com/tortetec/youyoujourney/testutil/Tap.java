package com.tortetec.youyoujourney.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

/**
 * Every user tap of the tests goes through here: it lets the main looper idle, then taps only what a finger can
 * reach, a view that is shown and that, with each of its parents, is wider and taller than 0 px.
 */
public final class Tap {
    private Tap() {
    }

    /** Checks that a finger can reach the view, then clicks it. */
    public static void on(View view) {
        reachable(view);
        view.performClick();
    }

    /** Taps the row of a list or grid at the position, as it stands on screen. */
    public static void item(AdapterView<?> list, int position) {
        reachable(list);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            list.setSelection(position);
            reachable(list);
            row = list.getChildAt(position - list.getFirstVisiblePosition());
        }
        if (row == null) {
            throw new AssertionError("row " + position + " of " + name(list) + " is not on screen");
        }
        reachable(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Lets the main looper idle, then fails unless the view is shown and it and its parents have a size. */
    public static void reachable(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (view == null) {
            throw new AssertionError("no view to tap");
        }
        if (!view.isShown()) {
            throw new AssertionError(name(view) + " is not shown");
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getWidth() <= 0 || v.getHeight() <= 0) {
                throw new AssertionError(name(view) + (v == view ? "" : " in " + name(v)) + " has size "
                        + v.getWidth() + "x" + v.getHeight() + " px");
            }
        }
    }

    /** The view's resource name, or its class where it has no id. */
    public static String name(View view) {
        if (view.getId() != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return "#" + Integer.toHexString(view.getId());
            }
        }
        return view.getClass().getSimpleName();
    }
}
