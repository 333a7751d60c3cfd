/*
 * Translates touch gestures into WheelView scrolling. A down stops a running fling, a drag moves
 * the offset directly, and a fling starts the wheel's scroller and the WheelScrollHandler message
 * loop.
 */
package com.tortetec.youyoujourney.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WheelView wheelView;

	WheelGestureListener(WheelView wheelView){
		this.wheelView = wheelView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returns true only when it stopped an active scroll, so a plain tap is not consumed.
		if (wheelView.scrolling) {
			wheelView.scroller.forceFinished(true);
			wheelView.removeMessages();
			return true;
		}
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
		wheelView.startScrolling();
		// distanceY is the previous point minus the current one, so it is negated; dragging down
		// 12 px gives distanceY -12 and an offset change of +12.
		wheelView.scrollOffsetBy((int) (-distanceY));
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
						   float velocityY) {
		// Absolute start position in pixels; for example, item 3 with 40 px rows and offset 10
		// gives 130.
		wheelView.scrollStartOffset = wheelView.currentItem * wheelView.getItemHeight() + wheelView.scrollOffset;
		// A cyclic wheel gets bounds of plus or minus Integer.MAX_VALUE, which in practice means
		// no limit; otherwise the bounds run from 0 to the total height of all items.
		int maxY = wheelView.isCyclic ? 0x7FFFFFFF : wheelView.adapter.getCount() * wheelView.getItemHeight();
		int minY = wheelView.isCyclic ? -maxY : 0;
		// The fling uses half the vertical velocity, with the sign flipped to match the offset
		// direction.
		wheelView.scroller.fling(0, wheelView.scrollStartOffset, 0, (int) -velocityY / 2,
				0, 0, minY, maxY);
		// Message what 0 tells the handler to call finishScrolling when the fling ends.
		wheelView.sendScrollMessage(0);
		return true;
	}
}
