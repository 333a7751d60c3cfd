/*
 * ButterKnife binder for HomeFragment. bind finds five required views by id and assigns them to
 * the fragment's matching fields, failing on the first one the layout lacks. The search view also
 * gets a click listener that forwards to onCall, which is how that method is reached. unbind nulls
 * the five fields but leaves that listener on the view.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetec.youyoujourney.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_destination, "field 'tvDestination'");
        target.tvDestination = finder.castView(view, R.id.tv_destination, "field 'tvDestination'");
        view = finder.findRequiredView(source, R.id.cv_search, "field 'cvSearch' and method 'onCall'");
        target.cvSearch = finder.castView(view, R.id.cv_search, "field 'cvSearch'");
        // Repeated quick clicks are filtered by ButterKnife's debouncing listener before doClick
        // hands the view to onCall.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onCall(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
        target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.recyclerView_home, "field 'recyclerViewHome'");
        target.recyclerViewHome = finder.castView(view, R.id.recyclerView_home, "field 'recyclerViewHome'");
    }

    /**
     * Only the field references are cleared here; the views themselves are not touched.
     */
    @Override public void unbind(T target) {
        target.tvDestination = null;
        target.cvSearch = null;
        target.flContainer = null;
        target.swipeRefresh = null;
        target.recyclerViewHome = null;
    }
}
