/*
 * Touch listener for a multi-line input. On down and move, if the input can scroll either way, it
 * asks the parent chain not to intercept touches; on up or cancel it gives interception back.
 */
package com.tortetec.youyoujourney.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 表单里的多行输入框可以上下滚动时，按住期间不让外层滚动视图拦截触摸。装在输入框自身上，
 * 所以被触摸的 view 就是输入框。
 */
class EditTouchListener implements View.OnTouchListener {

    EditTouchListener() {
    }

    EditTouchListener(CustomEditItemView owner) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Checked on every event; when the text fits with no scrolling in either direction, the
        // parent keeps scrolling as usual.
        boolean canScroll = view.canScrollVertically(1) || view.canScrollVertically(-1);
        // The mask strips the pointer-index bits, so the comparisons below see the bare action.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (canScroll && view.getParent() != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released whether or not it was requested, so the parent regains interception
                // once the gesture ends.
                if (view.getParent() != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // 不消费，输入框照常获得焦点与光标
        return false;
    }
}
