/*
 * Binds and releases the single text view of the comment list's extra row. bind looks up the
 * required view in the row's layout and stores it in the holder's field, and unbind clears that
 * field again.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class ServiceCommentAdapter$NoneCommentViewHolder$$ViewBinder<T extends ServiceCommentAdapter$NoneCommentViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The field name is passed along so that a missing view is reported against
        // 'tvStateComment'.
        view = finder.findRequiredView(source, R.id.tvStateComment, "field 'tvStateComment'");
        target.tvStateComment = finder.castView(view, R.id.tvStateComment, "field 'tvStateComment'");
    }

    @Override
    public void unbind(T target) {
        target.tvStateComment = null;
    }
}
