/*
 * Parses JSON received through clientCallWebFunctionListener and prints its status plus the pid
 * and type found under data, without opening screens or returning anything to the page;
 * webCallClient does nothing.
 */
package com.tortetec.youyoujourney.h5.scriptlistener;

import android.content.Context;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoWebPageScript implements IScriptListener {
    private final Context mCtx;

    public UserInfoWebPageScript(Context fragment) {
        this.mCtx = fragment;
    }

    @Override
    @JavascriptInterface
    public void clientCallWebFunctionListener(String jsonParams) {
        System.out.println("==============" + jsonParams);
        try {
            // Fields are read in order, so a malformed string or any missing key throws before the
            // later prints and lands in the catch.
            JSONObject params = new JSONObject(jsonParams);
            String status = params.getString("status");
            JSONObject data = params.getJSONObject("data");
            String pid = data.getString("pid");
            String type = data.getString("type");
            System.out.println("=================" + status);
            System.out.println("=================" + pid);
            System.out.println("=================" + type);
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("==========" + e.getMessage());
        }
    }

    /**
     * Empty, so web calls to this method are not handled.
     */
    @Override
    public void webCallClient(String jsonParams) {
    }
}
