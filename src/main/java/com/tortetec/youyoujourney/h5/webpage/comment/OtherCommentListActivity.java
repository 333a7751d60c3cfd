/*
 * Shows, under the title 用户评价, a web page of reviews for the user whose id comes in the UID extra,
 * and turns messages from that page into native navigation. Page script calls webCallClient on the
 * object registered as "client" with a JSON string. When status is 1, the data's goType picks
 * either the user detail screen or the product detail screen, each filled from fields of the same
 * data object.
 */
package com.tortetec.youyoujourney.h5.webpage.comment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.scriptlistener.IScriptListener;
import com.tortetec.youyoujourney.h5.webpage.StateWebView;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherCommentListActivity extends BaseImplPresenterActivity {

    /**
     * Intent extra key for the reviewed user's id; an absent extra ends up as the text null in the
     * page URL.
     */
    public static final String UID = "uid";
    @Bind(R.id.ivBackIcon)
    ImageView ivBackIcon;
    @Bind(R.id.tvHeadTile)
    TextView tvHeadTile;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.myProgressBar)
    ContentLoadingProgressBar myProgressBar;
    @Bind(R.id.mWebView)
    StateWebView mWebView;
    @Bind(R.id.llLayoutContent)
    LinearLayout llLayoutContent;
    @Bind(R.id.journeyDetatilaCtivity)
    FrameLayout journeyDetatilaCtivity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commentlist;
    }

    @Override
    protected View getLoadingTargetView() {
        return llLayoutContent;
    }

    @Override
    protected void initViewsAndEvents() {
        tvHeadTile.setText("用户评价");
        initWebView();
        String uid = getIntent().getStringExtra(UID);
        mWebView.loadUrl("https://m.travelapp.example/ListPages?c=Localpeople&a=index&uid=" + uid + "&client=Android");
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.requestFocus();
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Alerts are confirmed immediately, so no dialog blocks the page.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        // Registered as window.client for page script; its methods run on a WebView background
        // thread.
        mWebView.addJavascriptInterface(new IScriptListener() {

            @JavascriptInterface
            @Override
            public void webCallClient(final String resultJson) {
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    // getString coerces a number, so both "status":1 and "status":"1" reach the
                    // parse; the empty check skips the parse when status is an empty string.
                    String statusStr = jsonObject.getString("status");
                    if (!TextUtils.isEmpty(statusStr) && CommonUtils.parseIntSafe(statusStr) == 1) {
                        JSONObject dataJsonObj = jsonObject.getJSONObject("data");
                        String goType = dataJsonObj.getString("goType");
                        // Matching is by substring and UserInfo is tested first: a goType of
                        // "UserInfo" or "toUserInfo" opens UserDetailActivity, "ProductDetail"
                        // opens ProductDetailActivity, and any other value does nothing.
                        if (goType.contains("UserInfo")) {
                            String uid = dataJsonObj.getString("uid");
                            String username = dataJsonObj.getString("username");
                            Intent intent = new Intent(OtherCommentListActivity.this, UserDetailActivity.class);
                            intent.putExtra("uid", uid);
                            intent.putExtra("username", username);
                            startActivity(intent);
                        } else if (goType.contains("ProductDetail")) {
                            String pid = dataJsonObj.getString("pid");
                            // type is read as a string and passed on unchanged; a missing pid or
                            // type throws JSONException before the activity starts.
                            String type = dataJsonObj.getString("type");
                            Intent intent = new Intent(OtherCommentListActivity.this, ProductDetailActivity.class);
                            intent.putExtra("pid", pid);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @JavascriptInterface
            @Override
            public void clientCallWebFunctionListener(String originJson) {

            }
        }, "client");
    }

    @OnClick(R.id.ivBackIcon)
    public void onClick() {
        onBackPressed();
    }
}
