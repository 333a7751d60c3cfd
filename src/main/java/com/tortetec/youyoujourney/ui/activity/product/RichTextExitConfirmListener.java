/*
 * Closes the rich-text activity once the exit-confirmation dialog's OK button is pressed. It
 * reaches the activity through the back callback.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class RichTextExitConfirmListener implements OkButtonCallback {
  final RichTextBackCallback parent;

  RichTextExitConfirmListener(RichTextBackCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onOkBtnClick() {
    parent.activity.finish();
  }
}
