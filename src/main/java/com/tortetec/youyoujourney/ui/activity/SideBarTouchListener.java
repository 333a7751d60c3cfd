package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.user.location.LetterSelectListener;

/**
 * 字母条选中字母时，把城市列表滚到该字母的分组
 */
class SideBarTouchListener implements LetterSelectListener {
    final DestinationActivity activity;

    SideBarTouchListener(DestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChosen(String letter) {
        // 列表还没有数据时不处理
        if (activity.cityAdapter == null || letter == null || letter.length() == 0) {
            return;
        }
        int position = activity.cityAdapter.getPositionForLetter(letter.charAt(0));
        if (position != -1) {
            activity.mListView.setSelection(position);
        }
    }
}
