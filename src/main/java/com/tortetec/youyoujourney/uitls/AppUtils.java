/*
 * Gives static helpers that reach the application context, resources and main-thread Handler
 * through YyApplication, and uses them for unit conversion, resource lookup, screen size and
 * starting activities. Thread-sensitive calls turn on isMainThread: work already on the main
 * thread runs at once, and work from other threads is posted to the main Handler. Activity starts
 * and toasts prefer BaseActivity.getCurrent(). When no activity is current, toasts are dropped,
 * while activity starts fall back to the application context.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.tortetec.youyoujourney.YyApplication;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;

public class AppUtils {
    /**
     * Scales by the font-scaled density and adds 0.5 before the int cast, so positive results
     * round to the nearest pixel; e.g. 14 sp at a scaledDensity of 2.75 is 38.5, plus 0.5 gives
     * 39.0, cast to 39.
     */
    public static int spToPx(float sp) {
        return (int) (0.5F + sp * getAppContext().getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Uses the same rounding with plain density: 10 dp at density 2.625 is 26.25, plus 0.5 gives
     * 26.75, cast to 26.
     */
    public static int dpToPx(int dp) {
        return (int) (0.5F + dp * getAppContext().getResources().getDisplayMetrics().density);
    }

    public static Context getAppContext() {
        return YyApplication.getContext();
    }

    public static String getFormattedString(int formatResId, String text, int number) {
        return getResources().getString(formatResId, new Object[]{text, Integer.valueOf(number)});
    }

    /**
     * Starting from the current activity keeps the new screen in the existing task. Without a
     * current activity the application context is used, and it needs FLAG_ACTIVITY_NEW_TASK
     * because it is not an activity context.
     */
    public static void startIntentSafely(Intent intent) {
        BaseActivity activity = BaseActivity.getCurrent();
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(intent);
    }

    public static void adjustTabLayoutMode(TabLayout tabLayout) {
        // Scrollable when the tabs' summed natural widths exceed the screen width, otherwise fixed.
        if (measureTabsWidth(tabLayout) > getScreenWidth()) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            return;
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Both branches end in showToastInActivity on the main thread; calls from other threads get
     * there through a ToastRunnable. The text is dropped if no BaseActivity is current when it
     * runs.
     */
    public static void showToastSafely(String message) {
        if (isMainThread()) {
            showToastInActivity(message);
            return;
        }
        postToMainThread(new ToastRunnable(message));
    }

    public static void showToast(String msg) {
        showToastSafely(msg);
    }

    public static void openProductDetail(String type, String pid) {
        Intent intent = new Intent();
        intent.setClass(getAppContext(), ProductDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pid", pid);
        startIntentSafely(intent);
    }

    /**
     * Returns the Handler's post result, which is false when the main looper no longer accepts
     * messages; the runnable does not run in that case.
     */
    public static boolean postToMainThread(Runnable runnable) {
        return getMainHandler().post(runnable);
    }

    public static boolean postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        return getMainHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * Divides by density with the same round-to-nearest step: 100 px at density 2.625 is about
     * 38.1, plus 0.5 gives 38.6, cast to 38.
     */
    public static int pxToDp(int px) {
        return (int) (0.5F + px / getAppContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Sums the widths of the TabLayout's direct children at indices below the tab count, skipping
     * null ones. measure(0, 0) passes UNSPECIFIED specs, so each child reports its natural,
     * unconstrained width.
     */
    private static int measureTabsWidth(TabLayout tabLayout) {
        int totalWidth = 0;
        int tabCount = tabLayout.getTabCount();
        for (int index = 0; index < tabCount; index++) {
            View child = tabLayout.getChildAt(index);
            if (child != null) {
                child.measure(0, 0);
                totalWidth += child.getMeasuredWidth();
            }
        }
        return totalWidth;
    }

    public static long getMainThreadId() {
        return YyApplication.getMainThreadId();
    }

    /**
     * On the main thread the runnable runs synchronously, so its effects are visible when this
     * returns; from any other thread it is only queued.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
            return;
        }
        postToMainThread(runnable);
    }

    public static Handler getMainHandler() {
        return YyApplication.getMainHandler();
    }

    /**
     * Package-private so that ToastRunnable can call it. It has to run on the main thread, which
     * showToastSafely arranges.
     */
    static void showToastInActivity(String message) {
        BaseActivity activity = BaseActivity.getCurrent();
        if (activity != null) {
            ToastUtils.showBottomShortToast(activity, message);
        }
    }

    public static View inflateView(int layoutResId) {
        return LayoutInflater.from(getAppContext()).inflate(layoutResId, null);
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static String getString(int stringResId) {
        return getStringRes(stringResId);
    }

    public static String getStringRes(int stringResId) {
        return getResources().getString(stringResId);
    }

    /**
     * Matches only if YyApplication recorded the main thread's id as returned by Process.myTid,
     * because that is the value compared here.
     */
    public static boolean isMainThread() {
        return android.os.Process.myTid() == getMainThreadId();
    }

    public static String[] getStringArrayRes(int arrayResId) {
        return getResources().getStringArray(arrayResId);
    }

    public static int getScreenWidth() {
        return ((WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public static int getDimenPixels(int dimenResId) {
        return getResources().getDimensionPixelSize(dimenResId);
    }

    public static int getScreenHeight() {
        return ((WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    public static Drawable getDrawableRes(int drawableResId) {
        return getResources().getDrawable(drawableResId);
    }

    public static int getColorRes(int colorResId) {
        return getResources().getColor(colorResId);
    }
}
