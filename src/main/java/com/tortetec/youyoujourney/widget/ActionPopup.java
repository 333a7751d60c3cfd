/*
 * Builds a full-screen popup from view_action_popup and dims the host activity's window while it
 * is set up. Clicks are routed through small listener classes. The title and confirm texts forward
 * to an optional ActionPopupListener, while the cancel text and the outer container close the
 * popup. initView must run before any setter or getter here, because it is the only place the view
 * fields are assigned; calling setTitle first throws a NullPointerException. The overridden
 * dismiss restores the window alpha to 1.0, so each listener path that closes the popup undoes the
 * 0.4 dimming.
 */
package com.tortetec.youyoujourney.widget;

import android.app.Activity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class ActionPopup extends PopupWindow {
    public View dividerView;
    public View secondDividerView;

    public TextView cancelView;
    public TextView confirmView;
    public TextView titleView;
    /**
     * Used as the inflater context and as the owner of the window whose attributes setWindowAlpha
     * changes.
     */
    private Activity activity;
    /**
     * Package-private so ActionPopupPrimaryListener and ActionPopupSecondaryListener can read it
     * directly; while it is null, title and confirm taps do nothing.
     */
    ActionPopupListener listener;

    public ActionPopup(Activity activity) {
        this.activity = activity;
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup, and adds FLAG_DIM_BEHIND
     * on every call; setAttributes is what makes the changed params take effect.
     */
    private void setWindowAlpha(float alpha){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_action_popup, null);
        LinearLayout recommendLayout = (LinearLayout) view.findViewById(R.id.linear_container);
        // A tap on the background container dismisses the popup, the same as the cancel text.
        recommendLayout.setOnClickListener(new ActionPopupDismissListener(this));
        titleView = (TextView) view.findViewById(R.id.textview_title);
        dividerView = view.findViewById(R.id.view_divider);
        secondDividerView = view.findViewById(R.id.view_second_divider);
        confirmView = (TextView) view.findViewById(R.id.textview_confirm);
        cancelView = (TextView) view.findViewById(R.id.textview_popup_cancel);
        cancelView.setOnClickListener(new ActionPopupCancelListener(this));

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable lets the popup take key events, such as back, and react
        // to touches outside its content.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.dialog_upload);

        // The dimming happens here, during setup, and is undone only in dismiss.
        setWindowAlpha(0.4f);
        titleView.setOnClickListener(new ActionPopupPrimaryListener(this));
        confirmView.setOnClickListener(new ActionPopupSecondaryListener(this));
    }

    /**
     * The Spanned overload keeps styling spans in the title; the String overload below sets plain
     * text.
     */
    public void setTitle(Spanned message) {
        titleView.setText(message);
    }

    public void setListener(ActionPopupListener listener){
        this.listener = listener;
    }

    public void setTitle(String message) {
        titleView.setText(message);
    }

    public TextView getConfirmView(){
        return confirmView;
    }

    public void setConfirmText(Spanned text){
        confirmView.setText(text);
    }

    /**
     * close is an alias for dismiss; ActionPopupCancelListener uses it, and it still goes through
     * the alpha-restoring override.
     */
    public void close() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The popup is removed first, and then the activity window goes back to full opacity.
        super.dismiss();
        setWindowAlpha(1.0f);
    }
}
