/*
 * Binds six views of the destination screen: the header, the list, the sticky title, the letter
 * hint, the sidebar and the container. Each is looked up as a required view and cast into its
 * field, and unbind clears them all.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import com.tortetec.youyoujourney.R;

import butterknife.ButterKnife;

public class HomeDestinationActivity$$ViewBinder<T extends HomeDestinationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The description strings name the target field and appear in the error if a required view is
     * missing.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624072, "field 'mHeadLayout'");
        target.mHeadLayout = finder.castView(view, 2131624072, "field 'mHeadLayout'");
        view = finder.findRequiredView(source, 2131624196, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, 2131624196, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, 2131624238, "field 'mTvItemTitle'");
        target.mTvItemTitle = finder.castView(view, 2131624238, "field 'mTvItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_dialog, "field 'tvDialog'");
        target.tvDialog = finder.castView(view, R.id.tv_dialog, "field 'tvDialog'");
        view = finder.findRequiredView(source, 2131624195, "field 'mSideBar'");
        target.mSideBar = finder.castView(view, 2131624195, "field 'mSideBar'");
        view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    }

    /**
     * Fields are set to null in the same set that bind filled, so the activity releases each bound
     * view.
     */
    @Override public void unbind(T target) {
        target.mHeadLayout = null;
        target.mRecyclerView = null;
        target.mTvItemTitle = null;
        target.tvDialog = null;
        target.mSideBar = null;
        target.mContainer = null;
    }
}
