/*
 * Drives an HTML editor page inside a WebView: render enables JavaScript, exposes Bridge as
 * IcarusBridge and loads the page, after which Java calls reach it as icarus.* scripts. The page
 * reports edits through Bridge.onContentChange, which caches the HTML on the UI thread, so
 * getContent answers from that cache without asking the page. A setContent call made before
 * loading finishes is only stored, and onPageFinished pushes it.
 */
package com.tortetec.youyoujourney.widget.richtext;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本编辑器：WebView 加载 assets/editor/editor.html（contenteditable 页面），
 * 命令通过 JS 执行；页面在内容或光标状态变化时经 IcarusBridge 回报，
 * Java 侧保存最新的 HTML，getContent 以 {"content": html} 交给回调。
 */
public class Icarus {
    public static final String EDITOR_URL = "file:///android_asset/editor/editor.html";

    protected final TextViewToolbar toolbar;
    protected final Options options;
    protected final WebView webView;
    /**
     * Set once onPageFinished runs; until then setContent only updates the cached content.
     */
    private boolean loaded;
    private String content = "";

    public Icarus(TextViewToolbar toolbar, Options options, WebView webView) {
        this.toolbar = toolbar;
        this.options = options;
        this.webView = webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void render() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.addJavascriptInterface(new Bridge(), "IcarusBridge");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
                // init runs before setContent so the page is set up with the options when the
                // stored content arrives; JSONObject.quote turns the HTML into an escaped, quoted
                // string literal for the script.
                runScript("icarus.init(" + options.toJson() + ")");
                runScript("icarus.setContent(" + JSONObject.quote(content) + ")");
            }
        });
        webView.loadUrl(EDITOR_URL);
    }

    public void setContent(String html) {
        // null is stored as an empty string so quote and getContent never see null.
        content = html == null ? "" : html;
        if (loaded) {
            runScript("icarus.setContent(" + JSONObject.quote(content) + ")");
        }
    }

    /**
     * 回调收到 {"content": 当前 HTML}
     */
    public void getContent(Callback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback runs synchronously, before getContent returns.
        callback.run(json.toString());
    }

    public void command(String name) {
        runScript("icarus.command(" + JSONObject.quote(name) + ")");
    }

    /**
     * 让编辑区获得焦点（光标置于内容末尾）
     */
    public void autoFocus() {
        webView.requestFocus();
        runScript("icarus.focus()");
    }

    public void htmlUndo() {
        command("undo");
    }

    public void htmlRedo() {
        command("redo");
    }

    /**
     * 在光标处插入图片
     */
    public void addImageBean(String url) {
        runScript("icarus.insertImage(" + JSONObject.quote(url) + ")");
    }

    private void runScript(String script) {
        // evaluateJavascript exists from KITKAT on; older versions run the script through a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }

    /**
     * 页面回调（在 WebView 的 JS 线程上调用，转到主线程处理）
     */
    public class Bridge {
        @JavascriptInterface
        public void onContentChange(final String html) {
            // Posting keeps writes to content on the same thread as the reads in getContent and
            // setContent.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    content = html == null ? "" : html;
                }
            });
        }

        @JavascriptInterface
        public void onStateChange(final String activeJson) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    List<String> names = new ArrayList<String>();
                    try {
                        // Expects a JSON array of active command names such as ["bold","italic"];
                        // on a parse error the names read so far, possibly none, still reach the
                        // toolbar.
                        JSONArray array = new JSONArray(activeJson);
                        for (int i = 0; i < array.length(); i++) {
                            names.add(array.getString(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    toolbar.setActiveButtons(names);
                }
            });
        }
    }
}
