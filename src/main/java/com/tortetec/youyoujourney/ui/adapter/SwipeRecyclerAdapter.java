/*
 * Base list adapter that registers a SwipeItemTouchListener on its RecyclerView, with this adapter
 * as the listener's callback. It answers the ItemPositionCallback queries by delegating to that
 * same RecyclerView and reports the width of a row's second child (its menu). It also offers
 * static string-preference lookups and a reference-based index search over items.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.uitls.SharedPrefs;

/**
 * 封装RecyclerView一些操作
 */
public abstract class SwipeRecyclerAdapter<T> extends com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter<T>
        implements ItemPositionCallback {

    private RecyclerView recyclerView;

    public SwipeRecyclerAdapter(Context context, int layoutRes, RecyclerView recyclerView) {
        super(context, layoutRes);
        this.recyclerView = recyclerView;
        // The listener is added in the constructor, so two adapters built for one RecyclerView
        // register two listeners.
        this.recyclerView.addOnItemTouchListener(new SwipeItemTouchListener(recyclerView.getContext(), this));
    }


    /**
     * 获取配置项
     */
    public static String getPreference(String key) {
        // A missing key yields an empty string.
        return getPreference(key, "");
    }

    /**
     * 获取配置项
     */
    public static String getPreference(String key, String defValue) {
        return SharedPrefs.getStringPref(key, defValue);
    }


    /**
     * 返回菜单（第二个子 View）的宽度
     */
    @Override
    public int getSecondChildWidth(RecyclerView.ViewHolder vh) {
        // Only a LinearLayout row with exactly two children has a menu, and any other row reports
        // 0. The width comes from LayoutParams, so a MATCH_PARENT or WRAP_CONTENT menu returns -1
        // or -2 instead of pixels.
        if (vh.itemView instanceof LinearLayout) {
            ViewGroup viewGroup = (ViewGroup) vh.itemView;
            if (viewGroup.getChildCount() == 2) {
                return viewGroup.getChildAt(1).getLayoutParams().width;
            }

        }

        return 0;
    }

    /**
     * 返回指定 item 的索引值
     */
    public int indexOf(T item) {
        // Compares by reference, not by equals, so an equal but distinct object is not matched. A
        // missing item also returns 0, the same result as the first item.
        for (int i = 0; i < items.size(); i++) {
            if (item == items.get(i)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder wrapViewHolder(View child) {
        // child must be a direct child of this RecyclerView.
        return recyclerView.getChildViewHolder(child);
    }

    @Override
    public View findChildViewUnder(float x, float y) {
        return recyclerView.findChildViewUnder(x, y);
    }
}
