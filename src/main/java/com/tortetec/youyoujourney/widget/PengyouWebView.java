/*
 * A WebView with zoom and the horizontal fading edge turned off and JavaScript on. On API 17 and
 * above it exposes a PengyouWebViewHolder built around itself to page scripts under the name
 * imageInterface. destroy reverses this before the platform teardown: it detaches the client,
 * turns JavaScript off, removes that bridge, drops child views and clears the cache. loadData and
 * loadDataWithBaseURL pass straight through to WebView.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * This class extend the WebView, to do some custom things.
 */
public class PengyouWebView extends WebView {

    private List<String> urls;
    private boolean loadBlocked = false;

    public PengyouWebView(Context context) {
        this(context, null);
    }

    public PengyouWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PengyouWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }

    private void initWebView() {
        urls = new ArrayList<String>();

        this.setHorizontalFadingEdgeEnabled(false);

        WebSettings settings = getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);

        // From API 17, scripts can reach only methods marked @JavascriptInterface on the bridge
        // object; below that level no bridge is added.
        if (Build.VERSION.SDK_INT >= 17) {
            addJavascriptInterface(new PengyouWebViewHolder(this), "imageInterface");
        }
    }

    @Override
    public void destroy() {
        // All cleanup runs before super.destroy, because the view must not be used after that
        // call.
        setWebViewClient(null);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(false);

        removeJavascriptInterface("imageInterface");

        removeAllViewsInLayout();
        removeAllViews();
        clearCache(true);
        super.destroy();
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (loadBlocked) {
        }
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (loadBlocked) {
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
