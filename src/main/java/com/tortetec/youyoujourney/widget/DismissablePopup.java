/*
 * Builds a full-screen popup from view_dismissable_popup with a translucent black ColorDrawable
 * background, and exposes messageView so callers can set its text. initView must run before
 * messageView is used or the popup is shown. The cancel text and the surrounding relative layout
 * each dismiss the popup through their own listener classes. Unlike ActionPopup, it leaves the
 * activity window's alpha alone, and the shading comes from its own background.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class DismissablePopup extends PopupWindow {
    /**
     * Used only as the inflater context.
     */
    private Context context;
    public TextView messageView;

    public DismissablePopup(Context context) {
        this.context = context;
    }

    public void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.view_dismissable_popup,null);
        messageView = (TextView)view.findViewById(R.id.textview_popup_message);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.relativelayout_popup_general);
        TextView textView = (TextView) view.findViewById(R.id.textview_popup_cancel);

        // The cancel text closes the popup.
        textView.setOnClickListener(new PopupDismissClickListener(this));
        // A tap anywhere on the outer layout also closes the popup.
        layout.setOnClickListener(new PopupContentClickListener(this));
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.dialog_upload);
        // The background fills the MATCH_PARENT window, so it shades the screen behind the
        // content.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));

    }
}
