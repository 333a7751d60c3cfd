/*
 * Binds the activity's head layout and list views by resource id when it is created. Each view is
 * looked up as required and cast into its field.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class EditUserInfoActivity$$ViewBinder<T extends EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624072, "field 'headLayout'");
        target.headLayout = finder.castView(view, 2131624072, "field 'headLayout'");
        view = finder.findRequiredView(source, 2131624196, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, 2131624196, "field 'recyclerView'");
    }

    /**
     * Clears both view fields so the activity keeps no reference to the unbound views.
     */
    @Override public void unbind(T target) {
        target.headLayout = null;
        target.recyclerView = null;
    }
}
