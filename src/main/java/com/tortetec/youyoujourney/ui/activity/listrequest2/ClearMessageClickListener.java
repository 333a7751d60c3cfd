/*
 * Asks the user to confirm before a message list is cleared. It opens a cancelable reminder dialog
 * whose confirm button is wired to a ClearMessageDialogListener, which then clears all messages on
 * the owning screen.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class ClearMessageClickListener implements View.OnClickListener {

    final UserListMessageActivity2 activity;

    ClearMessageClickListener(UserListMessageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog opens only when the adapter exists and reports more than one item, so with 0
        // or 1 items the click does nothing.
        if (activity.mRecyView.getAdapter() != null && activity.mRecyView.getAdapter().getItemCount() > 1) {
            LoadingDialog dialog = new LoadingDialog(activity, 2).setTitleText(R.string.remind).setContentText("您确定要清空信息吗?").setConfirmClickListener(new ClearMessageDialogListener(this));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
