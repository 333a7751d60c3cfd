/*
 * Cancels image picking: the activity closes with RESULT_CANCELED and no intent, so the caller
 * gets no selection.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.view.View;

/**
 * 取消选择图片
 *
 */
class MultiImageCancelListener implements View.OnClickListener {
	final MultiImageSelectorActivity activity;

	MultiImageCancelListener(MultiImageSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
