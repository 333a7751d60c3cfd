/*
 * Debounced click handler, built with OthersInfoActivity's view binder, that opens the activity's
 * popup through showPop; the base class filters rapid repeat taps before doClick runs.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowPopClickListener extends DebouncingOnClickListener {
   final OthersInfoActivity$$ViewBinder binder;
   final OthersInfoActivity activity;

   ShowPopClickListener(OthersInfoActivity$$ViewBinder binder, OthersInfoActivity activity) {
      this.binder = binder;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.showPop();
   }
}
