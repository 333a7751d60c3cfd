/*
 * Receives a selected date string and decides whether to save it as the user's birthday through
 * the activity's presenter.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.text.TextUtils;

import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.widget.OnStringSelectedListener;

class EditUserInfoBirthdayListener implements OnStringSelectedListener
{
    final EditUserInfoActivity activity;

    EditUserInfoBirthdayListener(EditUserInfoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onStringSelected(String date)
    {
        if (!TextUtils.isEmpty(date)) {
            // A date that is not before today is rejected with a toast. An empty string is
            // ignored, and a date equal to the stored birthday sends no update.
            if (!CommonUtils.isDateBeforeToday(date)) {
                this.activity.showToast("\u60a8\u7684\u751f\u65e5\u597d\u50cf\u9009\u5f97\u6709\u70b9\u95ee\u9898\uff5e");
            } else if (!date.equals(this.activity.userInfo.birthday)) {
                this.activity.presenter.updateStringField("birthday", date);
            }
        }
    }
}
