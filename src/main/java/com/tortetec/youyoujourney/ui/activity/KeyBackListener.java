/*
 * Callback interface for a back-key press; implementers react in onKeyBack.
 */
package com.tortetec.youyoujourney.ui.activity;

public interface KeyBackListener {
   void onKeyBack();
}
