/*
 * Copies the views of an inflated UserBindingAlipayActivity layout into the activity's five
 * package-visible fields, then clears them again. bind looks up each id in source through Finder
 * and casts the view to the field's declared type. unbind sets the same fields back to null, so
 * the activity must not use them after unbind.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class UserBindingAlipayActivity$$ViewBinder<T extends UserBindingAlipayActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, so an id renamed in the XML breaks binding here rather than later.
        target.parent_layout = finder.castView((View) finder.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'"), R.id.parent_layout, "field 'parent_layout'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.account_aplipay_name = finder.castView((View) finder.findRequiredView(source, R.id.account_aplipay_name, "field 'account_aplipay_name'"), R.id.account_aplipay_name, "field 'account_aplipay_name'");
        target.account_alipay_id = finder.castView((View) finder.findRequiredView(source, R.id.account_alipay_id, "field 'account_alipay_id'"), R.id.account_alipay_id, "field 'account_alipay_id'");
        target.btn_commit = finder.castView((View) finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'"), R.id.btn_commit, "field 'btn_commit'");
    }

    @Override
    public void unbind(T target) {
        target.parent_layout = null;
        target.title = null;
        target.account_aplipay_name = null;
        target.account_alipay_id = null;
        target.btn_commit = null;
    }
}
