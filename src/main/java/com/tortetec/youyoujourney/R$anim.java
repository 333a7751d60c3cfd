/*
 * Binds each name to a fixed int value. The 59 values fill the unbroken run from 2130968576 to
 * 2130968634 with no repeats, but they are declared out of numeric order. The class holds no state
 * and has no methods, so its only use is reading these static final fields by name.
 */
package com.tortetec.youyoujourney;

/**
 * Final and made only of static fields, so nothing extends it and no instance is needed to read
 * its values.
 */
public final class R$anim {
    /**
     * Each field is static, final and set from an int literal, which makes it a constant variable.
     * The compiler copies the number into every class that reads it, so a changed value only
     * reaches those classes after they are recompiled too.
     */
    public static final int activity_scale_in = 2130968586;
    public static final int activity_scale_out = 2130968587;
    public static final int activity_translate_in = 2130968588;
    public static final int activity_translate_out = 2130968589;
    /**
     * abc_fade_in holds 2130968576, the lowest value here, even though four fields come before it
     * in the file.
     */
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_grow_fade_in_from_bottom = 2130968578;
    public static final int abc_popup_enter = 2130968579;
    public static final int abc_popup_exit = 2130968580;
    public static final int abc_shrink_fade_out_from_bottom = 2130968581;
    public static final int abc_slide_in_bottom = 2130968582;
    public static final int abc_slide_in_top = 2130968583;
    public static final int abc_slide_out_bottom = 2130968584;
    public static final int abc_slide_out_top = 2130968585;
    public static final int anim_skip_second = 2130968590;
    public static final int fade_in = 2130968615;
    public static final int fade_out = 2130968616;
    public static final int bottom_in = 2130968591;
    public static final int bottom_out = 2130968592;
    public static final int edit_text_shake_x = 2130968608;
    public static final int top_in = 2130968631;
    public static final int top_out = 2130968632;
    public static final int left_in = 2130968617;
    public static final int left_out = 2130968618;
    public static final int right_in = 2130968623;
    public static final int right_out = 2130968624;
    public static final int scale_in = 2130968625;
    public static final int scale_out = 2130968626;
    public static final int design_bottom_sheet_slide_in = 2130968594;
    public static final int design_bottom_sheet_slide_out = 2130968595;
    public static final int design_snackbar_in = 2130968598;
    public static final int design_snackbar_out = 2130968599;
    public static final int dialog_error_frame_in = 2130968600;
    public static final int dialog_error_x_in = 2130968601;
    public static final int dialog_footer_enter_anim = 2130968602;
    public static final int dialog_footer_exit_anim = 2130968603;
    public static final int dialog_modal_in = 2130968604;
    public static final int dialog_modal_out = 2130968605;
    public static final int dialog_success_bow_roate = 2130968606;
    public static final int dialog_success_mask_layout = 2130968607;
    /**
     * fab_scale_down (2130968609) is one below fab_scale_up (2130968610) but is declared after it,
     * so no pair can be assumed to ascend in written order.
     */
    public static final int fab_scale_up = 2130968610;
    public static final int fab_scale_down = 2130968609;
    public static final int fab_slide_in_from_right = 2130968612;
    public static final int fab_slide_out_to_right = 2130968614;
    public static final int fab_slide_in_from_left = 2130968611;
    public static final int fab_slide_out_to_left = 2130968613;
    public static final int popup_enter = 2130968619;
    public static final int popup_exit = 2130968620;
    public static final int push_bottom_in = 2130968621;
    public static final int push_bottom_out = 2130968622;
    public static final int design_appbar_state_list_animator = 2130968593;
    public static final int design_fab_out = 2130968597;
    public static final int design_fab_in = 2130968596;
    public static final int slide_left_in = 2130968627;
    public static final int slide_left_out = 2130968628;
    public static final int slide_right_in = 2130968629;
    public static final int slide_right_out = 2130968630;
    public static final int ucrop_loader_circle_path = 2130968633;
    /**
     * ucrop_loader_circle_scale closes the run at 2130968634.
     */
    public static final int ucrop_loader_circle_scale = 2130968634;
}
