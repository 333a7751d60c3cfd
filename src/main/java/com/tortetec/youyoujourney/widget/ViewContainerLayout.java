/*
 * Horizontal row that shows a set of selected areas as LocationItem chips, or a grey hint when
 * there are none. setAreas rebuilds the children from the set it is given and keeps that same set.
 * removeArea takes an entry out of the set by name and falls back to the hint once the set is
 * empty. The hint text comes from the first ViewContainerLayout styleable attribute.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.view.LocationItem;

import java.util.HashSet;
import java.util.Iterator;

public class ViewContainerLayout extends LinearLayout {

  /**
   * Holds the caller's own set reference, so removeArea also removes from the caller's set.
   */
  HashSet<AreaBean> areas;
  private String hint;
  AreaSelectListener listener;
  int limit;

  public ViewContainerLayout(Context context) {
    this(context, null);
  }

  public ViewContainerLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ViewContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initOrientation();

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewContainerLayout);
    // Index 0 of the styleable array; it is null when the attribute is absent, which leaves the
    // hint view blank.
    hint = typedArray.getString(0);
    typedArray.recycle();

    showHint();
  }

  private void initOrientation() {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
  }

  /**
   * Requires a non-null set from setAreas and a non-null name. Only the first area whose areaName
   * equals the name is removed, and child views are rebuilt only when the set becomes empty.
   */
  void removeArea(String trim) {

    AreaBean remove = null;

    Iterator<AreaBean> iterator = areas.iterator();
    while (iterator.hasNext()) {
      AreaBean next = iterator.next();
      if (trim.equals(next.areaName)) {
        remove = next;
        break;
      }
    }

    if (remove != null) {

      areas.remove(remove);

      if (areas.isEmpty()) {
        showHint();
      }
    }
  }

  private void showHint() {

    removeAllViews();

    TextView tv = new TextView(getContext());
    tv.setHintTextColor(Color.parseColor("#cccccc"));
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    tv.setHint(hint);
    addView(tv);
  }

  public void setListener(AreaSelectListener listener) {
    this.listener = listener;
  }

  public void setListenerWithLimit(AreaSelectListener listener, int limit) {
    this.listener = listener;
    this.limit = limit;
  }

  public void setSelectedAreas(HashSet<AreaBean> areas) {
    setAreas(areas);
  }

  public void setAreas(HashSet<AreaBean> areas) {
    this.areas = areas;
    if (this.areas != null && !this.areas.isEmpty()) {

      removeAllViews();

      // Chips follow HashSet iteration order, not the order areas were added; each gets 5px
      // margins and a handler tied to this layout and that chip.
      for (AreaBean b : areas) {
        LocationItem locationItem = new LocationItem(getContext());
        locationItem.addressText.setText(b.areaName);
        locationItem.setOnLocationSelectedListener(new LocationSelectionHandler(this, locationItem));
        LinearLayout.LayoutParams lp =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(5, 5, 5, 5);
        addView(locationItem, lp);
      }
    } else {
      showHint();
    }
  }
}
