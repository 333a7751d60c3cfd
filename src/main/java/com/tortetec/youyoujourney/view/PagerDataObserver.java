/*
 * Forwards an adapter's change and invalidation events to the LazyViewPager.
 */
package com.tortetec.youyoujourney.view;

import android.database.DataSetObserver;

class PagerDataObserver extends DataSetObserver {

  final LazyViewPager pager;

  PagerDataObserver(LazyViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void onChanged() {
    pager.dataSetChanged();
  }

  @Override
  public void onInvalidated() {
    // Invalidation gets the same handling as a change: the pager refreshes its pages.
    pager.dataSetChanged();
  }

}
