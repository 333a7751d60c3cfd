/*
 * Full-screen share popup over a translucent black background. initView must run before
 * setTitleClickListener or hideSubtitle, because those use the views that initView looks up. The
 * cancel button and a tap on the surrounding layout both dismiss the popup.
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

public class SharePopupWindow extends PopupWindow {

    private Context context;
    public TextView titleView;
    public TextView subtitleView;

    public SharePopupWindow(Context context) {
        this.context = context;
    }

    /**
     * Inflates the layout and configures the window. MATCH_PARENT in both directions lets the
     * background colour dim the whole screen, and focusable together with outside-touchable lets
     * taps close the popup.
     */
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_popupwindow_share, null);
        titleView = (TextView) view.findViewById(R.id.title);
        subtitleView = (TextView) view.findViewById(R.id.subtitle);
        RelativeLayout popupLayout = (RelativeLayout) view.findViewById(R.id.popupwindow_layout);

        ((TextView) view.findViewById(R.id.cancel)).setOnClickListener(new CancelClickListener(this));
        popupLayout.setOnClickListener(new LayoutClickListener(this));

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Animation_CustomPopupWindow);
        // Alpha 0x66 gives a partly transparent black.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));
        setBackgroundDrawable(dw);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so any listener already set on the title stays in place.
        if (listener != null) {
            titleView.setOnClickListener(listener);
        }
    }

    public void hideSubtitle() {
        subtitleView.setVisibility(View.GONE);
    }
}
