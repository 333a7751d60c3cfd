package com.tortetec.youyoujourney.view;

/**
 * The same three callbacks as ViewPager.OnPageChangeListener, for scroll state, scroll offset and
 * selection.
 */
public interface PageChangeListener {

  /**
   * Called when the scroll state changes.
   * 
   * @param state The new scroll state
   */
  public void onPageScrollStateChanged(int state);

  /**
   * Called when the current page is scrolled.
   * 
   * @param position Position index of the page currently being scrolled.
   * @param positionOffset Offset from the page at position.
   * @param positionOffsetPixels Offset in pixels from position.
   */
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

  /**
   * Called when a new page becomes selected.
   * 
   * @param position Position index of the new selected page.
   */
  public void onPageSelected(int position);

}
