/*
 * Binds UserChooseAndDeleteActivity's views and click handlers with ButterKnife. Four fields are
 * looked up by id and cast to their field types. The back, right_text and delete views each get a
 * debounced listener that calls the activity's onCall.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class UserChooseAndDeleteActivity$$ViewBinder<T extends UserChooseAndDeleteActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the layout lacks the id, so
        // bind stops at the first missing view.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.layout_empty = view;
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
        target.layout_content = view;
        ((View) finder.findRequiredView(source, R.id.back, "method 'onCall'"))
                .setOnClickListener(new CloseClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.right_text, "method 'onCall'"))
                .setOnClickListener(new UploadClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.delete, "method 'onCall'"))
                .setOnClickListener(new DeleteClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are cleared; the click listeners stay set on their views.
        target.title = null;
        target.viewPager = null;
        target.layout_empty = null;
        target.layout_content = null;
    }
}
