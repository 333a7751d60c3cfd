/*
 * Contract for a component that shows a popup with a title and content, and hides it.
 */
package com.tortetec.youyoujourney.widget.richtext.popover;

public interface Popover {
    void hide();

    void show(String title, String content);
}
