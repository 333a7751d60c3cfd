/*
 * Forwards every click it receives to the edit-user-info activity's onBackPressed, so the clicked
 * view acts like the system back key.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

class EditUserInfoBackClickListener implements View.OnClickListener
{
    final EditUserInfoActivity activity;

    EditUserInfoBackClickListener(EditUserInfoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.onBackPressed();
    }
}
