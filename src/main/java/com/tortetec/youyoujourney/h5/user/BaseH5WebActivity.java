/*
 * Shows a web page inside an activity and lets the page's script drive native navigation. Setup
 * reads the URL and title from the intent, configures the WebView, registers a script bridge and
 * starts loading with a loading view shown. CustomWebViewClient then follows page start, errors
 * and finish to decide between hiding the loading view and showing a retry error view. Script
 * calls arrive through AndroidClient, are accepted only while mAppPage holds, pass as JSON to
 * parseJsonMsg, and end in activity launches posted to the UI thread. Subclasses extend the
 * routing through gotoSubSwitchTypes and hook setup and teardown through initRegisterEvent and
 * beforeDestroy.
 */
package com.tortetec.youyoujourney.h5.user;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.H5Api;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.ui.activity.order.PayOrderActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseH5WebActivity extends BasePresenterActivity {

    /**
     * Keys of the top-level message: an int "type" that selects the route and a "data" object that
     * holds its arguments.
     */
    private static final String JSON_TYPE = "type";
    private static final String JSON_DATA = "data";

    @Bind(R.id.title)
    protected PublicHeadLayout title;

    @Bind(R.id.h5_loading_view)
    FrameLayout mContentLayout;

    @Bind(R.id.h5_content)
    WebView mLocalWebView;

    /**
     * mUrl starts as the intent's "msgUrl" and may gain injected user parameters in initSetting;
     * the retry handler and onPageStarted both read it later.
     */
    String mTitle, mUrl;

    /**
     * isFrom comes from the intent and makes back navigation open MainActivity first.
     * mLoadingState is set true at each page start and false on a load error, and is read when the
     * page finishes.
     */
    boolean isFrom, mLoadingState;

    /**
     * Written on the UI thread by onPageStarted and read on the thread that runs bridge calls,
     * hence volatile. It starts true, so calls made before the first page start are accepted.
     */
    volatile boolean mAppPage = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_h5_web_google;
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        initIntent();
        initSetting();
        initRegisterEvent();
    }

    /**
     * Empty hook for subclasses to subscribe to events; UserH5CouponActivity uses it to reload on
     * a coupon-added event.
     */
    protected void initRegisterEvent() {

    }


    /**
     * 初始化当前界面的消息
     */
    private void initIntent() {
        // Missing extras leave both strings null and isFrom false.
        mUrl = getIntent().getStringExtra("msgUrl");
        mTitle = getIntent().getStringExtra("title");
        isFrom = getIntent().getBooleanExtra("isFrom", false);
    }

    /**
     * 初始化页面设置
     */
    private void initSetting() {
        title.setTitle(mTitle);

        WebSettings mLocalSettings = mLocalWebView.getSettings();
        // Script and DOM storage are enabled because the page talks to the app through the bridge;
        // caching is off, so each load fetches from the network.
        mLocalSettings.setDefaultTextEncodingName("UTF-8");
        mLocalSettings.setAppCacheEnabled(false);
        mLocalSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mLocalSettings.setDatabaseEnabled(true);
        mLocalSettings.setDomStorageEnabled(true);
        mLocalSettings.setJavaScriptEnabled(true);
        mLocalSettings.setLoadsImagesAutomatically(true);
        mLocalSettings.setSupportZoom(false);
        mLocalSettings.setUseWideViewPort(true);
        mLocalSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mLocalSettings.setAllowFileAccess(true);

        mLocalWebView.setWebViewClient(new CustomWebViewClient(this));
        // For a URL on one of the app hosts, the user id is injected unless the URL already
        // contains "client", and the bridge is exposed to script as "client". Any other URL gets
        // the same bridge under the name "contact".
        if (!TextUtils.isEmpty(mUrl) && isAppHost(mUrl)) {
            if (!mUrl.contains("client"))
                mUrl = H5Api.injectIsParams(mUrl, getValue("userid"));
            mLocalWebView.addJavascriptInterface(new AndroidClient(this), "client");
        } else {
            mLocalWebView.addJavascriptInterface(new AndroidClient(this), "contact");
        }

        mLocalWebView.loadUrl(mUrl);
        // The loading view stays up until onPageFinished calls setLoadingVisible.
        showLoading(getString(R.string.loading_data_hint));
    }

    private static boolean isAppHost(String url) {
        // The parsed host is compared case-insensitively with the two app hosts; a URL with no
        // host gives null and so false.
        String host = Uri.parse(url).getHost();
        return "m.travelapp.example".equalsIgnoreCase(host) || "i.travelapp.example".equalsIgnoreCase(host);
    }

    @OnClick(R.id.head_back)
    public void onClick(View v) {
        // Only the back button is bound here; it closes the page without opening MainActivity,
        // unlike onBackPressed.
        if (v.getId() == R.id.head_back) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // When opened with isFrom set, MainActivity is started before the default back handling
        // finishes this activity.
        if (isFrom) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    final void parseJsonMsg(String msg) {
        // Runs on the bridge thread. Example: {"type":7,"data":{"pid":"5","productType":"2"}} has
        // no goType, so parseGoTypeName returns false; type 7 is positive, so switchTypes posts
        // goToSwitchTypes and the product page opens with pid "5" and type "2". Malformed JSON, or
        // a message lacking "data" or "type", is logged and dropped.
        AppLog.debug("parseData:" + msg);
        try {
            JSONObject json = new JSONObject(msg);

            // A handled goType wins; the numeric type is read only when this returns false.
            boolean mParseResult = parseGoTypeName(json);
            //如果走通用的方式操作的话，则不再进入type类型方式
            if (!mParseResult) {
                int mTypes = json.getInt(JSON_TYPE);
                JSONObject mDatas = json.getJSONObject(JSON_DATA);
                if (mTypes > 0)
                    switchTypes(mTypes, mDatas);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过json字段方式操作
     */
    private boolean parseGoTypeName(JSONObject msg) throws JSONException {

        // Routes by the "goType" string inside "data" and returns true only when one of its three
        // cases ran. A missing "data" object throws to parseJsonMsg. A missing goType or argument
        // is caught below and leaves the result false, so the numeric type is tried next.
        boolean mParseResult = false;
        JSONObject mObject = msg.getJSONObject("data");

        try {
            String mGoTypeName = mObject.getString("goType");
            if (!TextUtils.isEmpty(mGoTypeName)) {
                // The case labels end in a colon, so goType must match them exactly, colon
                // included.
                switch (mGoTypeName) {
                    case "goProductDetail:": {
                        String mType ;
                        // This searches the whole serialized data object, so any key or value
                        // containing "productType" selects that key; otherwise "type" is read. A
                        // missing key throws and is caught below.
                        if (mObject.toString().contains("productType")){
                            mType = mObject.getString("productType");
                        }else {
                            mType = mObject.getString("type");
                        }
                        enterProductCenter(mObject.getString("pid"), mType);
                        mParseResult = true;
                        break;
                    }

                    case "goUserInfo:": {
                        enterUserCenter(mObject.getString("uid"), mObject.getString("username"));
                        mParseResult = true;
                        break;
                    }

                    case "goBack:": {
                        enterMainActivity();
                        mParseResult = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mParseResult;
    }

    /**
     * 跳转到首页
     */
    private void enterMainActivity() {
        // Launches are posted to the UI thread because these helpers are reached from the bridge
        // thread; when already on the UI thread, runOnUiThread runs the task at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enterActivity(MainActivity.class, true);
            }
        });
    }

    /**
     * 跳转到H5页面地址
     */
    private void enterProductCenter(final String productId, final String productType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(BaseH5WebActivity.this, ProductDetailActivity.class);
                intent.putExtra("pid", productId);
                intent.putExtra("type", productType);
                startActivity(intent);
            }
        });
    }

    /**
     * 跳转到H5页面地址
     */
    private void enterUserCenter(final String uid, final String userName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(BaseH5WebActivity.this, UserDetailActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("username", userName);
                startActivity(intent);
            }
        });
    }

    private void switchTypes(final int type, final JSONObject data) {
        // Moves the numeric route onto the UI thread. A missing argument key throws JSONException,
        // which is shown as an error toast instead of a launch.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    goToSwitchTypes(type, data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(R.string.error_http_loading_error);
                }
            }
        });
    }

    /**
     * 跳转类型
     */
    final void goToSwitchTypes(int type, JSONObject data) throws JSONException {
        // Handles the shared numeric routes and passes any other type to gotoSubSwitchTypes.
        // Example: type 108 matches no case here, so UserH5CouponActivity opens its coupon-add
        // page. Because switchTypes calls this on the UI thread, the nested runOnUiThread calls
        // run immediately.
        boolean mParseResult = false;
        switch (type) {
            case 1: {
                enterUserCenter(data.getString("uid"), data.getString("username"));
                mParseResult = true;
                break;
            }
            case 7: {
                enterProductCenter(data.getString("pid"),data.getString("productType"));
                mParseResult = true;
                break;
            }
            case 8: {
                enterMainActivity();
                mParseResult = true;
                break;
            }
            case 100: {
                jumpToUserOrderDetailAndroid(data.getString("tradeId"));
                mParseResult = true;
                break;
            }
            case 102: {
                gotoPayMoneyAndroid(data.getString("orderNo"), data.getString("orderName"),
                        data.getString("orderMoney"), data.getString("orderDate"), data.getString("orderPid"));
                mParseResult = true;
                break;
            }
            case 103: {
                gotoRefundAndroid(data.getString("tradeId"));
                mParseResult = true;
                break;
            }
            case 104: {
                gotoCommentAndroid(data.getString("tradeId"));
                mParseResult = true;
                break;
            }
        }

        if (!mParseResult)
            gotoSubSwitchTypes(type, data);
    }

    /**
     * Empty by default, so unknown types are ignored. Overrides run on the UI thread and may throw
     * JSONException back to switchTypes.
     */
    protected void gotoSubSwitchTypes(int type, JSONObject data) throws JSONException {

    }

    private void gotoRefundAndroid(String tradeId) {
        // The refund, comment and detail helpers share one shape: an empty tradeId shows a refresh
        // toast; otherwise that trade's page opens in its own H5 activity with the user id
        // injected into the URL.
        if (TextUtils.isEmpty(tradeId)) {
            ToastUtils.showShortToast(this, AppUtils.getStringRes(R.string.data_network_refresh));
        } else {
            enterTargetH5Activity(R.string.order_refund_hint, H5Api.injectIsParams("https://m.travelapp.example/Orders/Index/refundOrder?tradeId=" +
                    tradeId, getValue("userid")), UserH5OrderRefundActivity.class);
        }
    }

    private void gotoCommentAndroid(String tradeId) {
        if (TextUtils.isEmpty(tradeId)) {
            ToastUtils.showShortToast(this, AppUtils.getStringRes(R.string.data_network_refresh));
        } else {
            enterTargetH5Activity(R.string.order_comment_hint, H5Api.injectIsParams("https://m.travelapp.example/Orders/Index/commentOrder?tradeId=" +
                    tradeId, getValue("userid")), UserH5OrderCommentActivity.class);
        }
    }

    private void gotoPayMoneyAndroid(String orderId, String orderName, String totalMoney, String orderDate, String pid) {
        // Order id, name and pid must be non-empty and the money must parse above zero; orderDate
        // is passed unchecked. For example, orderMoney "0" fails the check and shows the bottom
        // toast instead of opening PayOrderActivity.
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderName) && CommonUtils.parseDoubleSafe(totalMoney) > 0 && !TextUtils.isEmpty(pid)) {
            // Records a ClickConfirmOrder analytics event before the payment screen opens.
            MobclickAgent.onEvent(getContext(), "ClickConfirmOrder");
            Intent intent = new Intent(BaseH5WebActivity.this, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("order_name", orderName);
            intent.putExtra("order_total_money", totalMoney);
            intent.putExtra("order_date", orderDate);
            intent.putExtra("pid", pid);
            intent.putExtra("isService", true);
            startActivity(intent);
        } else {
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "订单信息异常，请稍候重试");
        }
    }

    private void jumpToUserOrderDetailAndroid(String tradeId) {
        if (TextUtils.isEmpty(tradeId)) {
            ToastUtils.showShortToast(this, AppUtils.getStringRes(R.string.data_network_refresh));
        } else {
            enterTargetH5Activity(R.string.order_detail_hint, H5Api.injectIsParams("https://m.travelapp.example/Orders/Index/getTradeDetail?tradeId=" +
                    tradeId, getValue("userid")), UserH5OrderDetailActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // The hook runs first, while the WebView still exists.
        beforeDestroy();
        if (mLocalWebView != null) {
            mLocalWebView.destroy();
        }
        super.onDestroy();
    }

    protected void beforeDestroy() {

    }

    final void setLoadingVisible() {
        // Called from onPageFinished. If no error arrived since onPageStarted, mLoadingState is
        // still true and the loading view is hidden. Otherwise an error view appears whose click
        // shows loading again and reloads mUrl from the start, rather than the page that failed.
        if (mLoadingState)
            hideLoading();
        else
            showError(getString(R.string.error_http_loading_error), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading(getString(R.string.loading_data_hint));
                    mLocalWebView.loadUrl(mUrl);
                }
            });
    }

    protected void reloadCurrentPage() {
        // Reloads whatever page is current, unlike the retry in setLoadingVisible, which loads
        // mUrl.
        mLocalWebView.reload();
    }

    final void checkUserStatus() {
        // With no stored user id the login screen opens; otherwise the stored user_state picks the
        // branch. An empty state or "2" opens UserToBeLocalActivity with enter_type -1 (with
        // different enterActivity flags). "1" opens UserLocalServiceActivity2, "0" shows a
        // pending-review dialog, "3" and "4" show refusal dialogs, and any other value shows an
        // error toast.
        if (TextUtils.isEmpty(getValue("userid"))) { //用户没有登录
            startActivity(new Intent(BaseH5WebActivity.this, UserLoginActivity2.class));
        } else {
            String mUserStatus = getValue("user_state", "");
            AppLog.debug("the user state is : " + mUserStatus);
            if (TextUtils.isEmpty(mUserStatus)) {
                Intent intent = new Intent(this, UserToBeLocalActivity.class);
                intent.putExtra("enter_type", -1);
                enterActivity(intent, true);
            } else {
                if (CommonUtils.parseIntSafe(mUserStatus) == 0) {
                    DialogUtils.showCallbackDialog(this, "您的资料已经提交，正在审核中，我们会在1个工作日内完成审核，审核结果会以短信方式通知您", 2, null);
                } else if (CommonUtils.parseIntSafe(mUserStatus) == 1) { //1为已成功，跳转到服务中心
                    enterActivity(UserLocalServiceActivity2.class, true);
                } else if (CommonUtils.parseIntSafe(mUserStatus) == 2) {
                    Intent intent = new Intent(this, UserToBeLocalActivity.class);
                    intent.putExtra("enter_type", -1);
                    enterActivity(intent, false);
                } else if (CommonUtils.parseIntSafe(mUserStatus) == 3) {
                    DialogUtils.showConfirmDialogDefault(this, "您已经被取消鱼资格了，不能再次提交申请", null);
                } else if (CommonUtils.parseIntSafe(mUserStatus) == 4) {
                    DialogUtils.showConfirmDialogDefault(this, "您已经被拒绝了，不能再次提交申请", null);
                } else {
                    showToast("您的身份有误，请稍候重试！");
                }
            }
        }
    }

    /**
     * Bridge object exposed to page script. Its annotated methods run on a WebView thread, not the
     * UI thread, and return without acting while mAppPage is false.
     */
    final class AndroidClient {

        final BaseH5WebActivity activity;

        AndroidClient(BaseH5WebActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void webCallClient(String msg) {
            // Empty messages are dropped before parsing.
            if (!TextUtils.isEmpty(msg) && activity.mAppPage)
                activity.parseJsonMsg(msg);
        }

        //鱼服务界面申请
        @JavascriptInterface
        public void tobeLocalPerson() {
            if (!activity.mAppPage)
                return;
            // checkUserStatus shows dialogs and starts activities, so it is posted to the UI
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkUserStatus();
                }
            });
        }

    }

    /**
     * Feeds page lifecycle into the activity: onPageStarted resets mLoadingState and recomputes
     * mAppPage, the error callbacks clear mLoadingState, and onPageFinished calls
     * setLoadingVisible.
     */
    class CustomWebViewClient extends WebViewClient {

        final BaseH5WebActivity activity;

        CustomWebViewClient(BaseH5WebActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation loads in this same WebView and is reported as handled, so links
            // never open outside the app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            activity.setLoadingVisible();
        }

        @Override
        @TargetApi(23)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a main-frame failure marks the load as failed here; a failing sub-resource such
            // as an image leaves the page shown.
            if (request.isForMainFrame())
                activity.mLoadingState = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            AppLog.debug(Thread.currentThread().getName() + "--the loading error : " + errorCode + "-->>>---" + description + "---->>>---" + failingUrl);
            // This callback clears mLoadingState without checking which resource failed.
            activity.mLoadingState = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bridge stays active only when the new URL's host is an app host or equals mUrl's
            // host. For example, following a link from an app page to an outside site sets
            // mAppPage false, so that site's bridge calls are ignored until an app page starts
            // again.
            activity.mAppPage = !TextUtils.isEmpty(url) && (isAppHost(url) || TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(activity.mUrl).getHost()));
            // Reset at each start so that only errors after this point decide setLoadingVisible's
            // outcome.
            activity.mLoadingState = true;
        }
    }

}
