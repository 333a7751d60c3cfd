/*
 * Implements FuncN so that several emissions can be folded into one Boolean for
 * ServicePricePresenter. Each argument is expected to be an okhttp ResponseBody, whose text is
 * read, logged and checked in order with CommonUtils.isRequestSuccess. Every ResponseBody argument
 * is closed in the finally block, whether the check passes, fails early or throws.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.AppLog;

import okhttp3.ResponseBody;
import rx.functions.FuncN;

class ResultCheckFunc implements FuncN {

    final ServicePricePresenter presenter;

    ResultCheckFunc(ServicePricePresenter servicePricePresenter) {
        this.presenter = servicePricePresenter;
    }

    @Override
    public Object call(Object[] args) {
        return checkResults(args);
    }

    // True only when every response body is present and reports success.
    public Boolean checkResults(Object... args) {
        // The value starts as true, so an empty argument array returns true.
        Boolean result = true;
        try {
            for (Object obj : args) {
                ResponseBody body = (ResponseBody) obj;
                if (body == null) {
                    result = false;
                } else {
                    String data = body.string();
                    AppLog.log("result : " + data);
                    result = CommonUtils.isRequestSuccess(data);
                }
                // Stops at the first failure; later bodies are left unread and closed below.
                if (!result) {
                    return false;
                }
            }
        } catch (Exception e) {
            AppLog.log("exception :" + e);
            result = false;
        } finally {
            // The finally block also runs after the early return above, so the bodies are closed
            // on every path.
            for (Object obj : args) {
                if (obj instanceof ResponseBody) {
                    ((ResponseBody) obj).close();
                }
            }
        }
        return result;
    }
}
