/*
 * Drives the product detail screen. loadJourney reads the page id and flags from the launching
 * Intent. It then either shows a preview object carried in that Intent or requests the detail from
 * the server, and JourneyDetailSubscriber delivers the reply. A failed load shows an error whose
 * retry listener replays loadJourney with the stored Intent. collectProduct and uncollectProduct
 * send collect and uncollect requests for the current user, and CollectSubscriber and
 * UncollectSubscriber handle the replies.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Intent;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.api.detail.JourneyDetailService;
import com.tortetec.youyoujourney.api.detail.StateService;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.domain.JourneyDetailBean.DatasEntity;
import com.tortetec.youyoujourney.domain.JourneyDetailBean.DatasEntity.ProdinfoEntity;
import com.tortetec.youyoujourney.domain.JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity;
import com.tortetec.youyoujourney.domain.JourneyDetailBean.DatasEntity.ProdinfoEntity.LocalppEntity;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.ProductDetailView;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 产品列表详情页的Presenter
 */
public class JourneyDetailPresenter extends BasePresenter<ProductDetailView> {
    private boolean isFrom;
    private String pageId;
    /**
     * True when the Intent marks a preview; it selects the branch of loadJourney that makes no
     * request and shows the four fields below.
     */
    private boolean isJourneyPreview;
    /**
     * Filled only by readIntent in preview mode; a later non-preview load does not clear them.
     */
    private DatasEntity journeyDetail;
    private List<EvallistEntity> evaluations;
    private ProdinfoEntity prodInfo;
    private LocalppEntity localPp;

    void showJourneyDetail(JourneyDetailBean journeyDetailBean) {
        getMvpView().showJourneyDetail(journeyDetailBean);
    }

    /**
     * Called from JourneyDetailSubscriber.onError. The listener keeps this presenter, so clicking
     * it reloads with the same stored Intent.
     */
    final void showLoadError() {
        getMvpView().showError(getString(R.string.network_error_click_reload), new RetryJourneyClickListener(this));
    }

    /**
     * Missing extras give null for pid and false for both flags, so a plain Intent leads to a
     * network load with a null page id.
     */
    private void readIntent(Intent aIntent) {
        pageId = aIntent.getStringExtra("pid");
        isFrom = aIntent.getBooleanExtra("isFrom",false);
        isJourneyPreview = aIntent.getBooleanExtra("journey_preview", false);

        if (isJourneyPreview) {
            /**先获得intent中获得的Serializable对象*/
            journeyDetail = (DatasEntity) aIntent.getSerializableExtra("journeyDetail");
            // A preview Intent must carry a non-null journeyDetail with a non-null prodinfo, or
            // these lines throw NullPointerException.
            evaluations = journeyDetail.prodinfo.evallist;
            prodInfo = journeyDetail.prodinfo;
            localPp = journeyDetail.prodinfo.localpp;
        }

    }

    /**
     * Returns an empty string when no user id is stored, and that value is sent as-is with each
     * request.
     */
    public String getUserId() {
        return SharedPrefs.getStringPref("userid","");
    }


    /**
     * Package-visible so RetryJourneyClickListener can replay the same load.
     */
    Intent intent;
    /**
     * The Intent is stored first so RetryJourneyClickListener can replay exactly this load.
     */
    public void loadJourney(Intent intent) {
        this.intent = intent;
        checkIsBind();
        getMvpView().showLoading(getString(R.string.operation_data_loading));
        readIntent(intent);
        if (isJourneyPreview) {
            // No request is made in preview mode, so the loading indicator shown above is hidden
            // here; in the network case JourneyDetailSubscriber hides it when the stream
            // completes.
            getMvpView().hideLoading();
            getMvpView().showProductDetail(journeyDetail, evaluations, prodInfo, localPp);
        }else{
            // Subscribes on a new thread, delivers on the main thread, and is kept with the
            // presenter's subscriptions through addSubscription.
            addSubscription(ApiServiceFactory.create(JourneyDetailService.class)
                    .fetchJourneyDetail(CommonParams.buildCommonParams(), "user_product_view", pageId, getUserId())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JourneyDetailSubscriber(this)));
        }
    }

    /**
     * Sends user_product_collect for the given product and the stored user id; CollectSubscriber
     * handles the reply on the main thread.
     */
    public void collectProduct(String productId) {
        checkIsBind();
        StateService service3 = ApiServiceFactory.create(StateService.class);
        service3.fetchState(CommonParams.buildCommonParams(), "user_product_collect" , productId, getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CollectSubscriber(this));
    }

    /**
     * Sends user_product_uncollect for the given product and the stored user id;
     * UncollectSubscriber handles the reply on the main thread.
     */
    public void uncollectProduct(String productId) {
        checkIsBind();
        StateService service = ApiServiceFactory.create(StateService.class);
        service.fetchState(CommonParams.buildCommonParams(), "user_product_uncollect" , productId, getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new UncollectSubscriber(this));

    }
}
