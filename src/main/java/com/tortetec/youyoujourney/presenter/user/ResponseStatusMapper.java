/*
 * Maps a response body to the string value of its top-level status field, for
 * CouponExchangePresenter.
 */
package com.tortetec.youyoujourney.presenter.user;

import org.json.JSONObject;

import com.tortetec.youyoujourney.uitls.AppLog;

import okhttp3.ResponseBody;
import rx.functions.Func1;

class ResponseStatusMapper implements Func1 {
    final CouponExchangePresenter owner;

    ResponseStatusMapper(CouponExchangePresenter owner) {
        this.owner = owner;
    }

    public String parseStatus(ResponseBody body) {
        String result = null;

        // Returns null when the body cannot be read. If the body is read but is not JSON or has no
        // status field, the raw body text is returned instead, because result already holds it.
        try {
            result = body.string();
            JSONObject json = new JSONObject(result);
            result = json.getString("status");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppLog.debug("s:" + result);
        return result;
    }

    @Override
    public Object call(Object o) {
        return this.parseStatus((ResponseBody) o);
    }
}
