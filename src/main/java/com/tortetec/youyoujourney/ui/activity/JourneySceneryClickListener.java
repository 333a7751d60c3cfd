/*
 * Handles a click inside the share dialog of the journey scenery screen. It closes the share
 * dialog, refreshes currentUserId from the presenter, and then branches. With no user id it opens
 * login, a non-owner gets a report dialog, and the owner gets a delete confirmation. The nested
 * listeners read currentUserId back from the activity, so it must be set here first.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class JourneySceneryClickListener implements View.OnClickListener
{
    final JourneySceneryActivity activity;

    JourneySceneryClickListener(JourneySceneryActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.shareDialog.dismiss();
        this.activity.currentUserId = this.activity.presenter.getUserId();
        if (!TextUtils.isEmpty(this.activity.currentUserId)) {
            if (!this.activity.isOwner) {
                // The report choices come from a string array with the first entry preselected.
                // JourneySceneryOptionListener receives the tapped index.
                new AlertDialog.Builder(this.activity).setTitle(this.activity.getResources().getString(R.string.report_title)).setSingleChoiceItems(this.activity.getResources().getStringArray(R.array.report_choice), 0, new JourneySceneryOptionListener(this)).setNegativeButton(this.activity.getResources().getString(R.string.dl_cancel), null).show();
            } else {
                new LoadingDialog(this.activity, 3).setTitleText(this.activity.getResources().getString(R.string.delete_tip)).setCancelText(this.activity.getResources().getString(R.string.dl_cancel)).setConfirmText(this.activity.getResources().getString(R.string.dl_ok)).showCancelButton(true).setCancelClickListener((DialogClickListener) null).setConfirmClickListener(new JourneySceneryDeleteListener(this)).show();
            }
        } else {
            this.activity.next(UserLoginActivity2.class);
        }
        return;
    }
}
