/*
 * Turns gestures on a HorizontalListView into scrolling and item callbacks. Down and fling go back
 * to the view. A scroll adds its distance to currentX and requests a layout. A tap or long press
 * finds the child under the finger and reports its adapter position.
 */
package com.tortetec.youyoujourney.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {

   final HorizontalListView listView;

    HorizontalListGestureListener(HorizontalListView horizontalListView) {
        listView = horizontalListView;
    }

    /**
     * Compares in screen coordinates, using the raw touch point and the child's on-screen
     * location, so the list's own offset does not matter.
     */
    private boolean isTouchInsideView(MotionEvent motionEvent, View childView) {
        Rect rect = new Rect();
        int[] childPos = new int[2];
        childView.getLocationOnScreen(childPos);
        rect.set(childPos[0], childPos[1], childPos[0] + childView.getWidth(),
                childPos[1] + childView.getHeight());
        return rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        int childCount = listView.getChildCount();
        for (int childPosition = 0; childPosition < childCount; childPosition++) {
            View childView = listView.getChildAt(childPosition);
            if (isTouchInsideView(e, childView)) {
                if (listView.onItemLongClickListener != null) {
                    // Child childPosition maps to adapter position leftViewIndex + 1 +
                    // childPosition. With leftViewIndex 4, the third child (childPosition 2) is
                    // position 7.
                    listView.onItemLongClickListener.onItemLongClick(listView, childView,
                            listView.leftViewIndex + 1 + childPosition, listView.adapter.getItemId(childPosition + (listView.leftViewIndex + 1)));
                }
                // Stops at the first child that contains the touch, so at most one callback fires.
                break;
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (listView) {
            // Adds the scroll delta, which is positive when the finger moves left, to the running
            // offset, under the same lock the data observer uses.
            listView.currentX += (int) distanceX;
        }
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        for (int childPosition = 0; childPosition < listView.getChildCount(); childPosition++) {
            View childView = listView.getChildAt(childPosition);
            if (isTouchInsideView(event, childView)) {
                if (listView.onItemClickListener != null) {
                    // The click listener fires before the selected listener, each only if it is
                    // set, and both get the same position and id.
                    listView.onItemClickListener.onItemClick(listView, childView,
                            listView.leftViewIndex + 1 + childPosition, listView.adapter.getItemId(listView.leftViewIndex + 1 + childPosition));
                }
                if (listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(listView, childView,
                            listView.leftViewIndex + 1 + childPosition, listView.adapter.getItemId(listView.leftViewIndex + 1 + childPosition));
                }
                break;
            }
        }
        return true;
    }
}
