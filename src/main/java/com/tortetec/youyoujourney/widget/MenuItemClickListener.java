/*
 * Callback that receives a CustomPopupMenu item and an extra message string.
 */
package com.tortetec.youyoujourney.widget;

public interface MenuItemClickListener {
    void onClick(CustomPopupMenu.MENUITEM item, String extraMessage);
}
