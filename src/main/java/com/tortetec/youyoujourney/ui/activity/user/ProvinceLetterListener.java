/*
 * Scrolls the list of UserChooseProvinceActivity to the entry the adapter reports for a letter
 * chosen on the letter index.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.user.location.LetterSelectListener;

class ProvinceLetterListener implements LetterSelectListener {
  final UserChooseProvinceActivity activity;

  ProvinceLetterListener(UserChooseProvinceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLetterChosen(String letter) {
    // Only the first character of the letter is used. A position of -1 leaves the list where it
    // is.
    int position = activity.adapter.getPositionForLetter(letter.charAt(0));
    if (position != -1) {
      activity.listview_des.setSelection(position);
    }
  }
}
