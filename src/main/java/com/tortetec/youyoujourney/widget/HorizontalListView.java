/*
 * Horizontal AdapterView that lays out adapter views left to right and scrolls them by drag or
 * fling. Touches feed a GestureDetector whose listener calls handleDown and handleFling; these
 * stop or start the Scroller and request layout. Each onLayout takes the scroll target into
 * currentX, clamps it to [0, maxX], moves children that left the screen into a recycle queue, adds
 * new ones at either end from that queue, and positions them. While the scroller is still running,
 * onLayout posts another layout pass.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向滚动的列表：按适配器依次横排子视图，手势滚动与惯性滑动，回收移出屏幕的子视图
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter adapter;
    /** 屏幕最左侧子视图之前一项的位置 */
    int leftViewIndex = -1;
    /** 屏幕最右侧子视图之后一项的位置 */
    int rightViewIndex = 0;
    /** 已经摆放到的横向位置 */
    int renderedX;
    /** 要滚动到的横向位置（手势修改它，下一次布局按它摆放子视图） */
    int currentX;
    /**
     * Largest scroll position; stays unbounded until the last adapter item has been added.
     */
    int maxX = Integer.MAX_VALUE;
    /**
     * Left coordinate, in view pixels, of the first attached child; it goes negative as that child
     * scrolls off to the left.
     */
    int displayOffset = 0;
    /**
     * When true, the next layout clears the children and rebuilds them at the last rendered
     * position.
     */
    boolean dataChanged = false;

    Scroller scroller;
    private GestureDetector gesture;
    /**
     * Detached children waiting to go back to the adapter as convertView.
     */
    private Queue<View> removedViewQueue = new LinkedList<View>();

    OnItemSelectedListener onItemSelectedListener;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;

    private DataSetObserver dataObserver = new HorizontalListDataObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Resets the scroll bookkeeping and creates a new scroller and gesture detector, which drops
     * any running fling; removing the children is left to the caller.
     */
    private synchronized void initView() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        renderedX = 0;
        currentX = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gesture = new GestureDetector(getContext(), new HorizontalListGestureListener(this));
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Any adapter change, including to null, starts over from the first item.
        reset();
    }

    /**
     * 清空子视图并回到起始位置
     */
    synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * viewPos -1 appends on the right and 0 inserts on the left; each child is measured at most
     * the view's own size.
     */
    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // The default wraps the width and fills the height.
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // Uses the last rendered position rather than a pending target, so the rebuilt list
            // stays where it was last drawn.
            int oldCurrentX = renderedX;
            initView();
            removeAllViewsInLayout();
            currentX = oldCurrentX;
            dataChanged = false;
        }
        // Advances a running fling or scroll by one step and takes its position as the target.
        if (scroller.computeScrollOffset()) {
            currentX = scroller.getCurrX();
        }
        // Clamps the target to [0, maxX] and stops any animation that reached either end.
        if (currentX <= 0) {
            currentX = 0;
            scroller.forceFinished(true);
        }
        if (currentX >= maxX) {
            currentX = maxX;
            scroller.forceFinished(true);
        }
        // Positive dx moves the content right: going from 300 back to 250 gives dx = 50.
        int dx = renderedX - currentX;

        // Order matters: removal first frees views for fillList to reuse, and positionItems needs
        // the final set of children.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);

        // Records what is now on screen; the next layout measures its shift from here.
        renderedX = currentX;
        if (!scroller.isFinished()) {
            // Keeps the animation going by scheduling another layout pass.
            post(new HorizontalListRelayoutTask(this));
        }
    }

    private void fillList(int dx) {
        int edge = 0;
        // With no children, both edges start at 0, so filling begins at the left edge.
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, int dx) {
        // Adds children on the right until the new right edge, shifted by dx, reaches the view
        // width or the items run out.
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // When the last item is added, maxX becomes the scroll at which its right edge
                // meets the view's right edge: renderedX 0 with 900px of items on a 600px view
                // gives 300, and 0 when everything fits.
                maxX = Math.max(renderedX + rightEdge - getWidth(), 0);
            }
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, int dx) {
        // leftViewIndex -1 means the first item is already attached, which ends the loop.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            // Keeps displayOffset at the new first child's left edge.
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // A child whose right edge, after the shift, is at or left of 0 is fully off screen.
        while (child != null && child.getRight() + dx <= 0) {
            // Adding its width moves the offset to the next child's left edge.
            displayOffset += child.getMeasuredWidth();
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Same check on the right: the child starts at or past the view width. displayOffset is
        // left alone because it tracks the left side.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            // Applies this layout's shift, then places the children back to back from the leftmost
            // one.
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth + child.getPaddingRight();
            }
        }
    }

    /**
     * 滚动到指定横向位置
     */
    public synchronized void scrollTo(int x) {
        // Animates from the current target to x; the movement happens over later layout passes,
        // which onLayout drives.
        scroller.startScroll(currentX, 0, x - currentX, 0);
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, and the gesture detector sees every event whatever the
        // children return.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gesture.onTouchEvent(ev);
        return handled;
    }

    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // Velocity is negated because a leftward fling raises the scroll position; the end
            // position is bounded to [0, maxX].
            scroller.fling(currentX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean handleDown(MotionEvent e) {
        // A new touch stops any fling, so the list halts under the finger.
        scroller.forceFinished(true);
        return true;
    }
}
