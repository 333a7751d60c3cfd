/*
 * Binds the views of a UserGetMoneyActivity to its fields by resource id, and clears those fields
 * again. For each view, bind looks it up in the source as a required view, casts it to the field's
 * declared type and assigns it. The description string names the field in the error ButterKnife
 * raises when the view is missing. unbind nulls the same five fields so the activity stops holding
 * its views.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class UserGetMoneyActivity$$ViewBinder<T extends UserGetMoneyActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.tv_can_get_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_can_get_money
                , "field 'tv_can_get_money'"), R.id.tv_can_get_money
                , "field 'tv_can_get_money'");
        target.pb_get_money = finder.castView((View) finder.findRequiredView(source, R.id.pb_get_money, "field 'pb_get_money'"), R.id.pb_get_money, "field 'pb_get_money'");
        target.mChooseCardType = finder.castView((View) finder.findRequiredView(source, R.id.publish_choose_card_type, "field 'mChooseCardType'"), R.id.publish_choose_card_type, "field 'mChooseCardType'");
        // btn_commit is looked up through the local view variable, but no listener is attached
        // here; the activity registers its own click listener for it in initListeners.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
        target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the views themselves and any listeners set on
        // them are left as they are.
        target.title = null;
        target.tv_can_get_money = null;
        target.pb_get_money = null;
        target.mChooseCardType = null;
        target.btn_commit = null;
    }
}
