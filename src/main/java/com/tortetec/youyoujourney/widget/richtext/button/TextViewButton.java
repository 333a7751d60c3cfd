/*
 * Wraps a TextView as a toolbar command. The constructor makes the wrapper the view's click
 * listener, a tap forwards the button's name to icarus.command, and setActivated shows state
 * through the view's selected flag.
 */
package com.tortetec.youyoujourney.widget.richtext.button;

import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.widget.richtext.Icarus;

/**
 * 工具栏上的一个命令按钮：点击时让编辑器执行 name 对应的命令（bold、ol、alignLeft...）
 */
public class TextViewButton implements View.OnClickListener {
    private final TextView textView;
    private final Icarus icarus;
    private String name;

    public TextViewButton(TextView textView, Icarus icarus) {
        this.textView = textView;
        this.icarus = icarus;
        // Replaces any click listener already set on this TextView.
        textView.setOnClickListener(this);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setActivated(boolean activated) {
        textView.setSelected(activated);
    }

    @Override
    public void onClick(View v) {
        // Until setName is called, taps do nothing.
        if (name != null) {
            icarus.command(name);
        }
    }
}
