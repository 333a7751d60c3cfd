/*
 * Receives confirmed text and stores it through the presenter's updateGuideInfo in the last text
 * position, comparing it with the current userInfo.label first.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.text.TextUtils;

import com.tortetec.youyoujourney.widget.dialog.input.OnTextConfirmListener;

class EditUserInfoLabelListener implements OnTextConfirmListener
{
    final EditUserInfoActivity activity;

    EditUserInfoLabelListener(EditUserInfoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onTextConfirmed(String text)
    {
        // Empty text is sent as two spaces. Text equal to the current label sends no update.
        if (TextUtils.isEmpty(text)) {
            this.activity.presenter.updateGuideInfo(false, "", "", "", "  ");
        } else if ((!TextUtils.isEmpty(text)) && (!text.equals(this.activity.userInfo.label))) {
            this.activity.presenter.updateGuideInfo(false, "", "", "", text);
        }
    }
}
