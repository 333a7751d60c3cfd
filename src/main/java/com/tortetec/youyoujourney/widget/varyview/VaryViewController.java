/*
 * Swaps a state view (loading, empty, error or network error) into the exact slot the target view
 * holds in its parent, and restore swaps the target back. currentView tracks whatever occupies the
 * slot now, so each show replaces the previous state view instead of stacking on it. Text-based
 * states are built fresh on every call as a white, centred, vertical LinearLayout; one showEmpty
 * overload takes the caller's own view instead.
 */
package com.tortetec.youyoujourney.widget.varyview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 在目标视图的位置切换显示 加载中 / 空数据 / 错误 / 网络错误 视图，restore() 换回目标视图。
 * 目标视图需有父布局；替换视图放在与目标视图相同的位置、相同的布局参数下。
 */
public class VaryViewController {

    private final View targetView;
    /**
     * Starts as the target; showLayout updates it after each successful swap.
     */
    private View currentView;

    public VaryViewController(View targetView) {
        this.targetView = targetView;
        this.currentView = targetView;
    }

    public Context getContext() {
        return targetView.getContext();
    }

    private void showLayout(View view) {
        // The parent is read from the view shown now and falls back to the target's parent.
        ViewGroup parent = (ViewGroup) (currentView != null ? currentView.getParent() : null);
        if (parent == null) {
            parent = (ViewGroup) targetView.getParent();
        }
        // Without a parent nothing can be swapped. Showing the view already in the slot is a
        // no-op, for example restore while the target is shown.
        if (parent == null || view == currentView) {
            return;
        }
        int index = parent.indexOfChild(currentView);
        if (index < 0) {
            return;
        }
        // A view still attached elsewhere must be detached first, or addView throws
        // IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The target keeps its layout params after it is removed, so every state view gets the
        // target's size and weights.
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        // Removing and inserting at the same index keeps sibling order: a target at index 2 of
        // four children leaves the state view at index 2.
        parent.removeViewAt(index);
        if (params != null) {
            parent.addView(view, index, params);
        } else {
            parent.addView(view, index);
        }
        currentView = view;
    }

    private LinearLayout buildState(String text, int drawableId, boolean progress, View.OnClickListener listener) {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        if (progress) {
            layout.addView(new ProgressBar(context));
        }
        if (drawableId != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(drawableId);
            layout.addView(image);
        }
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 20, 0, 0);
            layout.addView(textView);
        }
        if (listener != null) {
            layout.setOnClickListener(listener);
        }
        return layout;
    }

    public void showLoading(String msg) {
        showLayout(buildState(msg, 0, true, null));
    }

    public void showEmpty(String emptyMsg, int drawableId, View.OnClickListener onClickListener) {
        showLayout(buildState(emptyMsg, drawableId, false, onClickListener));
    }

    public void showEmpty(String emptyMsg, View.OnClickListener onClickListener) {
        showEmpty(emptyMsg, 0, onClickListener);
    }

    public void showEmpty(View emptyView, View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            emptyView.setOnClickListener(onClickListener);
        }
        showLayout(emptyView);
    }

    public void showError(String errorMsg, View.OnClickListener onClickListener) {
        showLayout(buildState(errorMsg, 0, false, onClickListener));
    }

    public void showNetworkError(View.OnClickListener onClickListener) {
        showLayout(buildState("网络异常，点击重试", 0, false, onClickListener));
    }

    public void restore() {
        showLayout(targetView);
    }
}
