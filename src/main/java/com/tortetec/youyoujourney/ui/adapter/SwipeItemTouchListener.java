/*
 * Lets a RecyclerView row slide sideways through scrollTo to show a menu whose width the callback
 * reports. A down event records the start point, closes any other open row and picks the touched
 * row as target. A mostly horizontal move then takes over the gesture, and the release snaps the
 * row fully open or shut.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 列表 item 左滑露出菜单（item 的第二个子 View），右滑或点别处收起。
 * 同一时间只有一个 item 展开。
 */
public class SwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Supplies the row under a point, its ViewHolder and the menu width, so the listener never
     * searches children itself.
     */
    private final ItemPositionCallback callback;
    private final int touchSlop;

    /** 正在拖动或已展开的 item */
    private View targetView;
    private int menuWidth;
    private float downX;
    private float downY;
    private int startScrollX;
    private boolean dragging;

    public SwipeItemTouchListener(Context context, ItemPositionCallback callback) {
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();
                dragging = false;
                View view = callback.findChildViewUnder(e.getX(), e.getY());
                // 按在别的 item 上：先收起已展开的那个
                if (targetView != null && view != targetView) {
                    targetView.scrollTo(0, 0);
                    targetView = null;
                }
                if (view != null) {
                    RecyclerView.ViewHolder holder = callback.wrapViewHolder(view);
                    // A null holder or a zero width leaves the row out, so rows without a menu
                    // never become targets.
                    int width = holder != null ? callback.getSecondChildWidth(holder) : 0;
                    if (width > 0) {
                        targetView = view;
                        menuWidth = width;
                        // Pressing an already open row keeps it as target, and the drag continues
                        // from its current offset.
                        startScrollX = view.getScrollX();
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (targetView == null) {
                    return false;
                }
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                // 横向移动超过 touchSlop 且大于纵向时接管事件
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    // Keeps the RecyclerView's parent from taking the remaining events of this
                    // gesture.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            }
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (targetView == null) {
            return;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // A leftward drag makes dx negative, so x grows: from startScrollX 0, a 60px drag
                // gives x 60, which is kept within 0..menuWidth.
                int x = startScrollX - (int) (e.getX() - downX);
                targetView.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // 过半展开，否则收起
                if (targetView.getScrollX() > menuWidth / 2) {
                    targetView.scrollTo(menuWidth, 0);
                } else {
                    targetView.scrollTo(0, 0);
                    targetView = null;
                }
                dragging = false;
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
