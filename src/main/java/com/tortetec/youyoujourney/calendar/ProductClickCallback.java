/*
 * Receives the pid of a tapped product.
 */
package com.tortetec.youyoujourney.calendar;

public interface ProductClickCallback {

    void onProductSelected(String pid);
}
