/*
 * ButterKnife binder for UserAccountActivity. bind finds four required views, casts them and
 * stores them in the target's fields, then fetches four more required views and gives each its own
 * click listener built from this binder and the target. unbind nulls only the four fields and
 * leaves the click listeners on their views.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.NumberAnimTextView;

public class UserAccountActivity$$ViewBinder<T extends UserAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the source, and castView throws when
        // the view is not of the field's type. The quoted description names the field in those
        // errors.
        target.tv_current_money = (NumberAnimTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_money, "field 'tv_current_money'"), R.id.tv_current_money, "field 'tv_current_money'");
        target.tv_balance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'"), R.id.tv_balance, "field 'tv_balance'");
        target.tv_total_income = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_income, "field 'tv_total_income'"), R.id.tv_total_income, "field 'tv_total_income'");
        target.parent_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'"), R.id.parent_layout, "field 'parent_layout'");
        // The description names onClick as the bound method; this one local is reused for all four
        // views.
        View view = (View) finder.findRequiredView(source, R.id.tv_withdraw_cash, "method 'onClick'");
        view.setOnClickListener(new WithdrawAccountClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_income_detail, "method 'onClick'");
        view.setOnClickListener(new IncomeDetailClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_get_money, "method 'onClick'");
        view.setOnClickListener(new GetMoneyClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view.setOnClickListener(new AccountBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tv_current_money = null;
        target.tv_balance = null;
        target.tv_total_income = null;
        target.parent_layout = null;
    }
}
