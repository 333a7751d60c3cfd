/*
 * Receives the raw comment-list response for a journey detail page. It closes the loading dialog
 * when the stream completes or fails. onNext casts each emission to a ResponseBody, cuts the text
 * before the first brace and parses the rest with Gson. On a successful reply, the parsed comments
 * are stored on the adapter and refreshed.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class JourneyDetailCommentListSubscriber extends Subscriber {

    final JourneyDetailAdapter adapter;
    final LoadingDialog progressDialog;

    JourneyDetailCommentListSubscriber(JourneyDetailAdapter adapter, LoadingDialog progressDialog) {
        this.adapter = adapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onCompleted() {
        // The dialog is dismissed in both onCompleted and onError, so it closes however the
        // request ends.
        progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        progressDialog.dismiss();
        ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
    }

    public void handleResponse(ResponseBody body) {
        try {
            String response = body.string();
            // 跳过 JSON 之前的内容
            int begin = response.indexOf("{");
            Gson gson = new Gson();
            TravelCommentListBean travelCommentBean = gson.fromJson(response.substring(begin), TravelCommentListBean.class);
            // Comments are applied only when status parses to 1 and the message equals the success
            // text; any other reply leaves the current list untouched.
            if (!TextUtils.isEmpty(travelCommentBean.status) && Integer.valueOf(travelCommentBean.status) == 1 && "成功".equals(travelCommentBean.message)) {
                // The data is stored on the adapter before the refresh so that ReplyClickListener
                // can later look up a tapped comment by position in commentList.cmtlist.
                adapter.commentList = travelCommentBean.datas;
                adapter.updateComments(adapter.commentList);
            }
        } catch (IOException e) {
            // A failure while reading the body gives the user the same network-error toast as
            // onError.
            e.printStackTrace();
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((ResponseBody) o);
    }
}
