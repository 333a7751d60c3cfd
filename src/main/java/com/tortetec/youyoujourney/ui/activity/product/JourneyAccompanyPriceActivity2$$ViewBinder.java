/*
 * Binds the accompany price screen's views by id. It fills the scroll view and layout fields, then
 * attaches a separate click listener, each holding this binder and the target, to the three views
 * listed for onCall. Every lookup uses findRequiredView, so a layout missing any of these ids
 * fails when bind runs.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class JourneyAccompanyPriceActivity2$$ViewBinder<T extends JourneyAccompanyPriceActivity2>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.parent_scrollview, "field 'parent_scrollview'");
        target.parent_scrollview = finder.castView(view, R.id.parent_scrollview, "field 'parent_scrollview'");
        view = (View) finder.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'");
        target.parent_layout = finder.castView(view, R.id.parent_layout, "field 'parent_layout'");
        view = (View) finder.findRequiredView(source, R.id.top_left_img, "method 'onCall'");
        view.setOnClickListener(new CallClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.price_title_add_view, "method 'onCall'");
        view.setOnClickListener(new AccompanyPriceCallListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.right_tv, "method 'onCall'");
        view.setOnClickListener(new AccompanyPriceCallClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the two view fields are reset; the click listeners stay attached to their views.
        target.parent_scrollview = null;
        target.parent_layout = null;
    }
}
