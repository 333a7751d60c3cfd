/*
 * Callback that receives user and product taps from appraisal list rows.
 */
package com.tortetec.youyoujourney.ui.adapter;

public interface AppraiseActionListener {
    void onUserClick(String uid, String username);

    void onProductClick(String type, String pid);
}
