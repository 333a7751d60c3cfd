package com.tortetec.youyoujourney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * On a phone of 360x740 dp, from the program's start and signed in as a local guide, every tab is touched, every
 * control on a tab is touched, and every control of the screen or dialog that opens is checked: a finger must reach
 * each one (shown, with a size, on the screen once its list scrolls to it, and not covered by another view).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    private static StubServer ownServer;
    private final Set<String> faults = new LinkedHashSet<>();
    private final Set<String> opened = new LinkedHashSet<>();

    /**
     * Native graphics runs in a Robolectric sandbox of its own, with its own copy of the server's classes: when a test
     * of the other sandbox has started its server on the port already, the app here reaches that one; a server started
     * here stops at the end, so that the port is free for the tests that run later.
     */
    @BeforeClass
    public static void server() throws IOException {
        try {
            ownServer = StubServer.start(StubServer.PORT);
        } catch (IllegalStateException e) {
            new Socket("127.0.0.1", StubServer.PORT).close();
        }
    }

    @AfterClass
    public static void stopServer() {
        if (ownServer != null) {
            ownServer.stop();
        }
    }

    @Test
    public void everyControlWithinThreeTouchesOfTheStartCanBeTouched() {
        AppRunner.freshPrefs();
        Intent intent = AppRunner.launcherIntent();
        Activity screen = AppRunner.launch(intent);
        while (!(screen instanceof MainActivity)) {
            idle(10);
            if (screen.getClass().getSimpleName().equals("GuideActivity")) {
                touch((View) screen.findViewById(R.id.iv_guide_page_image).getParent(), "guide");
            }
            screen = AppRunner.launch(AppRunner.awaitNextStarted(screen, 15000));
        }
        idle(10);
        touch(((RadioGroup) screen.findViewById(R.id.main_tab_bar)).getChildAt(4), "tab 4");
        touch(screen.findViewById(R.id.rl_user_info), "tab 4");
        idle(5);
        Activity signIn = AppRunner.launch(shadowOf(screen).getNextStartedActivity());
        idle(5);
        for (View control : controls(signIn.getWindow().getDecorView())) {
            press(control, signIn.getClass().getSimpleName(), MotionEvent.ACTION_CANCEL);
        }
        signIn.finish();
        screen.finish();
        AppRunner.forgetCurrentScreen();
        AppRunner.login("17000000001", "123456");
        MainActivity main = (MainActivity) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tab_bar);
        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            touch(tabs.getChildAt(tab), "tab " + tab);
            idle(10);
            List<View> controls = controls(main.findViewById(R.id.main_content));
            for (View control : controls) {
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                Dialog before = ShadowDialog.getLatestDialog();
                if (!touch(control, "tab " + tab)) {
                    continue;
                }
                idle(5);
                Intent next = shadowOf(main).getNextStartedActivity();
                next = next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (next != null && opened.add(next.getComponent().getClassName())) {
                    Activity opens = AppRunner.launch(next);
                    idle(10);
                    for (View inner : controls(opens.getWindow().getDecorView())) {
                        press(inner, opens.getClass().getSimpleName(), MotionEvent.ACTION_CANCEL);
                    }
                    opens.finish();
                } else if (dialog != null && dialog != before && dialog.isShowing()) {
                    for (View inner : controls(dialog.getWindow().getDecorView())) {
                        press(inner, "dialog on tab " + tab, MotionEvent.ACTION_CANCEL);
                    }
                    dialog.dismiss();
                }
                idle(1);
            }
        }
        if (!faults.isEmpty()) {
            throw new AssertionError(faults.size() + " controls a finger cannot touch:\n" + String.join("\n", faults));
        }
    }

    /** The controls a user can touch: shown views with a click listener, and the first row of a tappable list. */
    private static List<View> controls(View root) {
        List<View> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && !(view instanceof EditText)) {
            found.add(view);
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getOnItemClickListener() != null
                && ((AdapterView<?>) view).getChildCount() > 0) {
            found.add(((AdapterView<?>) view).getChildAt(0));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int rows = view instanceof AdapterView || view instanceof android.support.v7.widget.RecyclerView ? 1 : group.getChildCount();
            for (int i = 0; i < Math.min(rows, group.getChildCount()); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    /** Touches the control as a finger does (down, up) if it can be reached; records the fault if not. */
    private boolean touch(View view, String where) {
        return press(view, where, MotionEvent.ACTION_UP);
    }

    /**
     * Presses the control at its centre, once its list has scrolled to it, and checks that the press reaches it; then
     * lifts the finger (a tap) or slides it away (cancel). Records the fault when a finger cannot reach it.
     */
    private boolean press(View view, String where, int release) {
        idle(1);
        if (!view.isShown() || onAnotherPage(view)) {
            return false;
        }
        String name = where + ": " + name(view);
        try {
            Tap.reachable(view);
        } catch (AssertionError e) {
            return fault(where + ": " + e.getMessage());
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(1);
        int[] at = center(view);
        View root = view.getRootView();
        Rect shown = new Rect();
        if (at[0] < 0 || at[1] < 0 || at[0] >= root.getWidth() || at[1] >= root.getHeight()
                || !view.getGlobalVisibleRect(shown) || !shown.contains(at[0], at[1])) {
            return fault(name + " is off the screen at " + at[0] + "," + at[1]);
        }
        dispatch(view, MotionEvent.ACTION_DOWN, at);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        boolean pressed = pressed(view);
        if (!pressed) {
            dispatch(view, MotionEvent.ACTION_CANCEL, at);
            return fault(name + " is covered: a touch at " + at[0] + "," + at[1] + " does not reach it");
        }
        dispatch(view, release, at);
        idle(1);
        return true;
    }

    private boolean fault(String text) {
        faults.add(text);
        return false;
    }

    private static boolean onAnotherPage(View view) {
        Rect box = new Rect();
        for (Object p = view.getParent(); p instanceof ViewGroup; p = ((View) p).getParent()) {
            if (p instanceof android.support.v4.view.ViewPager || p instanceof android.widget.HorizontalScrollView) {
                int[] at = center(view);
                ((View) p).getGlobalVisibleRect(box);
                if (at[0] < box.left || at[0] >= box.right) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean pressed(View view) {
        if (view.isPressed()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressed(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int[] center(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    private static void dispatch(View view, int action, int[] at) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    private static String name(View view) {
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        return Tap.name(view) + text;
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) {
            AppRunner.idle(200);
        }
    }
}
