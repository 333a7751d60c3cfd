package com.tortetec.youyoujourney.hx.yychatroom.widget;

import android.view.View;

/**
 * PhotoView 单击回调，x / y 为点击位置。
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
