package com.tortetec.youyoujourney.widget.ninegridview;

import android.view.View;

/**
 * position is the child index, counted row by row from the top left.
 */
public interface OnNineGridItemClickListener {
    /**
     * 宫格每一项点击监听
     * @param view 被点击的view 此view子类为ImageView,可以强制转换
     * @param position 当前点击的位置,调用者可通过 (ImageView) view 对该位置的图片做预览显示
     */
    public void onItemClick(View view, int position);

}
