/*
 * Reports a save result: it vibrates, shows the message, and starts a media scan for save-success
 * text, then closes the dialog and popup and re-enables the message view.
 */
package com.tortetec.youyoujourney.activity;

class ShowResultTask implements Runnable{
	
	final ShowBigImageActivity activity;
	final String message;
	ShowResultTask(ShowBigImageActivity activity,String message){
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (activity.vibrator != null) {
			// The device waits 100 ms, vibrates 100, pauses 100 and vibrates 100, and -1 plays the
			// pattern once.
			long[] pattern = {
					100, 100, 100, 100
			};
			activity.vibrator.vibrate(pattern, -1);
		}
		if (message.contains("已保存")) {
			activity.showToast(message);
			activity.notifyMediaScanner();
		} else {
			activity.showToast(message);
		}
		activity.loadingDialog.dismiss();
		// 解锁
		activity.popup.messageView.setEnabled(true);
		activity.popup.dismiss();
		
	}

}
