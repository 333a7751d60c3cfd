/*
 * Wires an account-row holder to its views through ButterKnife's Finder. bind runs with the row
 * view as source and fills the fields; unbind drops the references so the holder no longer points
 * at views.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the seven views of an account row. Any id missing from item_user_water_rv makes bind fail.
 */
public class UserAccountDetailFragmentAdapter$AccountEntryViewHolder$$ViewBinder<T extends UserAccountDetailFragmentAdapter$AccountEntryViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each findRequiredView must stay directly before
        // the castView that stores its result.
        View view;
        // The quoted field name is used only in the error that findRequiredView raises when the
        // view is absent.
        view = finder.findRequiredView(source, 2131624079, "field 'tv_month_time'");
        target.tv_month_time = finder.castView(view, 2131624079, "field 'tv_month_time'");
        view = finder.findRequiredView(source, 2131624081, "field 'tv_des'");
        target.tv_des = finder.castView(view, 2131624081, "field 'tv_des'");
        view = finder.findRequiredView(source, 2131624083, "field 'tv_dec_time'");
        target.tv_dec_time = finder.castView(view, 2131624083, "field 'tv_dec_time'");
        view = finder.findRequiredView(source, 2131624080, "field 'tv_about_money'");
        target.tv_about_money = finder.castView(view, 2131624080, "field 'tv_about_money'");
        view = finder.findRequiredView(source, 2131624084, "field 'tv_last_money'");
        target.tv_last_money = finder.castView(view, 2131624084, "field 'tv_last_money'");
        view = finder.findRequiredView(source, 2131624078, "field 'tv_space_item'");
        // tv_space_item is a plain View, so it is stored without a cast.
        target.tv_space_item = view;
        // Lookup order does not matter, because each pair touches only its own field and no lookup
        // depends on another.
        view = finder.findRequiredView(source, 2131624082, "field 'tv_desc2'");
        target.tv_desc2 = finder.castView(view, 2131624082, "field 'tv_desc2'");
    }

    /**
     * Nulls the same seven fields that bind set.
     */
    @Override
    public void unbind(T target) {
        target.tv_month_time = null;
        target.tv_des = null;
        target.tv_dec_time = null;
        target.tv_about_money = null;
        target.tv_last_money = null;
        target.tv_space_item = null;
        target.tv_desc2 = null;
    }
}
