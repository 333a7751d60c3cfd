/*
 * Loads a product's detail and its day prices together and shows both in a JourneyDetailView.
 * loadData reads the launching intent and fires the two requests in parallel. JourneyZipFunc joins
 * the two results into one list, and JourneyDetailSubscriber then calls back into showDetail,
 * showOrder or showLoadError. A failed load offers a retry that runs loadData again, and
 * unBindView cancels the last request.
 */
package com.tortetec.youyoujourney.presenter.product;

import android.content.Context;
import android.content.Intent;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.api.detail.JourneyDetailService;
import com.tortetec.youyoujourney.api.detail.OrderService;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.JourneyDetailView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JourneyDetailPresenter extends BasePresenter {
    private Context context;
    private List<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> evalList;
    private boolean isFrom;
    private boolean isPreview;
    private JourneyDetailBean.DatasEntity.ProdinfoEntity.LocalppEntity localPp;
    private JourneyDetailBean.DatasEntity journeyDetail;
    private OrderBean.DatasEntity orderData;
    private JourneyDetailBean.DatasEntity.ProdinfoEntity prodInfo;
    private String productId;
    private Subscription subscription;
    private String userId;

    public JourneyDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * Runs on every loadData call, so a retry picks up a changed login or intent. The preview
     * fields are filled only when journey_preview is true, and then both the journeyDetail and
     * journey_orderbean extras must be present, since they are dereferenced directly.
     */
    private void readIntent(Intent intent) {
        userId = SharedPrefs.getStringPref("userid", "");
        productId = intent.getStringExtra("pid");
        isFrom = intent.getBooleanExtra("isFrom", false);
        isPreview = intent.getBooleanExtra("journey_preview", false);
        if (isPreview) {
            journeyDetail = (JourneyDetailBean.DatasEntity)
                    intent.getSerializableExtra("journeyDetail");
            evalList = journeyDetail.prodinfo.evallist;
            prodInfo = journeyDetail.prodinfo;
            localPp = journeyDetail.prodinfo.localpp;
            orderData = ((OrderBean)
                    intent.getSerializableExtra("journey_orderbean")).datas;
        }
    }

    /**
     * Called from JourneyDetailSubscriber; like showOrder, it assumes a view is bound.
     */
    void showDetail(JourneyDetailBean journeyDetail) {
        ((JourneyDetailView) getMvpView()).showJourneyDetail(journeyDetail);
    }

    void showOrder(OrderBean orderBean) {
        ((JourneyDetailView) getMvpView()).showOrder(orderBean);
    }

    /**
     * The retry listener reruns the whole load, both requests, not only the one that failed.
     */
    final void showLoadError() {
        ((JourneyDetailView) getMvpView()).showError(AppUtils.getStringRes(R.string.msg_network_error),
                new RetryClickListener(this));
    }

    public void loadData() {
        checkIsBind();
        ((JourneyDetailView) getMvpView()).showLoading(getString(R.string.msg_loading));
        // The intent is read after the loading view appears and before the requests are built,
        // because productId and userId come from it.
        readIntent(((JourneyDetailView) getMvpView()).getDetailIntent());
        // zip emits only once both requests have produced a value, and if either fails the
        // subscriber's onError fires once. The subscription is kept so unBindView can cancel it.
        subscription = Observable.zip(ApiServiceFactory
                        .create(JourneyDetailService.class).fetchJourneyDetail(
                        CommonParams.buildCommonParams(), "user_product_view", productId, userId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                ApiServiceFactory.create(OrderService.class)
                        .fetchOrder(CommonParams.buildCommonParams(),
                                "user_product_proddayprice", productId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()), new JourneyZipFunc(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new JourneyDetailSubscriber(this));
    }

    public void attachView(JourneyDetailView journeyDetailView) {
        super.bindView(journeyDetailView);
    }

    @Override
    public void bindView(BaseView view) {
        attachView((JourneyDetailView) view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        // Null until loadData has run once.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
