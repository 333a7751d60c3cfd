/*
 * Callback that a clip view invokes each time it finishes drawing.
 */
package com.tortetec.youyoujourney.widget;

/**
 * 裁剪框绘制完成的回调（ClipView 每次绘制后调用）
 */
public interface ClipListener {
    void onClip();
}
