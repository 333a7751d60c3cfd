/*
 * Five named int constants, 2131361792 through 2131361796 in declaration order, each a
 * compile-time constant that is inlined into the classes that read it.
 */
package com.tortetec.youyoujourney;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131361792;
    public static final int abc_allow_stacked_button_bar = 2131361793;
    public static final int abc_config_actionMenuItemAllCaps = 2131361794;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131361795;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131361796;
}
