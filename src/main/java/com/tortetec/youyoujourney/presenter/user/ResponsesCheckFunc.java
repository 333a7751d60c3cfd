/*
 * Reduces the zipped upload responses to one Boolean that is true only when every body passes
 * CommonUtils.isSuccess.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import okhttp3.ResponseBody;
import rx.functions.FuncN;

/**
 * 检查一组上传返回的response
 */

class ResponsesCheckFunc implements FuncN {
    final ProductDetailPresenter owner;

    ResponsesCheckFunc(ProductDetailPresenter owner) {
        this.owner = owner;
    }

    /**
     * A null body returns false at once, and any exception gives false. A failed check does not
     * stop the loop, so bodies ok, fail, ok leave success at true, false, false. An empty argument
     * array returns true.
     */
    public Boolean checkResponses(Object... responses) {
        Boolean success = true;

        try {
            int length = responses.length;

            for (int i = 0; i < length; ++i) {
                ResponseBody body = (ResponseBody) responses[i];
                if (body == null) {
                    return false;
                }

                String result = body.string();
                AppLog.debug("result : " + result);
                // 所有请求都成功才算成功
                success = CommonUtils.isSuccess(result) && success;
            }
        } catch (Exception e) {
            AppLog.debug("exception :" + e);
            success = false;
        }

        return success;
    }

    @Override
    public Object call(Object[] args) {
        return this.checkResponses(args);
    }
}
