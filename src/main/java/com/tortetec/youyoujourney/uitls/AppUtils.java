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
    public static int spToPx(float paramFloat) {
        // Same rounding as dpToPx, but uses scaledDensity, so the user's font-size setting is
        // included.
        return (int) (0.5F + paramFloat * getAppContext().getResources().getDisplayMetrics().scaledDensity);
    }

    public static int dpToPx(int paramInt) {
        // Adding 0.5 before the cast rounds non-negative values to the nearest pixel: 15 dp at
        // density 1.5 is 22.5, which becomes 23.
        return (int) (0.5F + paramInt * getAppContext().getResources().getDisplayMetrics().density);
    }

    public static Context getAppContext() {
        return YyApplication.getContext();
    }

    public static String getFormattedString(int paramInt1, String paramString, int paramInt2) {
        return getResources2().getString(paramInt1, new Object[]{paramString, Integer.valueOf(paramInt2)});
    }

    /**
     * Prefers the current BaseActivity so the new screen joins its task. Without one, the
     * application context is used, which needs FLAG_ACTIVITY_NEW_TASK (268435456) or startActivity
     * throws.
     */
    public static void startIntentSafely(Intent paramIntent) {
        BaseActivity localBaseActivity = BaseActivity.getCurrent();
        if (localBaseActivity != null) {
            localBaseActivity.startActivity(paramIntent);
            return;
        }
        paramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(paramIntent);
    }

    public static void adjustTabLayoutMode(TabLayout paramTabLayout) {
        // Passes 0 to b when the tabs' summed natural widths exceed the screen width, otherwise 1.
        if (measureTabsWidth(paramTabLayout) > getScreenWidth()) {
            paramTabLayout.setTabMode(0);
            return;
        }
        paramTabLayout.setTabMode(1);
    }

    /**
     * Toasts must be shown on the main thread, so calls from other threads are posted there rather
     * than run inline.
     */
    public static void showToastSafely(String paramString) {
        if (isMainThread()) {
            showToastInActivity(paramString);
            return;
        }
        postToMainThread(new ToastRunnable(paramString));
    }

    public static void showToast(String msg) {
        showToastSafely(msg);
    }

    public static void openProductDetail(String paramString1, String paramString2) {
        Intent localIntent = new Intent();
        localIntent.setClass(getAppContext(), ProductDetailActivity.class);
        localIntent.putExtra("type", paramString1);
        localIntent.putExtra("pid", paramString2);
        startIntentSafely(localIntent);
    }

    public static boolean postToMainThread(Runnable paramRunnable) {
        return getMainHandler().post(paramRunnable);
    }

    public static boolean postToMainThreadDelayed(Runnable paramRunnable, long paramLong) {
        return getMainHandler().postDelayed(paramRunnable, paramLong);
    }

    public static int pxToDp(int paramInt) {
        return (int) (0.5F + paramInt / getAppContext().getResources().getDisplayMetrics().density);
    }

    private static int measureTabsWidth(TabLayout paramTabLayout) {
        int i = 0;
        int j = paramTabLayout.getTabCount();
        for (int k = 0; k < j; k++) {
            View localView = paramTabLayout.getChildAt(k);
            if (localView != null) {
                // measure(0, 0) is UNSPECIFIED in both dimensions, so each child reports its
                // natural width. Null children are skipped.
                localView.measure(0, 0);
                i += localView.getMeasuredWidth();
            }
        }
        return i;
    }

    public static long getMainThreadId() {
        return YyApplication.getMainThreadId();
    }

    /**
     * Runs synchronously when already on the main thread. Otherwise the runnable executes later,
     * after this method returns.
     */
    public static void runOnMainThread(Runnable paramRunnable) {
        if (isMainThread()) {
            paramRunnable.run();
            return;
        }
        postToMainThread(paramRunnable);
    }

    public static Handler getMainHandler() {
        return YyApplication.getMainHandler();
    }

    /**
     * When no BaseActivity is current, the message is dropped silently.
     */
    static void showToastInActivity(String paramString) {
        BaseActivity localBaseActivity = BaseActivity.getCurrent();
        if (localBaseActivity != null) {
            ToastUtils.showBottomShortToast(localBaseActivity, paramString);
        }
    }

    public static View inflateView(int paramInt) {
        return LayoutInflater.from(getAppContext()).inflate(paramInt, null);
    }

    public static Resources getResources2() {
        return getAppContext().getResources();
    }

    public static String getString(int paramInt) {
        return getStringRes(paramInt);
    }

    public static String getStringRes(int paramInt) {
        return getResources2().getString(paramInt);
    }

    public static boolean isMainThread() {
        // Compares the calling thread's id with the one YyApplication holds. This is only
        // meaningful if that id was recorded on the main thread.
        return android.os.Process.myTid() == getMainThreadId();
    }

    public static String[] getStringArrayRes(int paramInt) {
        return getResources2().getStringArray(paramInt);
    }

    public static int getScreenWidth() {
        return ((WindowManager) getAppContext().getSystemService("window")).getDefaultDisplay().getWidth();
    }

    public static int getDimenPixels(int paramInt) {
        return getResources2().getDimensionPixelSize(paramInt);
    }

    public static int getScreenHeight() {
        return ((WindowManager) getAppContext().getSystemService("window")).getDefaultDisplay().getHeight();
    }

    public static Drawable getDrawableRes(int paramInt) {
        return getResources2().getDrawable(paramInt);
    }

    public static int getColorRes(int paramInt) {
        return getResources2().getColor(paramInt);
    }
}
