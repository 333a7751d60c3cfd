/*
 * Template for bottom sheets. show stores the context and calls the beforeShow hook. When no
 * dialog exists, it then builds a BottomSheetDialog from the subclass's getLayoutId layout and
 * lets bindView wire the inflated view before it becomes the content. The dialog instance is
 * reused across show calls until dismiss cancels it and clears the field, so the next show
 * rebuilds it.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base class that shows a layout in a BottomSheetDialog
 */
public abstract class BaseBottomDialog implements DialogInterface.OnDismissListener {
    protected Context context;
    protected BottomSheetDialog dialog;

    public void show(Context context) {
        this.context = context;
        // The hook runs on every show, including shows that reuse an existing dialog.
        beforeShow();
        // A dialog closed by back or by an outside touch is not cleared, so the next show reuses
        // it without inflating or binding again; only dismiss below forces a rebuild.
        if (dialog == null) {
            dialog = new BottomSheetDialog(context);
            View view = LayoutInflater.from(this.context).inflate(getLayoutId(), null);
            bindView(view);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // This object hears every close; subclasses override onDismiss to react.
            dialog.setOnDismissListener(this);
        }

        dialog.show();
    }

    protected void beforeShow() {
    }

    protected abstract int getLayoutId();

    protected abstract void bindView(View view);

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    /**
     * Cancel closes the dialog, which also fires onDismiss; nulling the field makes the next show
     * build a fresh dialog. Calling this twice or before show does nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }

    }
}
