/*
 * On a button press, closes the dialog and writes fixed value pairs into the three refund rows
 * re_one, re_two and re_three, overwriting what they held.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.DialogInterface;

class RefundProtocolConfirmListener implements DialogInterface.OnClickListener {
  final JourneyRefundProtocolActivity activity;

  RefundProtocolConfirmListener(JourneyRefundProtocolActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();

    activity.re_one.setValues("15", "100");
    activity.re_two.setValues("7", "90");
    activity.re_three.setValues("1", "10");
  }
}
