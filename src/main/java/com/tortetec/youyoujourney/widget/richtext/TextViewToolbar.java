/*
 * Keeps the toolbar's buttons in insertion order and, given the command names active at the caret,
 * selects exactly the buttons whose names are in that list.
 */
package com.tortetec.youyoujourney.widget.richtext;

import com.tortetec.youyoujourney.widget.richtext.button.TextViewButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑器工具栏：保存各命令按钮，按编辑页面报告的状态标记按钮选中
 */
public class TextViewToolbar {
    private final List<TextViewButton> buttons = new ArrayList<TextViewButton>();

    public void addButton(TextViewButton button) {
        buttons.add(button);
    }

    public List<TextViewButton> getButtons() {
        return buttons;
    }

    /**
     * activeNames 为当前光标处生效的命令名
     */
    public void setActiveButtons(List<String> activeNames) {
        for (TextViewButton button : buttons) {
            // Every button is set, so buttons that are not listed lose their highlight.
            button.setActivated(activeNames.contains(button.getName()));
        }
    }
}
