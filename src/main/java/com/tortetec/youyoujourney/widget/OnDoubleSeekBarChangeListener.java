/*
 * Callback that receives a DoubleSeekBar's minimum and maximum progress when they change.
 */
package com.tortetec.youyoujourney.widget;

public interface OnDoubleSeekBarChangeListener {

    void onProgressChanged(DoubleSeekBar seekBar,int minProgress,int maxProgress);

}
