package com.tortetec.youyoujourney.parts.webpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Plays the part of a web page: reads the address the app gave a WebView and calls the methods of the
 * script bridge the app registered under a name, as the page's script calls them (only methods marked
 * {@link JavascriptInterface} are reachable from a page).
 */
final class WebPage {
    private WebPage() {
    }

    /** The main screen with the Me tab chosen. */
    static MainActivity meTab() {
        MainActivity main = (MainActivity) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRunner.idle(200);
        Tap.on(main.findViewById(R.id.main_tab_me));
        AppRunner.idle(300);
        return main;
    }

    /** Taps a view the user sees and returns the screen it starts. */
    static Intent tap(Activity activity, int id) {
        Tap.on(activity.findViewById(id));
        AppRunner.idle(200);
        return AppRunner.awaitNextStarted(activity, 5000);
    }

    /** Shown with a size (a WebView gets no size under Robolectric: check it with isShown only). */
    static void assertShown(View v) {
        assertTrue(v + " shown", v.isShown());
        assertTrue(v + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
    }

    static String url(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    static Object bridge(Activity activity, int webViewId, String name) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getJavascriptInterface(name);
    }

    /** The page calls bridge.method(args) */
    static void call(Object bridge, String method, String... args) {
        assertNotNull("no bridge", bridge);
        try {
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            Method m = bridge.getClass().getMethod(method, types);
            assertTrue(method + " is callable from a page", m.isAnnotationPresent(JavascriptInterface.class));
            m.setAccessible(true);
            m.invoke(bridge, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppRunner.idle(200);
    }

    /** What a page's own request to the backend answers (the page talks to the server itself). */
    static String pageRequest(String query) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8866/action3.3.do.php?" + query).openConnection();
            InputStream in = c.getInputStream();
            Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
            String body = s.hasNext() ? s.next() : "";
            in.close();
            return body;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a screen by the intent the app built and lets it lay out. */
    static Activity open(Intent intent) {
        Activity a = AppRunner.launch(intent);
        AppRunner.idle(200);
        return a;
    }


    /**
     * A product's detail the way a logged-in user reaches it: Me tab, my collection, the page's link to the
     * product; waits until the detail screen has its prices.
     */
    static Activity productDetail(String pid, String type) {
        MainActivity main = meTab();
        Activity page = open(tap(main, R.id.my_collection));
        call(bridge(page, R.id.h5_content, "client"), "webCallClient",
                "{\"status\":1,\"data\":{\"goType\":\"goProductDetail:\",\"pid\":\"" + pid + "\",\"productType\":\"" + type + "\"}}");
        Intent next = shadowOf(page).getNextStartedActivity();
        page.finish();
        main.finish();
        Activity detail = open(next);
        int priceId = "1".equals(type) ? R.id.tv_price : R.id.tv_price_service;
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end
                && ((android.widget.TextView) detail.findViewById(priceId)).getText().length() == 0) {
            AppRunner.idle(200);
        }
        AppRunner.idle(200);
        return detail;
    }

    /** Lets the app work until the condition holds (at most 5 s); the caller asserts it after. */
    static void await(java.util.concurrent.Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 5000;
        try {
            while (System.currentTimeMillis() < end && !condition.call()) {
                AppRunner.idle(200);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen starts another one. */
    static Intent started(Activity activity) {
        return AppRunner.awaitNextStarted(activity, 5000);
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    static String uid() {
        return com.tortetec.youyoujourney.uitls.SharedPrefs.getStringPref(RuntimeEnvironment.getApplication(), "userid", "");
    }

    static void assertStarts(Intent next, Class<?> type) {
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }
}
