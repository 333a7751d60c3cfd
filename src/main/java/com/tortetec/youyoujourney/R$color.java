/*
 * Binds each name to a fixed int value between 2131558400 and 2131558588. The class keeps no state
 * and has no methods, so every use is a read of one of these static final fields. Values do not
 * follow declaration order, so a lookup must go by name, never by position or by adding an offset
 * to a neighbouring field.
 */
package com.tortetec.youyoujourney;

/**
 * Final with only static fields, so nothing extends it and no instance is ever needed; callers
 * name members as R$color.fieldName.
 */
public final class R$color {
    /**
     * Each field is static, final and set from an int literal, so it is a constant variable. The
     * compiler copies its number into every class that reads it, and a changed value here has no
     * effect on those classes until they are recompiled as well.
     */
    public static final int abc_search_url_text_pressed = 2131558402;
    public static final int abc_search_url_text_selected = 2131558403;
    public static final int abc_search_url_text_normal = 2131558401;
    /**
     * abc_input_method_navigation_guard carries 2131558400, the lowest value in this class, though
     * three fields are declared above it. Numerically, abc_search_url_text_normal (2131558401)
     * comes before the pressed (2131558402) and selected (2131558403) entries even though it is
     * written after them.
     */
    public static final int abc_input_method_navigation_guard = 2131558400;
    public static final int app_theme_color = 2131558411;
    public static final int navAlphaBlack2 = 2131558512;
    /**
     * The four ucrop_color_default fields take the consecutive values 2131558557 to 2131558560,
     * but in the order crop_frame, crop_grid, dimmed, logo rather than the order written.
     */
    public static final int ucrop_color_default_dimmed = 2131558559;
    public static final int ucrop_color_default_crop_frame = 2131558557;
    public static final int ucrop_color_default_crop_grid = 2131558558;
    public static final int ucrop_color_default_logo = 2131558560;
    public static final int fadeColorAccent = 2131558473;
    public static final int fadeBack2 = 2131558472;
    public static final int fadeBack = 2131558471;
    public static final int serviceTagBord = 2131558541;
    public static final int bg_tab_pressed = 2131558416;
    public static final int serviceSeekBarBack = 2131558539;
    public static final int navAlphaBlack3 = 2131558513;
    public static final int navAlphaBlack = 2131558511;
    public static final int line_background_color2 = 2131558493;
    public static final int item_yellow_back_color = 2131558490;
    /**
     * colorAccent 2131558446, colorPrimary 2131558448 and colorPrimaryDark 2131558449 are not
     * consecutive. colorControlHighlight (2131558447), declared much further down, fills the gap
     * between accent and primary.
     */
    public static final int colorPrimary = 2131558448;
    public static final int colorAccent = 2131558446;
    public static final int colorPrimaryDark = 2131558449;
    public static final int divider_list = 2131558467;
    public static final int text_remind_time = 2131558552;
    public static final int accent_material_light = 2131558405;
    public static final int primary_dark_material_light = 2131558523;
    public static final int primary_material_light = 2131558525;
    public static final int ripple_material_light = 2131558534;
    public static final int background_floating_material_light = 2131558413;
    public static final int background_material_light = 2131558415;
    public static final int secondary_text_default_material_light = 2131558536;
    public static final int primary_text_default_material_light = 2131558527;
    public static final int hint_foreground_material_light = 2131558489;
    public static final int primary_text_disabled_material_light = 2131558529;
    public static final int secondary_text_disabled_material_light = 2131558538;
    public static final int highlighted_text_material_light = 2131558487;
    public static final int foreground_material_light = 2131558476;
    public static final int dim_foreground_material_light = 2131558466;
    public static final int dim_foreground_disabled_material_light = 2131558464;
    /**
     * Light and dark variants are separate fields with different values, for example
     * primary_material_light 2131558525 and primary_material_dark 2131558524. Choosing a variant
     * means choosing the field, because nothing here derives one from the other.
     */
    public static final int primary_material_dark = 2131558524;
    public static final int red_btn_bg_pressed_color = 2131558532;
    /**
     * abc_tint_btn_checkable holds 2131558574, one of the higher values in the class. It is
     * declared between much lower numbers such as red_btn_bg_pressed_color 2131558532 and
     * gray_normal 2131558480, so high and low values are interleaved throughout the file.
     */
    public static final int abc_tint_btn_checkable = 2131558574;
    public static final int abc_btn_colored_borderless_text_material = 2131558565;
    public static final int gray_normal = 2131558480;
    public static final int abc_tint_switch_thumb = 2131558579;
    public static final int gray_pressed = 2131558481;
    public static final int abc_tint_switch_track = 2131558580;
    public static final int abc_secondary_text_material_dark = 2131558572;
    public static final int abc_secondary_text_material_light = 2131558573;
    public static final int secondary_text_disabled_material_dark = 2131558537;
    public static final int abc_primary_text_disable_only_material_dark = 2131558567;
    public static final int abc_primary_text_disable_only_material_light = 2131558568;
    public static final int abc_primary_text_material_dark = 2131558569;
    public static final int hint_foreground_material_dark = 2131558488;
    public static final int abc_primary_text_material_light = 2131558570;
    public static final int colorControlHighlight = 2131558447;
    public static final int abc_color_highlight_material = 2131558566;
    public static final int dim_foreground_material_dark = 2131558465;
    public static final int switch_thumb_normal_material_light = 2131558550;
    public static final int abc_search_url_text = 2131558571;
    public static final int abc_tint_default = 2131558575;
    public static final int text_color = 2131558551;
    public static final int abc_tint_seek_thumb = 2131558577;
    public static final int design_textinput_error_color_light = 2131558462;
    public static final int material_grey_300 = 2131558505;
    public static final int abc_tint_edittext = 2131558576;
    public static final int cardview_shadow_end_color = 2131558444;
    public static final int design_fab_shadow_end_color = 2131558453;
    public static final int material_grey_50 = 2131558506;
    /**
     * transparent2 (2131558556) and transparent (2131558555) are adjacent in value but declared
     * far apart, with the suffixed name holding the larger number.
     */
    public static final int transparent2 = 2131558556;
    public static final int gray_text_desc = 2131558483;
    public static final int design_fab_stroke_top_inner_color = 2131558458;
    public static final int design_fab_stroke_top_outer_color = 2131558459;
    public static final int design_fab_stroke_end_inner_color = 2131558456;
    public static final int design_fab_stroke_end_outer_color = 2131558457;
    public static final int design_fab_shadow_mid_color = 2131558454;
    public static final int design_snackbar_background_color = 2131558460;
    public static final int style_divider_color = 2131558543;
    public static final int btn_gray_pressed_status = 2131558436;
    public static final int pink_background_color = 2131558519;
    public static final int bright_foreground_material_light = 2131558432;
    /**
     * Because these are compile-time constants, they can serve as switch case labels. A switch
     * over two fields that held the same number would fail to compile with a duplicate label.
     */
    public static final int none_color = 2131558514;
    public static final int serviceTagBack = 2131558540;
    public static final int red = 2131558530;
    public static final int blue_text_color = 2131558425;
    public static final int blue_background_color = 2131558422;
    public static final int forestgreen = 2131558477;
    public static final int dodgerblue = 2131558468;
    public static final int steelblue = 2131558542;
    public static final int alpha_black = 2131558409;
    public static final int btn_blue_pressed = 2131558434;
    public static final int ivory = 2131558491;
    public static final int gray_btn_bg_pressed_color = 2131558479;
    public static final int red_btn_bg_color = 2131558531;
    public static final int gray_btn_bg_color = 2131558478;
    public static final int blue_btn_bg_pressed_color = 2131558424;
    public static final int blue_btn_bg_color = 2131558423;
    public static final int switch_thumb_material_light = 2131558585;
    public static final int title_btn_text_color = 2131558587;
    public static final int abc_background_cache_hint_selector_material_dark = 2131558563;
    public static final int abc_background_cache_hint_selector_material_light = 2131558564;
    public static final int abc_tint_spinner = 2131558578;
    /**
     * From accent_material_dark onward the declarations mostly climb in value (2131558404,
     * 2131558406, 2131558407 and so on). Entries such as default_text_color 2131558581 break the
     * run, so even this stretch cannot be walked by arithmetic.
     */
    public static final int accent_material_dark = 2131558404;
    public static final int account_black_color = 2131558406;
    public static final int activity_backgroud_color = 2131558407;
    public static final int albumback = 2131558408;
    public static final int app_background_color = 2131558410;
    public static final int background_floating_material_dark = 2131558412;
    public static final int background_material_dark = 2131558414;
    public static final int black_deep = 2131558417;
    public static final int black_text_title = 2131558418;
    public static final int black_text_title_b = 2131558419;
    public static final int black_text_title_tab = 2131558420;
    public static final int black_text_title_tab2 = 2131558421;
    public static final int bottom_text_color_normal = 2131558426;
    public static final int bright_foreground_disabled_material_dark = 2131558427;
    public static final int bright_foreground_disabled_material_light = 2131558428;
    public static final int bright_foreground_inverse_material_dark = 2131558429;
    public static final int bright_foreground_inverse_material_light = 2131558430;
    public static final int bright_foreground_material_dark = 2131558431;
    public static final int btn_answer_normal = 2131558433;
    public static final int btn_gray_normal = 2131558435;
    public static final int btn_white_pressed = 2131558437;
    public static final int button_material_dark = 2131558438;
    public static final int button_material_light = 2131558439;
    public static final int button_text_color = 2131558440;
    public static final int cancel_red_color = 2131558441;
    public static final int cardview_dark_background = 2131558442;
    public static final int cardview_light_background = 2131558443;
    public static final int cardview_shadow_start_color = 2131558445;
    public static final int common_bg = 2131558450;
    public static final int common_bottom_bar_normal_bg = 2131558451;
    public static final int common_bottom_bar_selected_bg = 2131558452;
    public static final int default_text_color = 2131558581;
    public static final int design_fab_shadow_start_color = 2131558455;
    public static final int design_textinput_error_color_dark = 2131558461;
    public static final int dim_foreground_disabled_material_dark = 2131558463;
    public static final int error_item_color = 2131558469;
    public static final int error_stroke_color = 2131558470;
    public static final int float_transparent = 2131558474;
    public static final int folder_text_color = 2131558582;
    public static final int foreground_material_dark = 2131558475;
    public static final int gray_text_black_color = 2131558482;
    public static final int gray_text_tag = 2131558484;
    public static final int gray_text_tag2 = 2131558485;
    public static final int highlighted_text_material_dark = 2131558486;
    public static final int line_background_color = 2131558492;
    public static final int material_blue_grey_80 = 2131558494;
    public static final int material_blue_grey_800 = 2131558495;
    public static final int material_blue_grey_90 = 2131558496;
    public static final int material_blue_grey_900 = 2131558497;
    public static final int material_blue_grey_95 = 2131558498;
    public static final int material_blue_grey_950 = 2131558499;
    public static final int material_deep_teal_20 = 2131558500;
    public static final int material_deep_teal_200 = 2131558501;
    public static final int material_deep_teal_50 = 2131558502;
    public static final int material_deep_teal_500 = 2131558503;
    public static final int material_grey_100 = 2131558504;
    public static final int material_grey_600 = 2131558507;
    public static final int material_grey_800 = 2131558508;
    public static final int material_grey_850 = 2131558509;
    public static final int material_grey_900 = 2131558510;
    public static final int message_text_color = 2131558583;
    public static final int normal_color = 2131558515;
    public static final int orange = 2131558516;
    public static final int orange_color = 2131558517;
    public static final int orange_text_color = 2131558518;
    public static final int plugin_camera_black = 2131558520;
    public static final int press_color = 2131558521;
    public static final int primary_dark_material_dark = 2131558522;
    public static final int primary_text_default_material_dark = 2131558526;
    public static final int primary_text_disabled_material_dark = 2131558528;
    public static final int ripple_material_dark = 2131558533;
    public static final int secondary_text_default_material_dark = 2131558535;
    public static final int style_red = 2131558544;
    public static final int success_stroke_color = 2131558545;
    public static final int sweet_dialog_bg_color = 2131558546;
    public static final int switch_thumb_disabled_material_dark = 2131558547;
    public static final int switch_thumb_disabled_material_light = 2131558548;
    /**
     * switch_thumb_material_dark (2131558584) is one below switch_thumb_material_light
     * (2131558585), which is declared much earlier.
     */
    public static final int switch_thumb_material_dark = 2131558584;
    public static final int switch_thumb_normal_material_dark = 2131558549;
    public static final int tab_text_color = 2131558586;
    public static final int top_bar_normal_bg = 2131558553;
    public static final int trans_success_stroke_color = 2131558554;
    public static final int transparent = 2131558555;
    public static final int tv_round_text_color = 2131558588;
    /**
     * warning_stroke_color (2131558562) is the last field but not the highest; tv_round_text_color
     * holds the top value, 2131558588.
     */
    public static final int voip_interface_text_color = 2131558561;
    public static final int warning_stroke_color = 2131558562;
}
