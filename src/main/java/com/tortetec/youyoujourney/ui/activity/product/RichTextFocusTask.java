/*
 * Moves focus into the editor area, searching downward, and then asks the rich editor to focus
 * itself.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

class RichTextFocusTask implements Runnable {
  final RichTextActivity2 activity;

  RichTextFocusTask(RichTextActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.editor.requestFocus(View.FOCUS_DOWN);
    activity.richEditor.autoFocus();
  }
}
