package com.tortetec.youyoujourney.parts.sf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** exploration only */
public final class Dump {
    public static void print(View view, String indent) {
        String id = "";
        try {
            if (view.getId() > 0) id = view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            id = "#" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " v=" + view.getVisibility()
                + " " + view.getWidth() + "x" + view.getHeight() + "@" + view.getTop() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
