/*
 * Shows a 180dp-wide popup with three tappable rows, labelled from the given array, which needs at
 * least three entries. A tap on any row passes the listener a MENUITEM value for that row and the
 * row's label, then dismisses the popup.
 */
package com.tortetec.youyoujourney.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class CustomPopupMenu extends PopupWindow implements View.OnClickListener {
    public CustomPopupMenu(Activity context, String[] strings) {
        super(context);
        activity = context;
        items = strings;
        LayoutInflater inflater = (LayoutInflater) activity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuView = inflater.inflate(R.layout.custom_popup_menu, null);
        setContentView(menuView);
        setWidth(dpToPx(activity, 180));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable, with outside touch and a transparent background drawable, so taps outside the
        // popup dismiss it and no window background shows.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        item1View = menuView.findViewById(R.id.ll_item1);
        item2View = menuView.findViewById(R.id.ll_item2);
        item3View = menuView.findViewById(R.id.ll_item3);
        TextView item1Text = (TextView) menuView.findViewById(R.id.pop_item1);
        TextView item2Text = (TextView) menuView.findViewById(R.id.pop_item2);
        TextView item3Text = (TextView) menuView.findViewById(R.id.pop_item3);
        item1Text.setText(strings[0]);
        item2Text.setText(strings[1]);
        item3Text.setText(strings[2]);
        item1View.setOnClickListener(this);
        item2View.setOnClickListener(this);
        item3View.setOnClickListener(this);
    }

    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 180dp at density 2.75 gives 495.5, which the cast cuts to
        // 495.
        return (int) (dp * scale + 0.5f);
    }

    public void setOnItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // If the clicked view matches no row, the listener still gets a null item and an empty
        // text.
        MENUITEM item = null;
        String text = "";
        if (v == item1View) {
            item = MENUITEM.ITEM1;
            text = items[0];
            TextView item1Text = (TextView) item1View.findViewById(R.id.pop_item1);
            // The row label is set again from the array before the listener runs.
            item1Text.setText(text);
        } else if (v == item2View) {
            item = MENUITEM.ITEM2;
            text = items[1];
            TextView item2Text = (TextView) item2View.findViewById(R.id.pop_item2);
            item2Text.setText(text);
        } else if (v == item3View) {
            item = MENUITEM.ITEM3;
            text = items[2];
            TextView item3Text = (TextView) item3View.findViewById(R.id.pop_item3);
            item3Text.setText(text);
        }
        if (null != listener) {
            listener.onClick(item, text);
        }
        // The popup is dismissed on every click, whether or not a listener is set.
        dismiss();
    }

    private Activity activity;
    private View menuView;
    private View item1View;
    private View item2View;
    private View item3View;
    private String[] items;

    private MenuItemClickListener listener;

    /**
     * ITEM1 to ITEM3 match the first to third strings passed to the constructor.
     */
    public enum MENUITEM {
        ITEM1,
        ITEM2,
        ITEM3
    }

}
