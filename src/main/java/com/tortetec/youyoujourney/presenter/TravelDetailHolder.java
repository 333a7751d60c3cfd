/*
 * Mutable container filled by DetailLikeCombiner or DetailLikeCommentCombiner and handed to the
 * view through DetailSubscriber. comments stays null when only detail and likes are combined.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TravelDetailBean;

public class TravelDetailHolder {

 public TravelDetailBean detail;
 public LikeListBean likes;
 public TravelCommentListBean comments;
  final TravelCommentPresenter presenter;

  public TravelDetailHolder(TravelCommentPresenter presenter) {
    this.presenter = presenter;
  }
}
