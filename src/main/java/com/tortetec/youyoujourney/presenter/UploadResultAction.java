/*
 * Parses the server reply to one image upload and continues the batch. The body is read as text,
 * trimmed to start at its first brace and parsed as JSON. When status is 1, datas.uploadimg is
 * taken as the message and, if non-empty, shown on the filter view for that position. Whether
 * parsing succeeds or fails, the next image is uploaded.
 */
package com.tortetec.youyoujourney.presenter;

import android.text.TextUtils;

import com.tortetec.youyoujourney.ui.view.FilterView;
import com.tortetec.youyoujourney.uitls.AppLog;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import rx.functions.Action1;

class UploadResultAction implements Action1<ResponseBody> {
    final UploadPresenter presenter;
    final int position;
    final boolean refresh;

    UploadResultAction(UploadPresenter presenter, int position, boolean refresh) {
        this.presenter = presenter;
        this.position = position;
        this.refresh = refresh;
    }

    public void onUploadResponse(ResponseBody responseBody) {
        try {
            String resultString = responseBody.string();
            // Drops any text before the first brace. With no brace, indexOf returns -1 and
            // substring throws; the catch handles that by moving on.
            resultString = resultString.substring(resultString.indexOf("{"));
            JSONObject jsonObject = new JSONObject(resultString);
            String error_message = "";
            // Any other status leaves the message empty, so nothing is shown for this image.
            if (jsonObject.getInt("status") == 1) {
                JSONObject datas = jsonObject.getJSONObject("datas");
                error_message = datas.getString("uploadimg");
            }
            AppLog.debug("the message is " + error_message);
            if (!TextUtils.isEmpty(error_message)) {
                ((FilterView) presenter.getMvpView()).showFilteredList(error_message, position, refresh);
            }
            presenter.uploadFrom(position + 1, false);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.debug("the message is " + e);
            presenter.uploadFrom(position + 1, false);
        }
    }

    @Override
    public void call(ResponseBody o) {
        onUploadResponse(o);
    }
}
