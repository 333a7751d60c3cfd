/*
 * Reads the order-state check response for PayPresenter: it parses the integer datas field from
 * the JSON body and either starts payment or sets a pay title saying why payment cannot go ahead.
 * onMessage logs the message and sets an order-verification-failed title.
 */
package com.tortetec.youyoujourney.presenter.order;

import android.content.Context;

import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class OrderStatusSubscriber extends ProgressSubscriber<ResponseBody> {
    final PayPresenter presenter;

    OrderStatusSubscriber(PayPresenter pp, Context context, int msgResId){
        super(context, msgResId);
        presenter = pp;
    }
    @Override
    public void onMessage(String message) {
        AppLog.debug("-----loading error----->>" + message);
        presenter.getMvpView().setPayTitle("订单验证失败，请退出后重试!");
    }

    @Override
    public void onData(ResponseBody responseBody) {
        // Stays -1 when reading or parsing the body fails or datas is not an int, which falls into
        // the final else branch with the abnormal-state title.
        int orderState = -1;
        try {
            String json = responseBody.string();
            JSONObject object = new JSONObject(json);
            orderState = object.getInt("datas");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.info("the orderStatus is " + orderState);

        // 0: order can be paid, 5: order closed
        if (orderState == 0) {
            presenter.getMvpView().startPayment();
        } else if (orderState == 5) {
            presenter.getMvpView().setPayTitle("您的订单已经关闭!");
        } else {
            presenter.getMvpView().setPayTitle("订单状态异常，请稍后重试!");
        }
    }
}
