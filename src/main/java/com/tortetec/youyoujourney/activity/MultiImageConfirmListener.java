/*
 * Confirms image picking by returning the selected paths as "select_result" with RESULT_OK and
 * closing the picker.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 选择图片完成
 *
 */
class MultiImageConfirmListener implements View.OnClickListener {
	final MultiImageSelectorActivity activity;

	MultiImageConfirmListener(MultiImageSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With a null or empty selection the tap is ignored and the picker stays open.
		if (activity.selectedImages != null && activity.selectedImages.size() > 0) {
			Intent data = new Intent();
			data.putStringArrayListExtra("select_result", activity.selectedImages);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
	}
}
