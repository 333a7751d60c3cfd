/*
 * Three-way zip function that packs a travel detail, its comment list and its like list into one
 * TravelDetailHolder owned by the presenter.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TravelDetailBean;

import rx.functions.Func3;

/**
 * The sources must be zipped as detail, comments, likes to match call's parameter order; the likes
 * come last here, unlike in DetailLikeCombiner.
 */
class DetailLikeCommentCombiner
    implements Func3<TravelDetailBean, TravelCommentListBean, LikeListBean, TravelDetailHolder> {

  final TravelCommentPresenter presenter;

  DetailLikeCommentCombiner(TravelCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public TravelDetailHolder call(TravelDetailBean travelDetailBean,
      TravelCommentListBean travelCommentListBean, LikeListBean zanlist) {
    TravelDetailHolder holder = new TravelDetailHolder(presenter);
    holder.comments = travelCommentListBean;
    holder.detail = travelDetailBean;
    holder.likes = zanlist;
    return holder;
  }
}
