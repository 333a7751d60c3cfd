/*
 * Pairs one like-list reply with one comment-list reply for Observable.zip in
 * TravelDetailPresenter.loadDetail. Each bean is wrapped in its own single-element list. The two
 * lists are returned in a fixed order, likes first, so that LikeCommentSubscriber can unpack them
 * by index.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class LikeCommentZipFunc implements Func2<LikeListBean,TravelCommentListBean,List<List>>{
    final TravelDetailPresenter presenter;

    LikeCommentZipFunc(TravelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public List<List> combine(LikeListBean likeBean, TravelCommentListBean commentBean) {
        // The raw List types drop the bean types, so readers must cast. The result always has the
        // shape [[likeBean], [commentBean]].
        List<List> lists = new ArrayList<>();

        List<LikeListBean> likesList = new ArrayList<>();
        likesList.add(likeBean);

        List<TravelCommentListBean> commentsList = new ArrayList<>();
        commentsList.add(commentBean);

        lists.add(likesList);
        lists.add(commentsList);

        return lists;
    }
    @Override
    public List<List> call(LikeListBean likeBean, TravelCommentListBean commentBean) {
        return combine(likeBean, commentBean);
    }
}
