package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TravelDetailBean;
import com.tortetec.youyoujourney.presenter.TravelDetailHolder;
import com.tortetec.youyoujourney.ui.base.ListDataView;

import java.util.List;

/**
 * Comment list view for one travel entry, whose list items are CmtlistEntity. addReply takes
 * ReplysEntity, a type nested inside CmtlistEntity. The view also receives the entry's detail,
 * author, like list and images. The position arguments name an item by index, and like state and
 * count always arrive together in one call.
 */
public interface TravelCommentView extends ListDataView<TravelCommentListBean.DatasEntity.CmtlistEntity>{
    /**
     * show comment count
     * @param count  comments count
     */
    void showCommentsCount(int count);

    /**
     * update comment view state
     * @param position  item  position
     * @param state  item  state
     */
    void updateCommentState(int position, int state);

    /**
     * update comment text
     * @param position  item position
     * @param text   text
     */
    void updateCommentText(int position, String text);

    /**
     * update item number like
     * @param position  item position
     * @param liked     is liked
     * @param likeNumber   like number
     */
    void updateLikeState(int position, boolean liked, int likeNumber);

    /**
     * add a comment reply
     * @param replysEntity   comment reply
     */
    void addReply(TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity replysEntity);

    /**
     * show  travel detail view
     * @param data    travel detail data
     */
    void showTravelDetail(TravelDetailBean data);

    /**
     * show user author view
     * @param userInfo    userinfo
     */
    void showAuthor(TravelDetailHolder userInfo);

    /**
     * show like list view
     * @param likes   list
     */
    void showLikeList(List<LikeListBean.DatasEntity.ZanlistEntity> likes);

    /**
     * show load more view and set view state
     * @param loading    more state
     */
    void setLoadingVisible(boolean loading);

    /**
     * show comments data
     * @param hasMore   has more data
     * @param comments    comment list
     */
    void showComments(boolean hasMore, List<TravelCommentListBean.DatasEntity.CmtlistEntity> comments);

    /**
     * show total count
     * @param totalCount   total count
     */
    void showTotalCount(int totalCount);

    /**
     * show images
     * @param images  images list
     */
    void showImages(List<String> images);
}
