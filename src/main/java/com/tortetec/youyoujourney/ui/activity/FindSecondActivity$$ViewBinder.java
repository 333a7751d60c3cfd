/*
 * Binds the activity's fragment container by id, as a required view cast into flContainer.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class FindSecondActivity$$ViewBinder<T extends FindSecondActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624217, "field 'flContainer'");
        target.flContainer = finder.castView(view, 2131624217, "field 'flContainer'");
    }

    /**
     * Drops the container reference on unbind.
     */
    @Override public void unbind(T target) {
        target.flContainer = null;
    }
}
