/*
 * Routes WebView page events to the app. Console messages from the page are written to the log
 * under the "console" tag, and file-chooser requests are passed to a WebCall set through
 * setWebCall. With no WebCall set, chooser requests are accepted but passed nowhere.
 */
package com.tortetec.youyoujourney.h5;

import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {
    private WebCall webCall;

    @Override
    public void onConsoleMessage(String s, int i, String s2) {
        Log.i("console", s + "(" + s2 + ":" + i + ")");
        super.onConsoleMessage(s, i, s2);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.i("console", "[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() +
                "(" + consoleMessage.sourceId() +
                ":" + consoleMessage.lineNumber() + ")");
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    /***
     *    文件选择，交给fileChose5处理
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        // This path carries an array callback and goes to fileChose5. Returning true tells the
        // WebView the request is handled, so the WebCall is left to answer the callback.
        if (webCall != null) {
            webCall.fileChose5(valueCallback);
        }
        return true;
    }

    /**
     * 文件选择，交给fileChose处理
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        openFileChooser(valueCallback, "");
    }

    /**
     * 文件选择，交给fileChose处理
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String s) {
        // The one- and three-argument overloads both end here, where the single-Uri callback goes
        // to fileChose; the string arguments are ignored.
        if (webCall != null) {
            webCall.fileChose(valueCallback);
        }
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s2) {
        openFileChooser(valueCallback, s);
    }

    /**
     * H5文件选择回调
     */

    public interface WebCall {
        /**
         * Receives the single-Uri callback from the openFileChooser overloads, while fileChose5
         * receives the array callback from onShowFileChooser.
         */
        void fileChose(ValueCallback<Uri> valueCallback);

        void fileChose5(ValueCallback<Uri[]> valueCallback);
    }

    public void setWebCall(WebCall webCall) {
        this.webCall = webCall;
    }
}
