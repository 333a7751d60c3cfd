/*
 * Drives the travel photo detail screen. It reads the shown travel from the view's intent, loads
 * likes and comments, and sends like, unlike, comment, delete and report requests, each answered
 * by its own subscriber class in this package. The view must be bound first, and loadDetail must
 * run before the other requests, because only its parseIntent call sets travelId. Network calls
 * run on Schedulers.io and deliver on the Android main thread. The subscribers call back into
 * getMvpView, showLoadError and context, and unBindView cancels the two stored subscriptions.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity;
import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TraverListInfoBean.DatasEntity.TravlelistEntity;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean.DatasEntity.UserinfoEntity;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.travel.LikeApi;
import com.tortetec.youyoujourney.net.travel.TravelApi;
import com.tortetec.youyoujourney.net.travel.TravelStateApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.TravelPhotoView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TravelDetailPresenter extends BasePresenter {
    /**
     * The state subscribers read this to fetch the localized success strings they compare replies
     * against.
     */
    final Context context;
    /**
     * Only the latest loadZanList and loadComments subscriptions are kept. Starting another one
     * replaces the handle without cancelling the earlier request.
     */
    private Subscription zanSubscription;
    private Subscription commentSubscription;
    /**
     * Package-visible so that DeleteSubscriber can pass it to showTip. It is null until
     * parseIntent finds a travel entity, and it keeps its earlier value if a later intent has
     * none.
     */
    String travelId;

    public TravelDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * Indices run from 1 to emojiCount inclusive. For example, 3 gives "ee_1", "ee_2", "ee_3", and
     * 0 or less gives an empty list.
     */
    List<String> buildEmojiList(int emojiCount) {
        List<String> emojiList = new ArrayList<>();
        for (int index = 1; index <= emojiCount; index++) {
            emojiList.add("ee_" + index);
        }
        return emojiList;
    }

    private void parseIntent(Intent intent) {
        Bundle args;
        // isFromTravel chooses which extras are read. Both paths read the entity under
        // "travellistEntity", but cast it to different types.
        boolean isFromTravel = intent.getBooleanExtra("isFromTravel", false);
        boolean isZan = intent.getBooleanExtra("isZan", false);
        args = intent.getExtras();
        if(!isFromTravel){
            // The entity is shown before the null check, so the view receives null when the extra
            // is missing.
            TravellistEntity travelList = (TravellistEntity) args.getSerializable("travellistEntity");
            ((TravelPhotoView) getMvpView()).showTravelPhoto(travelList);
            boolean isFollow = args.getBoolean("isFollow");
            if (null != travelList) {
                travelId = travelList.travelid;
            }
        }else{
            UserinfoEntity userinfoEntity = (UserinfoEntity) args.getSerializable("userinfo");
            TravlelistEntity aTraveList = (TravlelistEntity) args.getSerializable("travellistEntity");
            ((TravelPhotoView) getMvpView()).showUserTravel(userinfoEntity,aTraveList);
            if (null != aTraveList) {
                travelId = aTraveList.travelid;
            }
        }
    }

    final void showLoadError() {
        // Does nothing when no view is bound, so subscribers can call it late without checking for
        // a view themselves.
        if (getMvpView() != null) {
            ((TravelPhotoView) getMvpView()).showError(AppUtils.getStringRes(R.string.network_error), new RetryClickListener(this));
        }
    }

    public String getUserId() {
        return SharedPrefs.getStringPref("userid", "");
    }

    /**
     * hideLoading runs before the request is sent. The page number is sent as a string, and
     * isRefresh is passed on to CommentListSubscriber.
     */
    public void loadComments(int page, final boolean isRefresh) {
        ((TravelPhotoView) getMvpView()).hideLoading();
        commentSubscription = ServiceFactory.create(TravelApi.class)
                .getTravelComments(CommonParams.buildCommonParams(),
                "user_travel_cmtlist", travelId, String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentListSubscriber(this,isRefresh));
    }

    /**
     * Both bind paths go through this method. bindView below first casts any BaseView to
     * TravelPhotoView, so binding any other view type throws ClassCastException.
     */
    public void bindTravelPhotoView(TravelPhotoView<TravelCommentListBean.DatasEntity, LikeListBean.DatasEntity> ivDeatil) {
        super.bindView(ivDeatil);
    }

    /**
     * In RxJava, subscribeOn applies to the source wherever it appears in the chain. Despite the
     * order here, the request still runs on io and the reply arrives on the main thread. The
     * subscription is not stored, so unBindView does not cancel it.
     */
    public void deleteTravel(String action) {
        ServiceFactory.create(TravelStateApi.class)
                .updateTravelState(CommonParams.buildCommonParams(), "user_travel_del", travelId, action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DeleteSubscriber(this));
    }

    public void reportTravel(String action, int index) {
        ServiceFactory.create(TravelStateApi.class)
                .updateTravelStateType(CommonParams.buildCommonParams(), "user_travel_jubao", travelId, action, String.valueOf(index + 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ReportSubscriber(this));
    }

    /**
     * Sends the unlike with the action user_travel_unzan; the reply goes to UnzanSubscriber.
     */
    public void unzanTravel(String action, String userId) {
        ServiceFactory.create(LikeApi.class)
                .setLikeState(CommonParams.buildCommonParams(), "user_travel_unzan", travelId, action, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new UnzanSubscriber(this));
    }

    /**
     * The content is sent as given. CommentSubscriber judges success only by the reply message.
     */
    public void commentTravel(String action, String userId, String content) {
        ServiceFactory.create(TravelApi.class)
                .postTravelComment(CommonParams.buildCommonParams()
                ,"user_travel_comment", travelId, userId, content, action)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CommentSubscriber(this));
    }

    public void loadDetail() {
        checkIsBind();
        ((TravelPhotoView) getMvpView()).showLoading(AppUtils.getStringRes(R.string.travel_detail_loading));
        Intent intent = ((TravelPhotoView) getMvpView()).getShareIntent();
        // parseIntent has to run before the two observables are built, because both read travelId.
        parseIntent(intent);

        // These raw Observable types mean zip relies on LikeCommentZipFunc's parameter types
        // matching what the APIs emit.
        Observable likeObservable = ServiceFactory.create(LikeApi.class)
                .getLikeList(CommonParams.buildCommonParams(),
                "user_travel_zanlist", travelId);
        Observable commObservable = ServiceFactory.create(TravelApi.class)
                .getTravelComments(CommonParams.buildCommonParams(),
                "user_travel_cmtlist", travelId, "1");
        // zip waits for one reply from each request before calling LikeCommentZipFunc. If either
        // request fails, LikeCommentSubscriber.onError shows the retry error. Comments are always
        // fetched as page "1" here.
        Subscription subscription = Observable.zip(likeObservable, commObservable, new LikeCommentZipFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LikeCommentSubscriber(this));
        ((TravelPhotoView) getMvpView()).addSubscription(subscription);
    }


    /**
     * Same shape as unzanTravel, but with the action user_travel_zan and ZanSubscriber handling
     * the reply.
     */
    public void zanTravel(String action, String userId) {
        ServiceFactory.create(LikeApi.class)
                .setLikeState(CommonParams.buildCommonParams(), "user_travel_zan", travelId, action, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZanSubscriber(this));
    }

    @Override
    public void bindView(BaseView detailView) {
        bindTravelPhotoView((TravelPhotoView) detailView);
    }

    /**
     * Hides the loading view, then fetches the like list on its own for LikeListSubscriber to
     * show.
     */
    public void loadZanList() {
        ((TravelPhotoView) getMvpView()).hideLoading();
        zanSubscription = ServiceFactory.create(LikeApi.class)
                .getLikeList(CommonParams.buildCommonParams(),
                "user_travel_zanlist", travelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LikeListSubscriber(this));
    }

    /**
     * No schedulers are set, so the list is built and showImages runs on the calling thread before
     * this method returns.
     */
    public void loadEmojis() {
        Observable.create(new PhotoListOnSubscribe(this))
                .subscribe(new PhotoListSubscriber(this));
    }

    @Override
    public void unBindView() {
        // The base unbind runs first, then the two stored requests are cancelled. Requests started
        // by loadDetail and the action methods are not tracked here.
        super.unBindView();
        if (zanSubscription != null) {
            zanSubscription.unsubscribe();
        }
        if (commentSubscription != null) {
            commentSubscription.unsubscribe();
        }
    }

}
