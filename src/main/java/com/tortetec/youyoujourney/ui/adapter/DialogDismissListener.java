/*
 * Button listener for the example dialog that TemplateExampleAdapter shows: pressing the button
 * dismisses the dialog passed in.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class DialogDismissListener
		implements DialogClickListener {
	final TemplateExampleAdapter adapter;

	DialogDismissListener(TemplateExampleAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(LoadingDialog dialog) {
		dialog.dismiss();
	}
}
