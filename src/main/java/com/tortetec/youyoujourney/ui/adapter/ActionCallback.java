/*
 * Callback with one no-argument method, run when an action fires.
 */
package com.tortetec.youyoujourney.ui.adapter;

public interface ActionCallback
{
  void onAction();
}
