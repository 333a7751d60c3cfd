/*
 * Receives a response text as one string through onResult.
 */
package com.tortetec.youyoujourney.net.service;

public interface StringCallback {
    void onResult(String json);
}
