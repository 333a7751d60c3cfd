/*
 * Fills AbstractFragmentActivity's eight view fields from the source and attaches a
 * BoundClickListener to the back image. unbind nulls the same eight fields so the activity no
 * longer holds those views after teardown.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.NotScrollViewPager;

public class AbstractFragmentActivity$$ViewBinder<T extends AbstractFragmentActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * The generic bound lets every subclass of AbstractFragmentActivity use this binder, since all
   * the bound fields are declared on the base class.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source)
  {
    // Each lookup calls findRequiredView and then castView with the same id and a field
    // description, so a missing view, or one of the wrong class, fails at bind time with the field
    // named.
    activity.title = ((PublicHeadLayout)finder.castView((View)finder.findRequiredView(source, 2131624072, "field 'title'"), 2131624072, "field 'title'"));
    activity.layout_search = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131624073, "field 'layout_search'"), 2131624073, "field 'layout_search'"));
    activity.search_edit_text = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131625276, "field 'search_edit_text'"), 2131625276, "field 'search_edit_text'"));
    activity.bottom_layout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131624074, "field 'bottom_layout'"), 2131624074, "field 'bottom_layout'"));
    activity.tv_cancel = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624531, "field 'tv_cancel'"), 2131624531, "field 'tv_cancel'"));
    activity.pager_tab = ((TabLayout)finder.castView((View)finder.findRequiredView(source, 2131624075, "field 'pager_tab'"), 2131624075, "field 'pager_tab'"));
    activity.view_pager = ((NotScrollViewPager)finder.castView((View)finder.findRequiredView(source, 2131624076, "field 'view_pager'"), 2131624076, "field 'view_pager'"));
    activity.base_recycler_view = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131624077, "field 'base_recycler_view'"), 2131624077, "field 'base_recycler_view'"));
    ((View)finder.findRequiredView(source, R.id.imageView_back, "method 'onCall'")).setOnClickListener(new BoundClickListener(this, activity));
  }

  @Override
  public void unbind(T activity)
  {
    // Clears each field bound above, so bind must run again before any of these views is used.
    activity.title = null;
    activity.layout_search = null;
    activity.search_edit_text = null;
    activity.bottom_layout = null;
    activity.tv_cancel = null;
    activity.pager_tab = null;
    activity.view_pager = null;
    activity.base_recycler_view = null;
  }
}
