/*
 * Turns JSON messages from a product web page into native screens: webCallClient parses the
 * string, acts only when status is 1, and switches on data.type to start the user-detail, map,
 * collect-list or comment-list activity through the stored context. The other bridge callback does
 * nothing. A missing key, a wrong value type or a non-numeric coordinate throws, is printed, and
 * the message is dropped before any activity starts.
 */
package com.tortetec.youyoujourney.h5.scriptlistener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.ui.activity.CollectListActivity;
import com.tortetec.youyoujourney.ui.activity.CommentListActivity;
import com.tortetec.youyoujourney.ui.activity.DetailMapActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductWebPageScript implements IScriptListener {
    /**
     * Context that every branch uses to start its activity.
     */
    private final Context mCtx;

    public ProductWebPageScript(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Left empty, so page calls to this callback have no effect here.
     */
    @Override
    @JavascriptInterface
    public void clientCallWebFunctionListener(String jsonParams) {

    }

    /**
     * android提供给web调用的方法
     */
    @Override
    @JavascriptInterface
    public void webCallClient(String jsonParams) {
        System.out.println("===================" + jsonParams);
        // Null or empty input is ignored without parsing.
        if (!TextUtils.isEmpty(jsonParams)) {
            try {
                JSONObject params = new JSONObject(jsonParams);
                // Any other status value skips the whole dispatch.
                if (params.getInt("status") == 1) {
                    // 表示请求成功
                    JSONObject data = params.getJSONObject("data");
                    int clickType = data.getInt("type");
                    // There is no default case, so an unknown type is silently ignored.
                    switch (clickType) {
                        case 1://参数传递uId
                            String uId = data.getString("uid");
                            String username = data.getString("username");
                            Intent userDetailIntent = new Intent(mCtx, UserDetailActivity.class);
                            userDetailIntent.putExtra("uid", uId);
                            userDetailIntent.putExtra("username", username);
                            mCtx.startActivity(userDetailIntent);
                            break;
                        case 2://地图点击事件
                            String lattitude = data.getString("x");
                            String longtitude = data.getString("y");
                            String destiname = data.getString("destiName");
                            String location = data.getString("meetLocation");
                            // The intent is built with the application context but launched
                            // through mCtx.
                            Intent intent = new Intent(AppUtils.getAppContext(), DetailMapActivity.class);
                            intent.putExtra("destiname", destiname);
                            intent.putExtra("meetlocation", location);
                            // Coordinates are attached only when both strings are non-empty; x
                            // becomes latitude and y longitude, e.g. x "31.2" and y "121.5" give
                            // 31.2 and 121.5.
                            if (!TextUtils.isEmpty(lattitude) && !TextUtils.isEmpty(longtitude)) {
                                // A non-numeric value throws NumberFormatException here, which is
                                // caught below, so no map screen opens.
                                intent.putExtra("latitude", Double.valueOf(lattitude));
                                intent.putExtra("longitude", Double.valueOf(longtitude));
                            }
                            mCtx.startActivity(intent);
                            break;
                        case 3://跳转收藏列表
                            String pId = data.getString("pid");
                            Intent collectIntent = new Intent(mCtx, CollectListActivity.class);
                            collectIntent.putExtra("isFrome", true);
                            collectIntent.putExtra("pId", pId);
                            mCtx.startActivity(collectIntent);
                            break;
                        case 4:
                            // Web端点击查看评论
                            String comment_pId = data.getString("pid");
                            // An empty pid opens nothing.
                            if (!TextUtils.isEmpty(comment_pId)) {
                                Intent commentIntent = new Intent(mCtx, CommentListActivity.class);
                                commentIntent.putExtra("pid", comment_pId);
                                mCtx.startActivity(commentIntent);
                            }
                            break;
                    }
                }
            } catch (JSONException ex) {
                // A missing key or wrong value type ends processing for this message.
                ex.printStackTrace();
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
    }

}
