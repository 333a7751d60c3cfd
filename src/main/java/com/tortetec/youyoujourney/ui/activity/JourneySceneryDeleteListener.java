/*
 * Confirm action of the owner's delete dialog. It closes the dialog and asks the presenter to
 * delete the travel entry, passing the currentUserId that JourneySceneryClickListener stored on
 * the activity.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class JourneySceneryDeleteListener implements DialogClickListener
{
    final JourneySceneryClickListener parent;

    JourneySceneryDeleteListener(JourneySceneryClickListener parent)
    {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(LoadingDialog dialog)
    {
        dialog.dismiss();
        this.parent.activity.presenter.deleteTravel(this.parent.activity.currentUserId);
    }
}
