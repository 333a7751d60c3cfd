/*
 * Filters location suggestions by prefix for LocationSearchAdapter. Android's Filter runs
 * performFiltering on a worker thread and publishResults on the main thread, so the item list is
 * read only through copies taken under adapter.lock. publishResults then hands the matches to the
 * activity's suggestions and notifies the adapter.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class LocationSearchFilter extends Filter {
    final LocationSearchAdapter adapter;

    LocationSearchFilter(LocationSearchAdapter adpter) {
        this.adapter = adpter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        // 给搜索框一个初始值
        if (adapter.items == null) {
            synchronized (adapter.lock) {
                adapter.items = new ArrayList<String>(adapter.activity.suggestions);
            }
        }
        // 如果搜索框内容为空时，就恢复初始的搜索列表
        if (prefix == null || prefix.length() == 0) {
            ArrayList<String> list;
            synchronized (adapter.lock) {
                list = new ArrayList<String>(adapter.items);
            }
            results.values = list;
            results.count = list.size();
        } else {
            // Both the prefix and each item are lowercased, so the prefix "be" matches "Beijing".
            String prefixString = prefix.toString().toLowerCase();
            ArrayList<String> items;
            synchronized (adapter.lock) {
                items = new ArrayList<String>(adapter.items);
            }
            final int count = items.size();
            final ArrayList<String> newItems = new ArrayList<String>();
            for (int i = 0; i < count; i++) {
                final String item = items.get(i);
                final String itemName = item.toLowerCase();
                //搜索逻辑，简单匹配字符串的开头
                if (itemName.startsWith(prefixString)) {
                    newItems.add(item);
                } else {
                    // 各个单词开头如果能匹配上用户的搜索内容
                    //的话也能找出来
                    final String[] words = itemName.split(" ");
                    // The item is split on single spaces, so the prefix "park" matches "central
                    // park east" through its second word. The break stops the same item from being
                    // added twice.
                    for (String word : words) {
                        if (word.startsWith(prefixString)) {
                            newItems.add(item);
                            break;
                        }
                    }
                }
            }
            results.values = newItems;
            results.count = newItems.size();
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        //noinspection unchecked
        adapter.activity.suggestions = (List<String>) results.values;
        // With no matches the adapter is invalidated instead of being told that its data changed.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
