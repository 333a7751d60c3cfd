/*
 * Binds the views of a UserInputPasswordToEnterActivity2 to five fields and attaches click
 * listeners to the commit button and the toolbar back button. The description strings name onCall
 * as the handler method for both clicks. unbind nulls the five fields again.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class UserInputPasswordToEnterActivity2$$ViewBinder<T extends UserInputPasswordToEnterActivity2> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.parent_layout = finder.castView((View) finder.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'"), R.id.parent_layout, "field 'parent_layout'");
        target.pb_input_password = finder.castView((View) finder.findRequiredView(source, R.id.pb_input_password, "field 'pb_input_password'"), R.id.pb_input_password, "field 'pb_input_password'");

        // The commit view is held in a local variable so that the same instance is cast into the
        // field and also receives the InputPasswordCommitClickListener.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onCall'");
        target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
        // Both listeners are built from this binder and the target. The back button gets a
        // listener only and is not stored in any field.
        view.setOnClickListener(new InputPasswordCommitClickListener(this, target));
        target.tv_introduce = finder.castView((View) finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'"), R.id.tv_introduce, "field 'tv_introduce'");
        ((View) finder.findRequiredView(source, R.id.button_toolbar_back, "method 'onCall'")).setOnClickListener(new InputPasswordBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; the listeners set on the commit and back views are
        // not removed here.
        target.title = null;
        target.parent_layout = null;
        target.pb_input_password = null;
        target.btn_commit = null;
        target.tv_introduce = null;
    }
}
