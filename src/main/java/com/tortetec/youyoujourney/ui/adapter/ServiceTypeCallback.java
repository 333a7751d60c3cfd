/*
 * Receives the producttype of the service type row that was tapped.
 */
package com.tortetec.youyoujourney.ui.adapter;

public interface ServiceTypeCallback {
    void OnItemClick(String type);
}
