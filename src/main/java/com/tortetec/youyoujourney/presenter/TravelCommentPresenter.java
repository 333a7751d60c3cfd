/*
 * Drives the travel detail and comment screen. It fetches the travel, its comments and its like
 * list, and sends comment, reply, delete, like, unlike, report and travel-delete requests. Each
 * request builds the common parameters plus an action name, runs on the io scheduler, returns on
 * the main thread and hands its result to a dedicated subscriber that updates the
 * TravelCommentView. The first screen load zips the detail, the first comment page and the likes
 * into one result. travelId is kept from the last loadData call for deleteTravel.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.net.travel.LikeApi;
import com.tortetec.youyoujourney.net.travel.TravelApi;
import com.tortetec.youyoujourney.net.travel.TravelStateApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.TravelCommentView;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ApiFactory2;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;
import com.tortetec.youyoujourney.widget.SharePopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TravelCommentPresenter extends BasePresenter<TravelCommentView> {
    /**
     * Package-visible so subscribers such as ReportSubscriber2 can read string resources through
     * it.
     */
    Context context;
    /**
     * Set by loadData and read by deleteTravel, so loadData must run first or the id sent is null.
     */
    String travelId;

    public TravelCommentPresenter(Context context) {
        this.context = context;
    }

    /**
     * Builds the labels ee_1 to ee_count. For count 3 that gives ee_1, ee_2 and ee_3; a count of 0
     * or less gives an empty list.
     */
    List<String> buildEeList(int count) {
        List<String> eeList = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            eeList.add("ee_" + i);
        }
        return eeList;
    }

    /**
     * Reloads the detail and the like list together. DetailLikeCombiner merges the pair and
     * DetailSubscriber receives it, so neither reaches the view unless both requests succeed.
     */
    private void loadTravelDetail(String travelId) {
        addSubscription(Observable.zip(ApiServiceFactory.create(TravelApi.class)
                .getTravelDetail(CommonParams.buildCommonParams(), "user_travel_view", travelId, getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()), ApiServiceFactory.create(LikeApi.class)
                .getLikeList(CommonParams.buildCommonParams(), "user_travel_zanlist", travelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()), new DetailLikeCombiner(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DetailSubscriber(this)));
    }

    /**
     * The tag list comes from a custom Observable built on TagListOnSubscribe. No schedulers are
     * applied, so it runs on the subscribing thread.
     */
    public void loadTags() {
        addSubscription(Observable.create(new TagListOnSubscribe(this))
                .subscribe(new TagListSubscriber(this)));
    }

    /**
     * Deletes either a reply or a top-level comment. isReply picks which entity supplies travelid
     * and uid, and that entity must not be null.
     */
    public void deleteComment(int position, boolean isReply, TravelCommentListBean.DatasEntity.CmtlistEntity cmtlistEntity, int likeStateInProduct, SharePopupWindow shareInCommentDetail, TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity replysEntity) {
        Map<String, String> params = CommonParams.buildCommonParams();
        params.put("action", isReply ? "user_travel_delreply" : "user_travel_delcmt");
        params.put("travelid", isReply ? replysEntity.travelid : cmtlistEntity.travelid);
        params.put("uid", isReply ? replysEntity.uid : cmtlistEntity.uid);
        // Example: deleting a reply sends an empty cmtid and the reply's rpid; deleting a comment
        // sends the comment's id as cmtid and an empty rpid.
        params.put("cmtid", isReply ? "" : cmtlistEntity.id);
        params.put("rpid", isReply ? replysEntity.rpid : "");

        // Goes through ApiFactory2's raw endpoint. The result goes to ActionResultSubscriber along
        // with the row position and the like state passed in.
        ApiFactory2.create(MainApi.class).getRawMeta(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ActionResultSubscriber(this, isReply, position, likeStateInProduct));
    }

    /**
     * Posts a reply to a comment. relateid is the comment's id and replyuid is its author, while
     * uid is the current user.
     */
    public void replyComment(TravelCommentListBean.DatasEntity.CmtlistEntity cmtlistEntity, String content) {
        Map<String, String> params = CommonParams.buildCommonParams();
        params.put("action", "user_travel_reply");
        params.put("travelid", cmtlistEntity.travelid);
        params.put("content", content);
        params.put("uid", getUserId());
        params.put("relateid", cmtlistEntity.id);
        params.put("replyuid", cmtlistEntity.uid);
        addSubscription(ApiFactory2.create(MainApi.class).getRawMeta(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new ReplySubscriber(this, content, cmtlistEntity))
        );
    }

    public void loadLikeList(String travelid) {
        addSubscription(ApiServiceFactory.create(LikeApi.class).getLikeList(CommonParams.buildCommonParams(), "user_travel_zanlist", travelid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new LikeListSubscriber2(this)));
    }

    /**
     * itemTag is shifted up by one before sending, so tag 0 is sent as 1 and tag 2 as 3.
     */
    public void reportComment(String itemId, int itemTag) {
        addSubscription(ApiServiceFactory.create(TravelStateApi.class).updateTravelStateType(CommonParams.buildCommonParams(), "user_travel_jubao"
                , itemId, getUserId(), String.valueOf(itemTag + 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ReportSubscriber2(this)));
    }

    /**
     * unlike and like both use setLikeState; they differ only in the action name and the result
     * subscriber.
     */
    public void unlike(String loglabel, String travelid) {
        addSubscription(ApiServiceFactory.create(LikeApi.class).setLikeState(CommonParams.buildCommonParams(), "user_travel_unzan", travelid, loglabel, getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new StateType2Subscriber(this)));
    }

    public void submitComment(String content, String replyUid, String travelId) {
        addSubscription(ApiServiceFactory.create(TravelApi.class).postTravelComment(CommonParams.buildCommonParams(), "user_travel_comment", travelId, replyUid, getUserId(), content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new OperationStateSubscriber(this)));
    }

    /**
     * Chooses one of three loads. needRedirect loads the detail, the first comment page and the
     * likes together; isLoadComment reloads only the detail and the likes; otherwise the requested
     * comment page is loaded. page defaults to 1 when the bundle lacks it.
     */
    public void loadData(boolean needRedirect, Bundle bundle, boolean isLoadComment) {
        travelId = bundle.getString("travelId");
        int page = bundle.getInt("page", 1);
        if (needRedirect) {
            // The combined load always asks for comment page 1, whatever page the bundle holds.
            addSubscription(Observable.zip(ApiServiceFactory.create(TravelApi.class)
                    .getTravelDetail(CommonParams.buildCommonParams(), "user_travel_view", travelId, getUserId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()), ApiServiceFactory.create(TravelApi.class)
                    .getTravelComments(CommonParams.buildCommonParams(), "user_travel_cmtlist", travelId, "1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()), ApiServiceFactory.create(LikeApi.class).getLikeList(CommonParams.buildCommonParams(), "user_travel_zanlist", travelId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()), new DetailLikeCommentCombiner(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new TravelDetailSubscriber(this)));
        } else if (isLoadComment) {
            loadTravelDetail(travelId);
        } else {
            // Passes true for both needRedirect and inUpdate.
            loadComments(true, true, travelId, page);
        }
    }

    /**
     * Loads one page of comments, sending the page number as text. The subscriber takes inUpdate
     * before needRedirect.
     */
    public void loadComments(boolean needRedirect, boolean inUpdate, String travelId, int page) {
        addSubscription(ApiServiceFactory.create(TravelApi.class)
                .getTravelComments(CommonParams.buildCommonParams(), "user_travel_cmtlist", travelId, String.valueOf(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommentPageSubscriber(this, inUpdate, needRedirect)));
    }

    /**
     * Deletes the travel whose id was stored by the last loadData.
     */
    public void deleteTravel() {
        addSubscription(ApiServiceFactory.create(TravelStateApi.class).updateTravelState(CommonParams.buildCommonParams(), "user_travel_del", travelId, getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PublishTodayStateSubscriber(this)));
    }

    public void like(String loglabel, String travelid) {
        addSubscription(ApiServiceFactory.create(LikeApi.class).setLikeState(CommonParams.buildCommonParams(), "user_travel_zan", travelid, loglabel, getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new StateType3Subscriber(this)));
    }

    /**
     * Returns an empty string when no user is stored, and that empty string is then sent as the
     * user id.
     */
    public String getUserId() {
        return SharedPrefs.getStringPref("userid", "");
    }

    public String getUsername() {
        return SharedPrefs.getStringPref("user_username", "");
    }

    public void showLoadError() {
        // The error state offers a retry through RetryCommentClickListener.
        getMvpView().showError(context.getString(R.string.loading_failed), new RetryCommentClickListener(this));
    }
}
