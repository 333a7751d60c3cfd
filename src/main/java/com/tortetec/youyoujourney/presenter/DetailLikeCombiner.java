/*
 * Zip function that merges a travel detail and its like list into one TravelDetailHolder for the
 * presenter. The holder's comments field stays unset on this path.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelDetailBean;

import rx.functions.Func2;

/**
 * Argument order is detail first, likes second, so the sources must be zipped in that order.
 */
class DetailLikeCombiner implements Func2<TravelDetailBean, LikeListBean, TravelDetailHolder> {
  final TravelCommentPresenter presenter;

  DetailLikeCombiner(TravelCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public TravelDetailHolder call(TravelDetailBean travelDetailBean, LikeListBean zanlist) {

    TravelDetailHolder holder = new TravelDetailHolder(presenter);
    holder.likes = zanlist;
    holder.detail = travelDetailBean;
    return holder;
  }
}
