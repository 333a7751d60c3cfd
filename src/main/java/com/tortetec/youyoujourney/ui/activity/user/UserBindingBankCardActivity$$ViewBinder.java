/*
 * Copies the views of an inflated UserBindingBankCardActivity layout into the activity's six
 * public fields and clears them again. bind finds each id in source through Finder and casts it to
 * the field's type. unbind nulls the same six fields.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class UserBindingBankCardActivity$$ViewBinder<T extends UserBindingBankCardActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Each lookup is required: a missing id fails right away with the quoted field name, so
        // the layout must keep all six ids.
        target.parent_layout = finder.castView((View) finder.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'"), R.id.parent_layout, "field 'parent_layout'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.account_name = finder.castView((View) finder.findRequiredView(source, R.id.account_name, "field 'account_name'"), R.id.account_name, "field 'account_name'");
        target.account_id = finder.castView((View) finder.findRequiredView(source, R.id.account_id, "field 'account_id'"), R.id.account_id, "field 'account_id'");
        target.account_bank_name = finder.castView((View) finder.findRequiredView(source, R.id.account_bank_name, "field 'account_bank_name'"), R.id.account_bank_name, "field 'account_bank_name'");
        target.btn_commit = finder.castView((View) finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'"), R.id.btn_commit, "field 'btn_commit'");
    }

    @Override
    public void unbind(T target) {
        // After this, the watchers and updateCommitButton must not run, because the fields they
        // read are null.
        target.parent_layout = null;
        target.title = null;
        target.account_name = null;
        target.account_id = null;
        target.account_bank_name = null;
        target.btn_commit = null;
    }
}
