/*
 * Displays a product's user comment list as a web page in a StateWebView and lets that page open a
 * user's detail screen. The product id arrives as an intent extra under PID and is put into the
 * page URL. The page talks back by calling webCallClient on the object registered as "client", and
 * the activity reacts only to a status 1 message whose data type is 1.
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
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListActivity extends BaseImplPresenterActivity {

    /**
     * Intent extra key for the product id; callers must set it before starting this activity,
     * because a missing extra is concatenated into the URL as the text null.
     */
    public static final String PID = "pid";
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
        // Settings, clients and the bridge must be installed before loadUrl, otherwise the first
        // page load would run without JavaScript or without the client object.
        initWebView();
        String pid = getIntent().getStringExtra(PID);
        mWebView.loadUrl("https://m.travelapp.example//DetailPages?c=UserCommentList&pid=" + pid + "&client=Android");
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.requestFocus();
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Alerts are acknowledged at once and true is returned, so the page's alert() returns
            // without any dialog being shown.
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
        // Exposes the listener to page script as window.client; methods marked JavascriptInterface
        // are called on a WebView background thread, not the UI thread.
        mWebView.addJavascriptInterface(new IScriptListener() {

            @JavascriptInterface
            @Override
            public void webCallClient(final String resultJson) {
                // Null or empty messages are dropped. Malformed JSON, or a missing status, data,
                // type, uid or username key, throws JSONException, which is only printed.
                if (!TextUtils.isEmpty(resultJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultJson);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Example: {"status":1,"data":{"type":1,"uid":"7","username":"a"}}
                            // starts UserDetailActivity with uid "7" and username "a"; any other
                            // type falls through the switch unhandled.
                            int type = dataObject.getInt("type");

                            switch (type) {
                                case 1://用户详情
                                    String uid = dataObject.getString("uid");
                                    String username = dataObject.getString("username");
                                    Intent intent = new Intent(CommentListActivity.this, UserDetailActivity.class);
                                    intent.putExtra("uid", uid);
                                    intent.putExtra("username", username);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
