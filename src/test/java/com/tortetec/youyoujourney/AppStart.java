/*
 * Walks the app from its launcher intent through at most four screens against the stub server,
 * printing each screen's class and visible texts. After launch each screen gets ten idles of 200
 * ms. On the guide it taps the first page; on the main screen it visits every tab after the first
 * and prints the content area. The next screen is whatever the current one starts within 15
 * seconds, and the walk stops at the main screen or when nothing is started.
 */
package com.tortetec.youyoujourney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app from the manifest's launcher intent with the server running, follows
 * splash, guide and main screen, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppRunner.startServer();
        Intent intent = AppRunner.launcherIntent();
        // Four screens bound the walk even if the chain never reaches the main screen.
        for (int screen = 0; screen < 4 && intent != null; screen++) {
            Activity activity = AppRunner.launch(intent);
            for (int i = 0; i < 10; i++) {
                AppRunner.idle(200);
            }
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "  ");
            if (activity instanceof MainActivity) {
                RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.main_tab_bar);
                // Tab 0 is not tapped; the whole window was already printed above.
                for (int tab = 1; tab < tabs.getChildCount(); tab++) {
                    Tap.on(tabs.getChildAt(tab));
                    for (int i = 0; i < 10; i++) {
                        AppRunner.idle(200);
                    }
                    System.out.println("== " + ((RadioButton) tabs.getChildAt(tab)).getText());
                    print(activity.findViewById(R.id.main_content), "  ");
                }
            }
            if (activity.getClass().getSimpleName().equals("GuideActivity")) {
                View page = activity.findViewById(R.id.iv_guide_page_image);
                if (page != null && page.isShown()) {
                    System.out.println("  (tap on the first guide page)");
                    // The tap goes to the page image's parent view.
                    Tap.on((View) page.getParent());
                }
            }
            intent = activity.getClass().getSimpleName().equals("MainActivity") ? null
                    : AppRunner.awaitNextStarted(activity, 15000);
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children reuse the same indent, so the output is flat under each screen heading.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
