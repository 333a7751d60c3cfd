/*
 * ButterKnife binder for FindFragment: bind looks up the find_list view in the source and stores
 * it in mRecyclerView, failing if the layout lacks that id, and unbind clears the field again.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.find_list, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
