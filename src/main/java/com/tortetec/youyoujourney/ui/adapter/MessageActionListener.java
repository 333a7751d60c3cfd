/*
 * Callbacks for a message with no order number and for taps that the message click handlers pass
 * up.
 */
package com.tortetec.youyoujourney.ui.adapter;

public interface MessageActionListener {
    void onNoOrderUrl();

    void onItemClick();
}
