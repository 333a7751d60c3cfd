/*
 * Fills and clears the view fields of the product section row. bind resolves each id in the source
 * view, casts the view to the field's declared type and stores it. unbind sets the same fields
 * back to null. The row holds two product layouts and, for services and for journeys, a card, a
 * list container, an empty hint and a show-more image. It also has section titles, manage buttons
 * and a look-more area.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserDetailInfoAdapter$ProductViewHolder$$ViewBinder<T extends UserDetailInfoAdapter$ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout without one of these ids makes findRequiredView throw
    // with the quoted field text in its message.
    view = finder.findRequiredView(source, R.id.product_layout1, "field 'product_layout1'");
    target.product_layout1 = finder.castView(view, R.id.product_layout1, "field 'product_layout1'");
    view = finder.findRequiredView(source, R.id.product_layout2, "field 'product_layout2'");
    target.product_layout2 = finder.castView(view, R.id.product_layout2, "field 'product_layout2'");
    view = finder.findRequiredView(source, R.id.cvJourneyContainer, "field 'cvJourneyContainer'");
    target.cvJourneyContainer = finder.castView(view, R.id.cvJourneyContainer, "field 'cvJourneyContainer'");
    view = finder.findRequiredView(source, R.id.cvServiceContainer, "field 'cvServiceContainer'");
    target.cvServiceContainer = finder.castView(view, R.id.cvServiceContainer, "field 'cvServiceContainer'");
    // llProductContainer wraps the whole section. The adapter hides it when there are no products
    // and the profile is not the viewer's own.
    view = finder.findRequiredView(source, R.id.llProductContainer, "field 'llProductContainer'");
    target.llProductContainer = finder.castView(view, R.id.llProductContainer, "field 'llProductContainer'");
    view = finder.findRequiredView(source, R.id.llHaveProduct, "field 'llHaveProduct'");
    target.llHaveProduct = finder.castView(view, R.id.llHaveProduct, "field 'llHaveProduct'");
    // The service and journey containers are emptied and refilled on each bind, with one child
    // layout per product.
    view = finder.findRequiredView(source, R.id.llServiceContainer, "field 'llServiceContainer'");
    target.llServiceContainer = finder.castView(view, R.id.llServiceContainer, "field 'llServiceContainer'");
    view = finder.findRequiredView(source, R.id.llJourneyContainer, "field 'llJourneyContainer'");
    target.llJourneyContainer = finder.castView(view, R.id.llJourneyContainer, "field 'llJourneyContainer'");
    view = finder.findRequiredView(source, R.id.tvNoService, "field 'tvNoService'");
    target.tvNoService = finder.castView(view, R.id.tvNoService, "field 'tvNoService'");
    // The show-more images toggle the height of their container when that section has more than
    // two items.
    view = finder.findRequiredView(source, R.id.ivShowMoreService, "field 'ivShowMoreService'");
    target.ivShowMoreService = finder.castView(view, R.id.ivShowMoreService, "field 'ivShowMoreService'");
    view = finder.findRequiredView(source, R.id.tvNoProduct, "field 'tvNoProduct'");
    target.tvNoProduct = finder.castView(view, R.id.tvNoProduct, "field 'tvNoProduct'");
    view = finder.findRequiredView(source, R.id.ivShowMoreProduct, "field 'ivShowMoreProduct'");
    target.ivShowMoreProduct = finder.castView(view, R.id.ivShowMoreProduct, "field 'ivShowMoreProduct'");
    view = finder.findRequiredView(source, R.id.rlLookMoreProduct, "field 'rlLookMoreProduct'");
    target.rlLookMoreProduct = finder.castView(view, R.id.rlLookMoreProduct, "field 'rlLookMoreProduct'");
    view = finder.findRequiredView(source, R.id.tvLookMoreRight, "field 'tvLookMoreRight'");
    target.tvLookMoreRight = finder.castView(view, R.id.tvLookMoreRight, "field 'tvLookMoreRight'");
    view = finder.findRequiredView(source, R.id.tvJourneyIndexName, "field 'tvJourneyIndexName'");
    target.tvJourneyIndexName = finder.castView(view, R.id.tvJourneyIndexName, "field 'tvJourneyIndexName'");
    view = finder.findRequiredView(source, R.id.tvServiceIndexName, "field 'tvServiceIndexName'");
    target.tvServiceIndexName = finder.castView(view, R.id.tvServiceIndexName, "field 'tvServiceIndexName'");
    // The adapter makes both manage buttons visible, with click listeners, only on the viewer's
    // own profile.
    view = finder.findRequiredView(source, R.id.btnManagerService, "field 'btnManagerService'");
    target.btnManagerService = finder.castView(view, R.id.btnManagerService, "field 'btnManagerService'");
    view = finder.findRequiredView(source, R.id.btnManagerJourney, "field 'btnManagerJourney'");
    target.btnManagerJourney = finder.castView(view, R.id.btnManagerJourney, "field 'btnManagerJourney'");
  }

  @Override
  public void unbind(T target) {
    target.product_layout1 = null;
    target.product_layout2 = null;
    target.cvJourneyContainer = null;
    target.cvServiceContainer = null;
    target.llProductContainer = null;
    target.llHaveProduct = null;
    target.llServiceContainer = null;
    target.llJourneyContainer = null;
    target.tvNoService = null;
    target.ivShowMoreService = null;
    target.tvNoProduct = null;
    target.ivShowMoreProduct = null;
    target.rlLookMoreProduct = null;
    target.tvLookMoreRight = null;
    target.tvJourneyIndexName = null;
    target.tvServiceIndexName = null;
    // After unbind all these fields are null, so the holder needs a new bind before the adapter
    // uses it.
    target.btnManagerService = null;
    target.btnManagerJourney = null;
  }
}
