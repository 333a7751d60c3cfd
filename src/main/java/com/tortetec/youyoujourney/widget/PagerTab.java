/*
 * Draws a horizontal strip of tab child views that follows a ViewPager: a sliding indicator bar
 * under the current tab, divider lines between tabs, and edge glows when a scroll hits an end.
 * onMeasure lays the tabs side by side. If their natural widths fit, each tab is stretched to an
 * equal share and the strip cannot scroll (maxScrollX 0); otherwise maxScrollX and scrollPerPage
 * record how far it can scroll. scrollToPage takes a page position and fraction, moves the
 * indicator, and animates scrollX through the shared scroller, which computeScroll advances each
 * frame. Touch drags scroll the strip when it has room, or fake-drag the viewPager field when it
 * does not, so that field must be set before such a drag.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;

public class PagerTab extends ViewGroup {

    private PagerTabPageListener pageListener = new PagerTabPageListener(this);

    /**
     * Sizes here are in dp and are turned into pixels once in initScroller. Colors are ARGB, so
     * strokeColor is a translucent black and fillColor is opaque.
     */
    private int tabPaddingTop = 12;
    private int strokeWidth = 1;
    private int strokeColor = 0x1A000000;
    private int indicatorHeight = 4;
    private int fillColor = 0xFF0084FF;

    private int tabPaddingHorizontal = 24;
    private int tabPaddingVertical = 16;

    private int tabIconRes = R.drawable.pager_tab_background;
    private int tabLayoutRes = R.color.tab_text_color;

    /**
     * selectedIndex is the tab under the indicator's left edge, recomputed by updateIndicator.
     * pendingPage scales the scroll animation time in scrollToPage unless it is -1.
     */
    int selectedIndex = 0;
    int pendingPage = 0;

    // View sizing
    private int measuredContentWidth;
    /**
     * Content height without padding, from onMeasure; onDraw uses it to size the divider lines.
     */
    private int measuredContentHeight;

    private int tabCount;
    /**
     * indicatorLeft and indicatorWidth are in this view's content coordinates, the same as the
     * children's lefts. indicatorOffset is the fraction of the selected tab's width that the
     * indicator has moved past its left.
     */
    private float indicatorOffset;
    private int indicatorLeft;
    private int indicatorWidth;
    private Paint fillPaint;
    private Paint strokePaint;

    // Scrolling
    private int lastScrollX;
    private EdgeEffectCompat leftEdgeEffect, rightEdgeEffect;
    /**
     * Shared by scrollToPage, fling and computeScroll; starting a new scroll or fling replaces
     * whatever animation was running.
     */
    private ScrollerCompat scroller;
    private VelocityTracker velocityTracker;

    private float lastMotionX;

    private boolean isDragging = false;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    /**
     * maxScrollX 0 means all tabs fit, and drags go to the pager instead. scrollPerPage is how
     * much scrollX changes per page step.
     */
    private int maxScrollX = 0;
    private int scrollPerPage = 0;

    private Context context;

    public PagerTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // A view group skips onDraw unless told otherwise; onDraw paints the indicator, the
        // dividers and the edge glows.
        setWillNotDraw(false);
        // Must run before initPaints, because it converts strokeWidth to pixels and initPaints
        // hands that width to the stroke paint.
        initScroller();
        initPaints();
    }

    private void initScroller() {
        indicatorHeight = AppUtils.dpToPx(indicatorHeight);
        tabPaddingTop = AppUtils.dpToPx(tabPaddingTop);
        tabPaddingHorizontal = AppUtils.dpToPx(tabPaddingHorizontal);
        strokeWidth = AppUtils.dpToPx(strokeWidth);
        tabPaddingVertical = AppUtils.dpToPx(tabPaddingVertical);
        scroller = ScrollerCompat.create(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        leftEdgeEffect = new EdgeEffectCompat(context);
        rightEdgeEffect = new EdgeEffectCompat(context);
    }

    /**
     * x is the finger movement since the last processed move, positive to the right, and it moves
     * scrollX the other way. Example: scrollX 10, x 30 gives offsetX -30, which would reach -20,
     * so it is clamped to -10 and the left glow is pulled by 30 / width.
     */
    private void dragBy(float x) {
        // With no room to scroll, the move goes to the pager as a fake drag, started here if
        // needed; if the pager refuses to start one, the move is dropped.
        if (maxScrollX <= 0) {
            // pager是viewpager与PagerTab绑定时的一种拖拽方式.
            if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
                viewPager.fakeDragBy(x);
            }
        } else {
            int offsetX = -(int) (x + 0.5);
            if (getScrollX() + offsetX < 0) {
                offsetX = 0 - getScrollX();
                leftEdgeEffect.onPull(Math.abs(x) / getWidth());
            }
            if (getScrollX() + offsetX > maxScrollX) {
                offsetX = maxScrollX - getScrollX();
                rightEdgeEffect.onPull(Math.abs(x) / getWidth());
            }
            scrollBy(offsetX, 0);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Only the child at index is marked selected and all others are cleared; an index outside
     * 0..tabCount-1 clears every tab.
     */
    private void updateSelectedTab(int index) {
        for (int i = 0; i < tabCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                child.setSelected(index == i);
            }
        }
    }

    /**
     * 页面选中时高亮对应的标签
     */
    void highlightPage(int position) {
        updateSelectedTab(position);
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
    }

    /**
     * velocity is in pixels per second from onTouchEvent. On a non-scrolling strip this ends the
     * pager's fake drag so the pager can settle. Otherwise the fling runs opposite to the finger,
     * is bounded to 0..maxScrollX, and may overshoot by 270 px, which computeScroll clamps and
     * turns into an edge glow.
     */
    private void fling(float velocity) {
        if (maxScrollX <= 0) {
            if (viewPager.isFakeDragging()) {
                viewPager.endFakeDrag();
            }
        } else {
            if (Math.abs(velocity) <= minFlingVelocity) {
                return;
            }
            scroller.fling(getScrollX(), 0, -(int) (velocity + 0.5), 0, 0, maxScrollX, 0, 0, 270, 0);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Clamps indicatorLeft between the first and last tab's lefts, then takes as selected the tab
     * just before the first tab whose left lies past indicatorLeft. Example: tabs 100 wide at 0,
     * 100 and 200 with indicatorLeft 150 stop at i = 2, giving selectedIndex 1 and indicatorOffset
     * 0.5. It needs at least one child.
     */
    private void updateIndicator() {
        View child = getChildAt(0);
        if (indicatorLeft < child.getLeft()) {
            indicatorLeft = child.getLeft();
            indicatorWidth = child.getWidth();
        }
        child = getChildAt(tabCount - 1);
        if (indicatorLeft > child.getLeft()) {
            indicatorLeft = child.getLeft();
            indicatorWidth = child.getWidth();
        }
        for (int i = 0; i < tabCount; i++) {
            child = getChildAt(i);
            if (indicatorLeft < child.getLeft()) {
                selectedIndex = i - 1;
                child = getChildAt(selectedIndex);
                indicatorOffset = (indicatorLeft - child.getLeft()) / (0f + child.getWidth());
                break;
            }
        }
    }

    /**
     * Does nothing until onMeasure has counted the tabs. The indicator width blends the current
     * and next tab by offset. Example: position 1, offset 0.25, widths 100 and 140 give left = tab
     * left + 25 and width 75 + 35 = 110.
     */
    public void scrollToPage(int position, float offset) {
        if (position >= tabCount) {
            return;
        }
        View child = getChildAt(position);
        indicatorLeft = (int) (child.getLeft() + child.getWidth() * offset + 0.5);
        if (offset > 0f && position + 1 < tabCount) {
            View nextChild = getChildAt(position + 1);
            indicatorWidth = (int) (child.getWidth() * (1 - offset) + nextChild.getWidth() * offset + 0.5);
        } else {
            indicatorWidth = child.getWidth();
        }
        updateIndicator();
        // The target scroll is clamped to 0..maxScrollX. On a strip that fits, scrollPerPage is 0,
        // so the target is always 0.
        int x = position * scrollPerPage + (int) (scrollPerPage * offset + 0.5);
        if (x < 0) {
            x = 0;
        } else if (x > maxScrollX) {
            x = maxScrollX;
        }
        // The animation lasts 100 ms per page between pendingPage and position. For example, 0 to
        // 3 takes 300 ms, and equal pages give 0 ms, a jump.
        int duration = 100;
        if (pendingPage != -1) {
            duration *= Math.abs(pendingPage - position);
        }
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, duration);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * The scroller may run past 0 or maxScrollX only during a fling overshoot. The frame that
     * first crosses an end feeds the current speed into that end's glow, and the actual scroll is
     * held inside the range.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int oldX = lastScrollX;
            int x = lastScrollX = scroller.getCurrX();
            if (lastScrollX < 0 && oldX >= 0) {
                leftEdgeEffect.onAbsorb((int) scroller.getCurrVelocity());
            } else if (lastScrollX > maxScrollX && oldX <= maxScrollX) {
                rightEdgeEffect.onAbsorb((int) scroller.getCurrVelocity());
            }
            if (lastScrollX < 0) {
                x = 0;
            } else if (lastScrollX > maxScrollX) {
                x = maxScrollX;
            }
            scrollTo(x, 0);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean needsInvalidate = false;
        int height = getHeight();
        // draw indicator line
        canvas.drawRect(indicatorLeft, height - indicatorHeight, indicatorLeft + indicatorWidth, height, fillPaint);

        // Dividers sit on the right edge of every visible tab except the last, inset by
        // tabPaddingTop at top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View child = getChildAt(i);
            if (null == child || child.getVisibility() == GONE) {
                continue;
            }

            if ( child != null ) {
                canvas.drawLine(child.getRight(), tabPaddingTop, child.getRight(), measuredContentHeight - tabPaddingTop, strokePaint);
            }
        }

        if (!leftEdgeEffect.isFinished()) {
            int restoreCount = canvas.save();
            int height2 = getHeight() - getPaddingTop() - getPaddingBottom();
            int width = getWidth();

            // The glow draws along the top of its box, so the canvas is turned to make it face
            // inward from the left edge. The right glow is turned the other way and shifted by
            // width + maxScrollX to the far end of the content.
            canvas.rotate(270);
            canvas.translate(-height2 + getPaddingTop(), 0);
            leftEdgeEffect.setSize(height2, width);
            needsInvalidate |= leftEdgeEffect.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }

        if (!rightEdgeEffect.isFinished()) {
            int restoreCount = canvas.save();
            int width = getWidth();
            int height2 = getHeight() - getPaddingTop() - getPaddingBottom();

            canvas.rotate(90);
            canvas.translate(-getPaddingTop(), -(width + maxScrollX));
            rightEdgeEffect.setSize(height2, width);
            needsInvalidate |= rightEdgeEffect.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }

        // While either glow is still animating, draw returns true and another frame is requested.
        if (needsInvalidate) {
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (isDragging && action == MotionEvent.ACTION_MOVE) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                lastMotionX = ev.getX();
                isDragging = !scroller.isFinished();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                isDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = ev.getX();
                final int dragDistance = (int) Math.abs(x - lastMotionX);
                if (dragDistance > touchSlop) {
                    isDragging = true;
                    lastMotionX = x;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Once this strip is dragging, a scrolling parent must not take the
                        // gesture away.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }
            default: {

            }
        }
        return isDragging;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are repositioned on every layout, since their measured sizes can change while
        // this view's bounds stay the same. Their lefts are in this view's own coordinates.
        final int height = bottom - top;
        int childLeft = getPaddingLeft();
        for (int i = 0; i < tabCount; i++) {
            View child = getChildAt(i);
            if (null == child || child.getVisibility() == GONE) {
                continue;
            }
            // Each tab is centred vertically, with rounding. Example: height 48 and child height
            // 30 give top 9.
            int childTop = (int) ((height - child.getMeasuredHeight()) / 2f + 0.5f);
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int contentHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = tabCount = getChildCount();
        int hiddenChildCount = 0;
        int measuredWidth = 0;
        int measuredHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (null == child || child.getVisibility() == GONE) {
                ++hiddenChildCount;
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (null == lp) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int childWidthSpec;
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
            } else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST);
            } else {
                childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            }
            int childHeightSpec;
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
            } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            measuredWidth += childWidth;
            if (measuredHeight < childHeight) {
                measuredHeight = childHeight;
            }
        }
        childCount -= hiddenChildCount;
        // When the tabs fit, each visible tab is re-measured to an equal share at its own height.
        // Example: 360 px across 3 tabs gives 120 each.
        if (measuredWidth <= contentWidth) {
            int width = (int) (contentWidth / (childCount + 0f) + 0.5f);
            for (int i = 0; i < tabCount; i++) {
                View child = getChildAt(i);
                if (null == child || child.getVisibility() == GONE) {
                    continue;
                }
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
            maxScrollX = 0;
            scrollPerPage = 0;
        } else {
            // When they overflow, the excess becomes maxScrollX, spread over the gaps between
            // tabs. Example: widths totalling 600 in 360 px with 4 tabs give maxScrollX 240 and
            // scrollPerPage 80.
            maxScrollX = measuredWidth - contentWidth;
            scrollPerPage = (int) (maxScrollX / (childCount - 1f) + 0.5f);
        }
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredContentWidth = contentWidth;
        } else {
            measuredContentWidth = measuredWidth;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredContentHeight = contentHeight;
        } else {
            measuredContentHeight = measuredHeight;
        }
        setMeasuredDimension(measuredContentWidth + getPaddingLeft() + getPaddingRight(),
                measuredContentHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                // A touch stops any running scroll or fling, so the finger catches the strip where
                // it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastMotionX = x;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = ev.getX();
                // lastMotionX only advances while dragging, so before the drag starts the movement
                // adds up from the down point until it passes touchSlop.
                final float offset = x - lastMotionX;
                if (!isDragging && Math.abs(offset) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    lastMotionX = x;
                    dragBy(offset);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (isDragging) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Gives the velocity in pixels per second, capped at maxFlingVelocity. There
                    // is no break after this case, so a release also runs the cancel cleanup
                    // below.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    fling(velocityTracker.getXVelocity());
                }
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled drag on a strip with no room ends the pager's fake drag, as fling
                // does on a release.
                if (isDragging && maxScrollX <= 0 && viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
                isDragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            default: {

            }
        }
        return true;
    }

    /**
     * Package-private, so other classes in this package can set it. dragBy and fling use it
     * whenever the tabs fit.
     */
    ViewPager viewPager;
    ViewPager.OnPageChangeListener onPageChangeListener;
}
