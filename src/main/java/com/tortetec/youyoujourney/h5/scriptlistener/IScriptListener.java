/*
 * Declares the two JSON-string callbacks a web page can invoke on an object exposed to its
 * JavaScript.
 */
package com.tortetec.youyoujourney.h5.scriptlistener;

import android.webkit.JavascriptInterface;

public interface IScriptListener {
    @JavascriptInterface
    void clientCallWebFunctionListener(final String jsonParams);

    @JavascriptInterface
    void webCallClient(final String jsonParams);
}
