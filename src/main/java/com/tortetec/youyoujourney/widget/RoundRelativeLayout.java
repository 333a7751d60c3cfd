/*
 * A RelativeLayout that hands its rounded-corner drawing to a RoundViewDelegate built from the
 * same attributes. After each layout it either sets the corner radius to half the current height
 * or asks the delegate to refresh.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {

  private RoundViewDelegate roundHelper;

  public RoundRelativeLayout(Context context) {
    this(context, null);
  }

  public RoundRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    roundHelper = new RoundViewDelegate(this, context, attrs);
  }

  public void setRadius(int radius) {
    roundHelper.setBackgroundColor(radius);
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (roundHelper.isRadiusHalfHeight()) {
      roundHelper.setCornerRadius(getHeight() / 2);
    } else {
      roundHelper.refresh();
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // When the delegate reports selected and a size is known, both dimensions are measured again
    // as EXACTLY the larger of width and height, so 120x80 becomes 120x120. On the first pass
    // width and height are still 0, so the view is only squared once it has been laid out.
    if (roundHelper.isSelected() && getWidth() > 0 && getHeight() > 0) {
      int size = Math.max(getWidth(), getHeight());

      int newMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);

      super.onMeasure(newMeasureSpec, newMeasureSpec);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
