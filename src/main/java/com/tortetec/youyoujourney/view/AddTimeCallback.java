/*
 * Callback contract that hands back an AddTimeItemView once it is ready.
 */
package com.tortetec.youyoujourney.view;

public interface AddTimeCallback {
    abstract void onItemReady(AddTimeItemView itemView);
}
