/*
 * ButterKnife view binder for ProductLayout. bind finds each annotated field's view in source by
 * id and casts it to the field's type; when a required view is missing, findRequiredView fails
 * with the quoted field description. unbind clears the same eight fields. ProductLayout triggers
 * this by calling ButterKnife.bind with its inflated root view.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

import butterknife.ButterKnife;
import com.tortetec.youyoujourney.R;

public class ProductLayout$$ViewBinder<T extends ProductLayout> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131625061, "field 'ivItemLcMidImg'");
        // If the found view is not of the field's type, castView reports it using the same
        // description.
        target.ivItemLcMidImg = finder.castView(view, 2131625061, "field 'ivItemLcMidImg'");
        view = finder.findRequiredView(source, R.id.journey_price, "field 'tvJourneyPrice'");
        target.tvJourneyPrice = finder.castView(view, R.id.journey_price, "field 'tvJourneyPrice'");
        view = finder.findRequiredView(source, 2131625067, "field 'journeyStateLl'");
        target.journeyStateLl = finder.castView(view, 2131625067, "field 'journeyStateLl'");
        view = finder.findRequiredView(source, 2131625063, "field 'journeyState'");
        target.journeyState = finder.castView(view, 2131625063, "field 'journeyState'");
        view = finder.findRequiredView(source, 2131625069, "field 'tv_start_tag'");
        target.tv_start_tag = finder.castView(view, 2131625069, "field 'tv_start_tag'");
        view = finder.findRequiredView(source, 2131625070, "field 'tvItemLcMidTitle'");
        target.tvItemLcMidTitle = finder.castView(view, 2131625070, "field 'tvItemLcMidTitle'");
        view = finder.findRequiredView(source, 2131625060, "field 'flItemLcMidImg'");
        target.flItemLcMidImg = finder.castView(view, 2131625060, "field 'flItemLcMidImg'");
        view = finder.findRequiredView(source, 2131625062, "field 'mLabelView'");
        target.mLabelView = finder.castView(view, 2131625062, "field 'mLabelView'");
    }

    @Override
    public void unbind(T target) {
        target.ivItemLcMidImg = null;
        target.tvJourneyPrice = null;
        target.journeyStateLl = null;
        target.journeyState = null;
        target.tv_start_tag = null;
        target.tvItemLcMidTitle = null;
        target.flItemLcMidImg = null;
        target.mLabelView = null;
    }
}
