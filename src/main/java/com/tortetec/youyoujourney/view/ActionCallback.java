/*
 * Callback contract for selecting an item by order, renaming, and refreshing.
 */
package com.tortetec.youyoujourney.view;

public interface ActionCallback {
    abstract void onItemSelected(int order);
    abstract void onNameChanged(String newName);
    abstract void onRefresh();
}
