/*
 * Runs the scroll steps of a NumberPickerView on the handler's thread. Each message moves the
 * offset two units toward zero. Once the offset is within two units, it snaps to zero, cancels the
 * timer task and reports the value.
 */
package com.tortetec.youyoujourney.calendar;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {

    final NumberPickerView picker;
    ScrollHandler(NumberPickerView picker) {
        super();
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (Math.abs(picker.scrollOffset) < 2f) {
            picker.scrollOffset = 0;
            if (picker.scrollTask != null) {
                picker.scrollTask.cancel();
                picker.scrollTask = null;
                picker.notifyValueChanged();
            }
        } else {
            // This subtracts two units in the offset's own direction, so 7 becomes 5 and -7
            // becomes -5.
            picker.scrollOffset = picker.scrollOffset - picker.scrollOffset / Math.abs(picker.scrollOffset) * 2;
        }
        picker.invalidate();
    }
}
