/*
 * Success callback for ProductPublishPresenter's cancel-audit request. call casts the emitted
 * ResponseBody, and onResponse hides the loading dialog, reads the body and checks it with
 * CommonUtils.isSuccess. On success it tells the user the item is now in the drafts box and asks
 * the presenter to clear its Rx cache for travelType and itemId; otherwise it shows the failure
 * text.
 */
package com.tortetec.youyoujourney.presenter;

import java.io.IOException;

import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import okhttp3.ResponseBody;
import rx.functions.Action1;

class CancelAuditSuccessCallback implements Action1 {
    final ProductPublishPresenter presenter;
    final int travelType;
    final int itemId;
    CancelAuditSuccessCallback(ProductPublishPresenter presenter,int travelType,int itemId){
        this.presenter= presenter;
        this.travelType = travelType;
        this.itemId = itemId;
    }

    public void onResponse(ResponseBody result){
        ((LoadingView) presenter.getMvpView()).hideDialog();
        String result2 = null;
        try {
            result2 = result.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // travelType 2 puts the guide-service label into the message; any other value, for example
        // 1, puts the local-experience label.
        if(CommonUtils.isSuccess(result2)) {
            ((LoadingView) presenter.getMvpView()).showErrorMsg("取消审核成功，您可以在草稿箱中找到" + (travelType == 2 ? "向导服务" : "当地体验") + "信息");
            presenter.clearRxCache(travelType, itemId);
        } else {
            ((LoadingView) presenter.getMvpView()).showErrorMsg("取消审核失败，请稍后重试");
        }
    }

    @Override
    public void call(Object o) {
        onResponse((ResponseBody) o);
    }
}
