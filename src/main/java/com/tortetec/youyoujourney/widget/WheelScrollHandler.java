/*
 * Drives a WheelView fling frame by frame. Each message advances the shared scroller and applies
 * the movement since the last frame through scrollOffsetBy. It reposts itself until the scroller
 * finishes, then calls finishScrolling for what 0 or stopScrolling for any other what.
 */
package com.tortetec.youyoujourney.widget;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler {
	final WheelView wheelView;

	WheelScrollHandler(WheelView wheelView){
		this.wheelView = wheelView;
	}

	@Override
	public void handleMessage(Message msg) {
		wheelView.scroller.computeScrollOffset();
		int currY = wheelView.scroller.getCurrY();
		// The movement since the last frame: a previous position of 130 and a current one of 150
		// give -20. scrollStartOffset is then updated so the next frame measures from 150.
		int delta = wheelView.scrollStartOffset - currY;
		wheelView.scrollStartOffset = currY;
		if (delta != 0) {
			wheelView.scrollOffsetBy(delta);
		}

		// scrolling is not finished when it comes to final Y
		// so, finish it manually 
		if (Math.abs(currY - wheelView.scroller.getFinalY()) < 1) {
			// Within 1 px of the target, the scroller is snapped there and stopped so the loop
			// ends.
			currY = wheelView.scroller.getFinalY();
			wheelView.scroller.forceFinished(true);
		}
		if (!wheelView.scroller.isFinished()) {
			// The same what is reposted with no delay, so the next frame runs as soon as the
			// message queue allows.
			wheelView.handler.sendEmptyMessage(msg.what);
		} else if (msg.what == 0) {
			wheelView.finishScrolling();
			
		} else {
			wheelView.stopScrolling();
		}
	}
}
