/*
 * Receives the raw comment-list response requested by loadComments. It dismisses the loading
 * dialog on completion or error and shows a network-error toast on error or on any parse failure.
 * On success it hands the parsed comments to the adapter.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import okhttp3.ResponseBody;
import rx.Subscriber;

class JourneyHeaderCommentListSubscriber extends Subscriber<ResponseBody> {

    final JourneyHeaderAdapter adapter;
    final LoadingDialog loadingDialog;

    JourneyHeaderCommentListSubscriber(JourneyHeaderAdapter adapter, LoadingDialog loadingDialog) {
        this.adapter = adapter;
        this.loadingDialog=loadingDialog;
    }

    public void onCompleted() {
     loadingDialog.dismiss();
    }

    public void onError(Throwable e) {
        loadingDialog.dismiss();
        ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
    }

    public void onNext(ResponseBody response) {
       this.handleCommentList(response);
    }

    public void handleCommentList(ResponseBody response) {
        try {
            String body = response.string();
            // Drops anything before the first "{" so that only the JSON object is parsed; a body
            // with no "{" throws and ends in the catch.
            body = body.substring(body.indexOf("{"));

            TravelCommentListBean commentListBean = (new Gson()).fromJson(body, TravelCommentListBean
                    .class);
            // Updates only when status parses to 1 and message is exactly "成功". Other replies are
            // ignored without a toast, and onCompleted still dismisses the dialog.
            if (!TextUtils.isEmpty(commentListBean.status) && Integer.valueOf(commentListBean.status) == 1) {
                String message = commentListBean.message;
                if ("成功".equals(message)) {
                    TravelCommentListBean.DatasEntity datas = commentListBean.datas;
                    // Stores the list on the adapter; setCommentList then rebinds the header.
                    this.adapter.commentList = datas;
                    this.adapter.setCommentList(datas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
        }

    }

}
