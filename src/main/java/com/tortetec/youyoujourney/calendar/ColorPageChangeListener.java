/*
 * Blends the activity's theme colours as the month pager scrolls and applies the blend to the
 * status bar, the toolbar, both collapsing-toolbar scrims and the two arrow icons. It reads
 * themeColors, colorEvaluator, the views and calendarAdapter straight from
 * JourneyCalendarActivity, so those must be set before the pager is scrolled. onPageSelected
 * stores the settled page in the activity's currentPage.
 */
package com.tortetec.youyoujourney.calendar;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.view.ViewPager;

class ColorPageChangeListener implements ViewPager.OnPageChangeListener {
  final JourneyCalendarActivity activity;

  ColorPageChangeListener(JourneyCalendarActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    int evaluate;
    if (positionOffsetPixels >= 0) {
      // Mixes the current page's colour with the next one by positionOffset, so offset 0.5 between
      // pages 1 and 2 gives the halfway colour. On the last page both ends are the same colour, so
      // the colour stays fixed.
      if (position < activity.themeColors.length - 1) {
        evaluate = (int) activity.colorEvaluator.evaluate(positionOffset,
            activity.themeColors[position], activity.themeColors[position + 1]);
      } else {
        evaluate = (int) activity.colorEvaluator.evaluate(positionOffset,
            activity.themeColors[activity.themeColors.length - 1],
            activity.themeColors[activity.themeColors.length - 1]);
      }
    } else {
      evaluate = (int) activity.colorEvaluator.evaluate(positionOffset,
          activity.themeColors[0], activity.themeColors[-1]);
    }

    // setStatusBarColor exists only from API 21, so older devices keep their status bar colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      activity.getWindow().setStatusBarColor(evaluate);
    }
    activity.mToolBar.setBackgroundColor(evaluate);
    activity.mCollapsingToolbar.setContentScrimColor(evaluate);
    activity.mCollapsingToolbar.setStatusBarScrimColor(evaluate);

    // The start colour is themeColors[0] with its alpha byte cleared, so this blend fades from
    // fully transparent at offset 0 toward themeColors[1]; it needs at least two theme colours.
    int evaluate2 = (int) activity.colorEvaluator.evaluate(positionOffset,
        activity.themeColors[0] & 0x00ffffff, activity.themeColors[1]);

    // On the first page the left arrow uses the fading blend, so it is invisible while the page
    // rests at offset 0.
    if (position == 0) {
      activity.mIvArrowLeft.setColorFilter(evaluate2, PorterDuff.Mode.SRC_IN);
    } else {
      activity.mIvArrowLeft.setColorFilter(evaluate, PorterDuff.Mode.SRC_IN);
    }

    // On the last page the right arrow likewise uses the fading blend.
    if (position == activity.calendarAdapter.getCount() - 1) {
      activity.mIvArrowRight.setColorFilter(evaluate2, PorterDuff.Mode.SRC_IN);
    } else if (position == activity.calendarAdapter.getCount() - 1) {
      activity.mIvArrowRight.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
    } else {
      activity.mIvArrowRight.setColorFilter(evaluate, PorterDuff.Mode.SRC_IN);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {
  }

  @Override public void onPageSelected(int position) {
    activity.currentPage = position;
  }
}
