/*
 * Holds one PengyouWebView reference, fixed at construction.
 */
package com.tortetec.youyoujourney.widget;

class PengyouWebViewHolder {

    PengyouWebViewHolder(PengyouWebView pengyouWebView) {
        webView=pengyouWebView;
    }

    final PengyouWebView webView;

}
