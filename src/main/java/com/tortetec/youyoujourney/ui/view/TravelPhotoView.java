package com.tortetec.youyoujourney.ui.view;

import android.content.Intent;

import com.tortetec.youyoujourney.domain.JourneyPhotoBean;
import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TraverListInfoBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.List;

import rx.Subscription;

/**
 * Extends BaseView, not ListDataView. Likes and comments can arrive separately through showLikes and
 * showComments, or together through showLikesAndComments. Counts and images have their own calls.
 * addSubscription passes RxJava Subscriptions to the view.
 */
public interface TravelPhotoView<T, H> extends BaseView{
    /**
     * show travel photo data
     * @param photoResult travel photo
     */
    void showTravelPhoto(JourneyPhotoBean.DatasEntity.TravellistEntity photoResult);

    /**
     * The numeric code and its message are delivered together in one call.
     */
    void showTip(int code, String msg);

    /**
     * close load progress
     */
    void hideProgress();

    /**
     * show comment data
     * @param data   comments result
     * @param hasMore has more
     */
    void showComments(TravelCommentListBean data, boolean hasMore);

    /**
     * show like user
     * @param data   like data
     */
    void showLikes(LikeListBean data);

    /**
     * show like and comment data
     * @param likes   like list
     * @param cList    comment list
     */
    void showLikesAndComments(LikeListBean likes, TravelCommentListBean cList);

    /**
     * show like
     * @param totalNumber   like number
     */
    void showLikeCount(int totalNumber);

    /**
     * show images list
     * @param images images list
     */
    void showImages(List<String> images);

    /**
     * show counts data
     * @param totlaCount   total count
     * @param likeNumber   like number
     */
    void showCounts(int totlaCount, int likeNumber);

    /**
     * 添加订阅
     *
     * @param subscription subscription
     */
    void addSubscription(Subscription subscription);
    /**
     * show page data
     * @param RETHTtp    page number
     */
    void showPage(int RETHTtp);

    /**
     * show user travel
     */
    void showUserTravel(UserInfoDetatilBean.DatasEntity.UserinfoEntity result, TraverListInfoBean.DatasEntity.TravlelistEntity userinfoEntity);
    /**
     * get StartIntent
     * @return start intent
     */
    Intent getShareIntent();

    //request net data
    void reload();
}
