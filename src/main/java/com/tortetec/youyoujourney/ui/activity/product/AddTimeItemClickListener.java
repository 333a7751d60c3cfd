/*
 * Click listener that asks the choose-time activity to remove, with animation, the add-time row it
 * was built for; each instance is tied to one row at construction.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import com.tortetec.youyoujourney.view.AddTimeItemView;

class AddTimeItemClickListener implements View.OnClickListener {
  final JourneyChooseTimeActivity activity;

  final AddTimeItemView view;

  AddTimeItemClickListener(JourneyChooseTimeActivity activity, AddTimeItemView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override public void onClick(View clicked) {
    activity.removeItemAnimated(view);
  }
}
