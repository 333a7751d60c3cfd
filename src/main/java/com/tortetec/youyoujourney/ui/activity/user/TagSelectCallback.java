/*
 * Text-confirm listener that copies the confirmed tag straight into the activity's tvTag view,
 * without trimming or checking it.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.widget.dialog.input.OnTextConfirmListener;

class TagSelectCallback implements OnTextConfirmListener {
  private final UserToBeLocalActivity activity;

  TagSelectCallback(UserToBeLocalActivity activity) {this.activity = activity;}

  @Override
  public void onTextConfirmed(String tag) {
    activity.tvTag.setText(tag);
  }
}
