/*
 * Choice handler of the report dialog. Picking an entry dismisses the dialog at once and calls
 * reportTravel with the stored currentUserId and the chosen index.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;

class JourneySceneryOptionListener implements DialogInterface.OnClickListener
{
    final JourneySceneryClickListener parent;

    JourneySceneryOptionListener(JourneySceneryClickListener parent)
    {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        this.parent.activity.presenter.reportTravel(this.parent.activity.currentUserId, which);
    }
}
