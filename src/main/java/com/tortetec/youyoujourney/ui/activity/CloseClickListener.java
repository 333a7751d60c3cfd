/*
 * Debounced click handler, built with OthersInfoActivity's view binder, that closes the screen
 * through closeActicity; the debouncing base filters rapid repeat taps before doClick runs.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
   final OthersInfoActivity$$ViewBinder binder;
   final OthersInfoActivity activity;

   CloseClickListener(OthersInfoActivity$$ViewBinder binder, OthersInfoActivity activity) {
      this.binder = binder;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.closeActicity();
   }
}
