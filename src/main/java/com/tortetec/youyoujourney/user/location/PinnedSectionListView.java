/*
 * A ListView subclass that declares an adapter interface for marking which view types are section
 * headers, and keeps a flag for a shadow under them. Setting the flag only stores it and requests
 * a redraw; the flag defaults to on.
 */
package com.tortetec.youyoujourney.user.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：适配器说明哪些条目类型是分组头。
 */
public class PinnedSectionListView extends ListView {

    /**
     * 分组头条目类型由适配器决定
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        /**
         * Returns true when rows of the given adapter view type are section headers.
         */
        boolean isItemViewTypePinned(int viewType);
    }

    private boolean shadowVisible = true;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 是否在分组头下面显示阴影
     */
    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    public boolean isShadowVisible() {
        return shadowVisible;
    }
}
