/*
 * Holds a list of items for a RecyclerView adapter and notifies the view when the list is
 * replaced, extended or cleared, while subclasses supply holder creation and binding. The list may
 * be null, in which case the count is 0 and appendItems does nothing.
 */
package com.tortetec.youyoujourney.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.List;

/**
 * BaseListAdapter
 * 适配器基类
 *
 */
public abstract class BaseListAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    public List<T> items;
    private final Context context;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public static String nullToEmpty(String text) {
        return nullToDefault(text, "");
    }

    public static String nullToDefault(String text, String defaultValue) {
        return SharedPrefs.getStringPref(text, defaultValue);
    }

    public void appendItems(List<T> newItems) {
        if (items != null) {
            // Size is read before addAll so the insert range starts at the old end: 8 items plus 3
            // new notifies range (8, 3).
            int originSize = getItemCount();
            items.addAll(newItems);
            notifyItemRangeInserted(originSize, newItems.size());
        }
    }

    public void setItems(List<T> newItems) {
        if (items != null) {
            items.clear();
            items.addAll(newItems);
        } else {
            // With no list yet, the caller's list object is adopted as is, so later changes to it
            // are seen by the adapter.
            items = newItems;
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        this.notifyDataSetChanged();
    }

    public boolean isItemsEmpty() {
        return items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

}
