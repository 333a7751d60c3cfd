/*
 * Loads the user's card list into a list view and sends requests to unbind a card. loadData
 * fetches cards with the view's own request parameters. It hands the result to CardListLoadAction
 * and failures to CardListErrorAction. unbindCard posts an unbind action and lets
 * UnbindCardSubscriber report back to the view.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.CardListBean;
import com.tortetec.youyoujourney.domain.CardListBean.CardlistEntity;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.account.CardListView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class BankCardListPresenter extends BaseListPresenter<CardlistEntity, CardListView<CardlistEntity>> {


    /**
     * Builds the unbind request from the common parameters plus user id, card type and card id.
     * The user id falls back to an empty string when no preference is stored.
     */
    public void unbindCard(final CardlistEntity entity, final int requestCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", SharedPrefs.getStringPref("userid", ""));
        params.put("type", entity.type);
        params.put("id", entity.id);
        params.put("action", "user_account_unbind");
        ApiServiceFactory.create(MainApi.class).getRawMeta(params)
                .compose(RxTransformers.<ResponseBody>ioMainTransformer())
                .subscribe(new UnbindCardSubscriber(this, getMvpView().getContext(), R.string.sys_operation_loading,entity));
    }


    @Override
    protected void loadData(boolean clean,Bundle parms,boolean showLoading) {
        // A loading indicator is shown only for a clean load; the third argument ends up in the
        // load action's isFromCache flag.
        if(clean)
            getMvpView().showLoading(AppUtils.getStringRes(R.string.loading_tip));
        ApiServiceFactory.create(MainApi.class).getCardList(getMvpView().getRequestParams())
                .compose(RxTransformers.<CardListBean>ioMainTransformer())
                .subscribe(new CardListLoadAction(this,clean,showLoading),new CardListErrorAction(this));
    }

}
