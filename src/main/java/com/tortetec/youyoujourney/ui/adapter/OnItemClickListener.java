/*
 * Callback that receives the row position of a tapped comment from CommentItemClickListener.
 */
package com.tortetec.youyoujourney.ui.adapter;

/**
 * item单击事件
 */
interface OnItemClickListener {
    void onClick(int position);
}
