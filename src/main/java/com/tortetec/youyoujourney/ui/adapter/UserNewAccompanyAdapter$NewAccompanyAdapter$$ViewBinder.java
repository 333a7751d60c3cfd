/*
 * Implements ButterKnife.ViewBinder for the accompany row holder. bind looks up each of the nine
 * views by its integer id through the Finder and casts it to the field's type, and unbind sets
 * every field back to null. ButterKnife.bind on the holder finds this binder by the target's class
 * name plus the $$ViewBinder suffix.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserNewAccompanyAdapter$NewAccompanyAdapter$$ViewBinder<T extends UserNewAccompanyAdapter$NewAccompanyAdapter> implements ButterKnife.ViewBinder<T> {
    public UserNewAccompanyAdapter$NewAccompanyAdapter$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given description if the view is absent, and castView
        // names the field if the type is wrong, so a layout mismatch surfaces when the row is
        // bound.
        target.iv_product_icon = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131625155, "field \'iv_product_icon\'"), 2131625155, "field \'iv_product_icon\'");
        target.tv_product_name = (TextView)finder.castView((View)finder.findRequiredView(source, 2131625048, "field \'tv_product_name\'"), 2131625048, "field \'tv_product_name\'");
        target.tv_statue = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624601, "field \'tv_statue\'"), 2131624601, "field \'tv_statue\'");
        target.tv_one = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624777, "field \'tv_one\'"), 2131624777, "field \'tv_one\'");
        target.tv_two = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624779, "field \'tv_two\'"), 2131624779, "field \'tv_two\'");
        target.tv_three = (TextView)finder.castView((View)finder.findRequiredView(source, 2131625333, "field \'tv_three\'"), 2131625333, "field \'tv_three\'");
        target.tv_four = (TextView)finder.castView((View)finder.findRequiredView(source, 2131625334, "field \'tv_four\'"), 2131625334, "field \'tv_four\'");
        target.tv_journey_type = (TextView)finder.castView((View)finder.findRequiredView(source, 2131625332, "field \'tv_journey_type\'"), 2131625332, "field \'tv_journey_type\'");
        // Because parent_layout is cast to RelativeLayout, the row layout must declare that view
        // as one.
        target.parent_layout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131624087, "field \'parent_layout\'"), 2131624087, "field \'parent_layout\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views, so any read after
        // unbind gives null.
        target.iv_product_icon = null;
        target.tv_product_name = null;
        target.tv_statue = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tv_three = null;
        target.tv_four = null;
        target.tv_journey_type = null;
        target.parent_layout = null;
    }
}
