/*
 * Holds integer identifiers for named styles, one public static final int per name, with no
 * methods and no state beyond these constants. Code that needs a style passes one of these fields,
 * so only the int value reaches the API it calls, never the field name. Because each field is a
 * compile-time constant, javac copies its value into every class that reads it, so a changed
 * number here reaches callers only after they are recompiled as well. Field order follows the
 * names, not the values, so nothing can assume adjacent fields hold adjacent numbers.
 */
package com.tortetec.youyoujourney;

/**
 * Declared final so no subclass can add or shadow identifiers; every member is static, so callers
 * read values as R$style.Name and never need an instance. Each field is a constant expression, so
 * it can also serve as a case label in a switch over a style identifier.
 */
public final class R$style {
    /**
     * All values share the upper half 0x7f09 and differ only in the low 16 bits. The 440 fields
     * from here through update_dialog run from 0x7f090000 at the lowest to 0x7f0901b7 at the
     * highest, a span of exactly 0x1b8 = 440 values.
     */
    public static final int AlertDialog_AppCompat = 0x7f090092;
    public static final int AlertDialog_AppCompat_Light = 0x7f090093;
    public static final int AnimBottom = 0x7f090094;
    public static final int Animation_AppCompat_Dialog = 0x7f090095;
    public static final int Animation_AppCompat_DropDownUp = 0x7f090096;
    public static final int Animation_Design_BottomSheetDialog = 0x7f090097;
    public static final int AppBaseTheme = 0x7f090098;
    public static final int AppDarkTheme = 0x7f090099;
    /**
     * AppTheme holds 0x7f09009a, while the nearby AppTheme_PopupTheme holds 0x7f09003a, 0x60
     * lower. No identifier can be worked out from a neighbour by arithmetic, and the list cannot
     * be binary-searched by value.
     */
    public static final int AppTheme = 0x7f09009a;
    public static final int AppThemeForAliPay = 0x7f09003b;
    public static final int AppThemeNoActionBar = 0x7f09003c;
    public static final int AppThemeNoActionBar_AppBarOverlay = 0x7f09009d;
    public static final int AppThemeNoActionBar_PopupOverlay = 0x7f09009e;
    /**
     * This field comes after the AppThemeNoActionBar fields because names are ordered by character
     * code. '_' is 95 and 'N' is 78, so AppTheme_ sorts after AppThemeN even though a reader might
     * expect the shorter prefix first.
     */
    public static final int AppTheme_PopupTheme = 0x7f09003a;
    public static final int AppTheme_Translucent = 0x7f09009b;
    public static final int AppTheme_Translucent_Dialog = 0x7f09009c;
    /**
     * The Base_ names group styles by prefix only. Within the group the values jump around:
     * Base_AlertDialog_AppCompat is 0x7f09009f, while Base_TextAppearance_AppCompat further down
     * is 0x7f09003d.
     */
    public static final int Base_AlertDialog_AppCompat = 0x7f09009f;
    public static final int Base_AlertDialog_AppCompat_Light = 0x7f0900a0;
    public static final int Base_Animation_AppCompat_Dialog = 0x7f0900a1;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x7f0900a2;
    public static final int Base_CardView = 0x7f0900a3;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0900a5;
    /**
     * Listed after Base_DialogWindowTitleBackground_AppCompat because 'B' (66) sorts before '_'
     * (95). The values still run the other way: Background has 0x7f0900a5 and this field has
     * 0x7f0900a4.
     */
    public static final int Base_DialogWindowTitle_AppCompat = 0x7f0900a4;
    public static final int Base_TextAppearance_AppCompat = 0x7f09003d;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f09003e;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f09003f;
    /**
     * This Button entry holds 0x7f090023, far below its neighbours at 0x7f09003f and 0x7f090040.
     * Fields sharing a long prefix still need not hold a contiguous block of values.
     */
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f090023;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f090040;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f090041;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f090042;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f090043;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f090044;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f090045;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f09000c;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f090046;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f09000d;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f090047;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f090048;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f090049;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f09000e;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f09004a;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0900a6;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f09004b;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f09004c;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f09004d;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f09000f;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f09004e;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f090010;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f09004f;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f090011;
    /**
     * Base_TextAppearance_AppCompat_Widget_ActionBar_Menu is 0x7f09008a, while the Subtitle entry
     * right after it is 0x7f090050. Code that loops over a numeric range expecting one family of
     * text styles would pick up unrelated entries.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f09008a;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f090050;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f090051;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f090052;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f090053;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f090054;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f090055;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f090056;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f09008b;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0900a7;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f090057;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f090058;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f090059;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f09005a;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f09005b;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0900a8;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f09005c;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f09005d;
    /**
     * The Base_ThemeOverlay_ fields come before Base_Theme_ because 'O' (79) sorts before '_'
     * (95). Their values (0x7f0900b1 to 0x7f0900b6, plus Dialog at 0x7f090014) are still higher
     * than most Base_Theme_ values.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x7f0900b1;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0900b2;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0900b3;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0900b4;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f090014;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f0900b5;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0900b6;
    public static final int Base_Theme_AppCompat = 0x7f09005e;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0900a9;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f090012;
    /**
     * DialogWhenLarge holds 0x7f090002, one of the smallest values in the class, though its
     * siblings sit around 0x7f0900aa. Only the value matters when a style is applied, not where
     * the field appears.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f090002;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f0900aa;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0900ab;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f0900ac;
    public static final int Base_Theme_AppCompat_Light = 0x7f09005f;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0900ad;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f090013;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f090003;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f0900ae;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0900af;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0900b0;
    /**
     * Digits inside names such as V11, V21 or V7 do not show up in the values.
     * Base_V11_Theme_AppCompat_Dialog is 0x7f090015, while Base_V7_Theme_AppCompat_Dialog further
     * down is 0x7f0900b8.
     */
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x7f090017;
    public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f090015;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f090016;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f09001f;
    public static final int Base_V12_Widget_AppCompat_EditText = 0x7f090020;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f090064;
    public static final int Base_V21_Theme_AppCompat = 0x7f090060;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f090061;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f090062;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f090063;
    public static final int Base_V22_Theme_AppCompat = 0x7f090088;
    public static final int Base_V22_Theme_AppCompat_Light = 0x7f090089;
    public static final int Base_V23_Theme_AppCompat = 0x7f09008c;
    public static final int Base_V23_Theme_AppCompat_Light = 0x7f09008d;
    /**
     * The V7 fields come after the V2x fields because '7' (55) sorts after '2' (50) character by
     * character, so V7 follows V23 here even though 7 is the smaller number.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f0900bb;
    public static final int Base_V7_Theme_AppCompat = 0x7f0900b7;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0900b8;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f0900b9;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f0900ba;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0900bc;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0900bd;
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f0900be;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0900bf;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0900c0;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f090065;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f090066;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f090067;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f090068;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f090069;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f0900c1;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0900c2;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f090021;
    public static final int Base_Widget_AppCompat_Button = 0x7f09006a;
    public static final int Base_Widget_AppCompat_ButtonBar = 0x7f09006e;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0900c4;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f09006b;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f09006c;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0900c3;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x7f09008e;
    public static final int Base_Widget_AppCompat_Button_Small = 0x7f09006d;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f09006f;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f090070;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0900c5;
    /**
     * Holds the smallest value in the class. Its low 16 bits are zero, but the full int is
     * 0x7f090000, not 0. A check that treats the int 0 as "no style" does not mistake this field
     * for an empty value.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f090000;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0900c6;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f090071;
    public static final int Base_Widget_AppCompat_EditText = 0x7f090022;
    public static final int Base_Widget_AppCompat_ImageButton = 0x7f090072;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0900c7;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0900c8;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0900c9;
    /**
     * A pair whose values are adjacent: TabText is 0x7f090073 and TabText_Inverse is 0x7f090074.
     * This happens in places but is not a rule of the class.
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f090073;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f090074;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f090075;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f090076;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f090077;
    public static final int Base_Widget_AppCompat_ListMenuView = 0x7f0900ca;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f090078;
    public static final int Base_Widget_AppCompat_ListView = 0x7f090079;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f09007a;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f09007b;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f09007c;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f09007d;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0900cb;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f090018;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f090019;
    public static final int Base_Widget_AppCompat_RatingBar = 0x7f09007e;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f09008f;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f090090;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f0900cc;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0900cd;
    public static final int Base_Widget_AppCompat_SeekBar = 0x7f09007f;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f0900ce;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f090080;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f090004;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f090081;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f0900cf;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f090082;
    public static final int Base_Widget_Design_AppBarLayout = 0x7f0900d0;
    public static final int Base_Widget_Design_TabLayout = 0x7f0900d1;
    /**
     * CalendarDialogStyle and the lowercase calendar_dialog_style further down are separate
     * fields, because Java names are case-sensitive. They hold different values, 0x7f0900d2 and
     * 0x7f09018c, so the two cannot be swapped for each other.
     */
    public static final int CalendarDialogStyle = 0x7f0900d2;
    public static final int CampaignTheme = 0x7f0900d3;
    /**
     * CardView is 0x7f090091, but CardView_Dark and CardView_Light sit at 0x7f0900d4 and
     * 0x7f0900d5. A base name and its suffixed forms are unrelated numbers.
     */
    public static final int CardView = 0x7f090091;
    public static final int CardView_Dark = 0x7f0900d4;
    public static final int CardView_Light = 0x7f0900d5;
    public static final int CustomTabPageIndicator_Text = 0x7f0900d6;
    public static final int EditorIcon = 0x7f0900d7;
    public static final int JourneyDetailTextStyle = 0x7f0900d8;
    public static final int LineViewStyle = 0x7f0900d9;
    public static final int LinearCircleImageViewStyle = 0x7f0900da;
    public static final int MyDialogStyle = 0x7f0900db;
    /**
     * The Platform_ fields are spread across the value range: 0x7f09001a, 0x7f09001b, then
     * 0x7f090083 to 0x7f090085, then 0x7f09001c and 0x7f09001d, and later 0x7f090024 and
     * 0x7f090025.
     */
    public static final int Platform_AppCompat = 0x7f09001a;
    public static final int Platform_AppCompat_Light = 0x7f09001b;
    public static final int Platform_ThemeOverlay_AppCompat = 0x7f090083;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f090084;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f090085;
    public static final int Platform_V11_AppCompat = 0x7f09001c;
    public static final int Platform_V11_AppCompat_Light = 0x7f09001d;
    public static final int Platform_V14_AppCompat = 0x7f090024;
    public static final int Platform_V14_AppCompat_Light = 0x7f090025;
    public static final int Platform_Widget_AppCompat_Spinner = 0x7f09001e;
    /**
     * PopupAnimation and PopupAnimation1 are distinct fields (0x7f0900dc and 0x7f0900dd). The
     * trailing digit is just part of the name and adds no numeric offset that code could compute
     * from.
     */
    public static final int PopupAnimation = 0x7f0900dc;
    public static final int PopupAnimation1 = 0x7f0900dd;
    public static final int PushDialogStyle = 0x7f0900de;
    /**
     * The fourteen RtlOverlay_ and RtlUnderlay_ fields fill the block 0x7f09002b to 0x7f090038
     * between them, but not in listed order. SearchView_MagIcon (0x7f090036) is listed before
     * Search_DropDown (0x7f090031) because 'V' (86) sorts before '_' (95).
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f09002b;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f09002c;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f09002d;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f09002e;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f09002f;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f090030;
    /**
     * This field holds 0x7f090036, while the five Search_DropDown fields after it hold 0x7f090031
     * through 0x7f090035. Reading the fields in listed order gives values 0x36, 0x31, 0x32, 0x33,
     * 0x34, 0x35.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f090036;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f090031;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f090032;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f090033;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f090034;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f090035;
    /**
     * The two RtlUnderlay_ fields take 0x7f090037 and 0x7f090038, the last two values of the block
     * that starts at 0x7f09002b.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f090037;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f090038;
    /**
     * SplashTheme is 0x7f090086. It sits between Platform_ThemeOverlay_AppCompat_Light at
     * 0x7f090085 and Widget_Design_AppBarLayout at 0x7f090087, although those fields are far apart
     * in the list.
     */
    public static final int SplashTheme = 0x7f090086;
    /**
     * From here to TextAppearance_Design_Tab the values rise by one per field, from 0x7f0900df to
     * 0x7f090112. The StatusBar entries break that run with 0x7f090026 to 0x7f09002a, and then the
     * run picks up again at 0x7f090113.
     */
    public static final int TextAppearance_AppCompat = 0x7f0900df;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f0900e0;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f0900e1;
    public static final int TextAppearance_AppCompat_Button = 0x7f0900e2;
    public static final int TextAppearance_AppCompat_Caption = 0x7f0900e3;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f0900e4;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f0900e5;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f0900e6;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f0900e7;
    public static final int TextAppearance_AppCompat_Headline = 0x7f0900e8;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f0900e9;
    public static final int TextAppearance_AppCompat_Large = 0x7f0900ea;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0900eb;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0900ec;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0900ed;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0900ee;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0900ef;
    public static final int TextAppearance_AppCompat_Medium = 0x7f0900f0;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0900f1;
    public static final int TextAppearance_AppCompat_Menu = 0x7f0900f2;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0900f3;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0900f4;
    public static final int TextAppearance_AppCompat_Small = 0x7f0900f5;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0900f6;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f0900f7;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0900f8;
    public static final int TextAppearance_AppCompat_Title = 0x7f0900f9;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0900fa;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0900fb;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0900fc;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0900fd;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0900fe;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0900ff;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f090100;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f090101;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f090102;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f090103;
    public static final int TextAppearance_AppCompat_Widget_Button = 0x7f090104;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f090105;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f090106;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f090107;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f090108;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f090109;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f09010a;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f09010b;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f09010c;
    public static final int TextAppearance_Design_Counter = 0x7f09010d;
    public static final int TextAppearance_Design_Counter_Overflow = 0x7f09010e;
    public static final int TextAppearance_Design_Error = 0x7f09010f;
    public static final int TextAppearance_Design_Hint = 0x7f090110;
    public static final int TextAppearance_Design_Snackbar_Message = 0x7f090111;
    public static final int TextAppearance_Design_Tab = 0x7f090112;
    /**
     * These five StatusBar text appearances hold the consecutive values 0x7f090026 to 0x7f09002a,
     * far below the neighbouring TextAppearance_ entries, which are above 0x7f090110.
     */
    public static final int TextAppearance_StatusBar_EventContent = 0x7f090026;
    public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f090027;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f090028;
    public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f090029;
    public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f09002a;
    /**
     * The run broken by the StatusBar entries picks up again here: 0x7f090113, 0x7f090114 and
     * 0x7f090115 follow TextAppearance_Design_Tab at 0x7f090112.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f090113;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f090114;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f090115;
    /**
     * ThemeOverlay_ fields are listed before Theme_ because 'O' sorts before '_'. Their values,
     * 0x7f09012a to 0x7f090130, are all higher than the Theme_ values that follow in the list.
     */
    public static final int ThemeOverlay_AppCompat = 0x7f09012a;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f09012b;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f09012c;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f09012d;
    public static final int ThemeOverlay_AppCompat_Dialog = 0x7f09012e;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f09012f;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f090130;
    /**
     * Theme_AppCompat starts a run at 0x7f090116 that carries on through Theme_Design_NoActionBar
     * at 0x7f090129. The seven DayNight fields are the exception and sit much lower.
     */
    public static final int Theme_AppCompat = 0x7f090116;
    public static final int Theme_AppCompat_CompactMenu = 0x7f090117;
    /**
     * The DayNight fields hold 0x7f090005 through 0x7f09000b, but not in listed order.
     * Dialog_Alert (0x7f090008) and Dialog_MinWidth (0x7f090009) come before DialogWhenLarge
     * (0x7f09000a) in value, yet after it in the list.
     */
    public static final int Theme_AppCompat_DayNight = 0x7f090005;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f090006;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x7f090007;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f09000a;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f090008;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f090009;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f09000b;
    public static final int Theme_AppCompat_Dialog = 0x7f090118;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f09011b;
    public static final int Theme_AppCompat_Dialog_Alert = 0x7f090119;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f09011a;
    public static final int Theme_AppCompat_Light = 0x7f09011c;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f09011d;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f09011e;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f090121;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f09011f;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f090120;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f090122;
    public static final int Theme_AppCompat_NoActionBar = 0x7f090123;
    public static final int Theme_Design = 0x7f090124;
    public static final int Theme_Design_BottomSheetDialog = 0x7f090125;
    public static final int Theme_Design_Light = 0x7f090126;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x7f090127;
    public static final int Theme_Design_Light_NoActionBar = 0x7f090128;
    public static final int Theme_Design_NoActionBar = 0x7f090129;
    /**
     * TranslucentActionBar holds 0x7f090131, directly after ThemeOverlay_AppCompat_Light at
     * 0x7f090130, although UserDetailInfo is listed between them.
     */
    public static final int TranslucentActionBar = 0x7f090131;
    /**
     * UserDetailInfo holds 0x7f090039. Together with AppTheme_PopupTheme (0x7f09003a) and
     * AppThemeNoActionBar (0x7f09003c), it belongs to a small run of low values whose fields are
     * scattered across the list.
     */
    public static final int UserDetailInfo = 0x7f090039;
    /**
     * The Widget_ fields climb by one from 0x7f090132 through Widget_Light_ActionBar_Transparent
     * at 0x7f090185. The exceptions are Widget_Design_AppBarLayout (0x7f090087) and
     * Widget_Design_TabLayout (0x7f090001).
     */
    public static final int Widget_ActionBar = 0x7f090132;
    public static final int Widget_ActionBar_Transparent = 0x7f090133;
    public static final int Widget_AppCompat_ActionBar = 0x7f090134;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f090135;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f090136;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f090137;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f090138;
    public static final int Widget_AppCompat_ActionButton = 0x7f090139;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f09013a;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f09013b;
    public static final int Widget_AppCompat_ActionMode = 0x7f09013c;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f09013d;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f09013e;
    public static final int Widget_AppCompat_Button = 0x7f09013f;
    /**
     * Widget_AppCompat_ButtonBar is 0x7f090145, after the Button_ fields at 0x7f090140 to
     * 0x7f090144, although it is listed before some of them. So here too the listed order and the
     * value order disagree.
     */
    public static final int Widget_AppCompat_ButtonBar = 0x7f090145;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f090146;
    public static final int Widget_AppCompat_Button_Borderless = 0x7f090140;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f090141;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f090142;
    public static final int Widget_AppCompat_Button_Colored = 0x7f090143;
    public static final int Widget_AppCompat_Button_Small = 0x7f090144;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f090147;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f090148;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f090149;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f09014a;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f09014b;
    public static final int Widget_AppCompat_EditText = 0x7f09014c;
    public static final int Widget_AppCompat_ImageButton = 0x7f09014d;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f09014e;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f09014f;
    /**
     * Solid_Inverse (0x7f090150) directly follows Solid (0x7f09014f) in value as well as in the
     * list. Within this stretch of Widget_ fields, listed order and value order agree.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f090150;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f090151;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f090152;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f090153;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f090154;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f090155;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f090156;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f090157;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f090158;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f090159;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f09015a;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f09015b;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f09015c;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f09015d;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f09015e;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f09015f;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f090160;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f090161;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f090162;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f090163;
    public static final int Widget_AppCompat_ListMenuView = 0x7f090164;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f090165;
    public static final int Widget_AppCompat_ListView = 0x7f090166;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f090167;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f090168;
    public static final int Widget_AppCompat_PopupMenu = 0x7f090169;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f09016a;
    public static final int Widget_AppCompat_PopupWindow = 0x7f09016b;
    public static final int Widget_AppCompat_ProgressBar = 0x7f09016c;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f09016d;
    public static final int Widget_AppCompat_RatingBar = 0x7f09016e;
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f09016f;
    public static final int Widget_AppCompat_RatingBar_Small = 0x7f090170;
    public static final int Widget_AppCompat_SearchView = 0x7f090171;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f090172;
    public static final int Widget_AppCompat_SeekBar = 0x7f090173;
    public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f090174;
    public static final int Widget_AppCompat_Spinner = 0x7f090175;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f090176;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f090177;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x7f090178;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f090179;
    public static final int Widget_AppCompat_Toolbar = 0x7f09017a;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f09017b;
    /**
     * Holds 0x7f090087, far outside the 0x7f09017x to 0x7f09018x values of the Widget_Design_
     * fields around it.
     */
    public static final int Widget_Design_AppBarLayout = 0x7f090087;
    public static final int Widget_Design_BottomSheet_Modal = 0x7f09017c;
    public static final int Widget_Design_CollapsingToolbar = 0x7f09017d;
    public static final int Widget_Design_CoordinatorLayout = 0x7f09017e;
    public static final int Widget_Design_FloatingActionButton = 0x7f09017f;
    public static final int Widget_Design_NavigationView = 0x7f090180;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f090181;
    public static final int Widget_Design_Snackbar = 0x7f090182;
    /**
     * Widget_Design_TabLayout holds 0x7f090001, one above the smallest value in the class, even
     * though the field sits near the end of the uppercase names.
     */
    public static final int Widget_Design_TabLayout = 0x7f090001;
    public static final int Widget_Design_TextInputLayout = 0x7f090183;
    public static final int Widget_Light_ActionBar = 0x7f090184;
    public static final int Widget_Light_ActionBar_Transparent = 0x7f090185;
    /**
     * Uppercase names all come before lowercase ones because capital letters have lower character
     * codes. The 50 lowercase-named fields from here through update_dialog hold 0x7f090186 to
     * 0x7f0901b7, rising by one in listed order.
     */
    public static final int accompany_price_add_style = 0x7f090186;
    public static final int accompany_price_price_title = 0x7f090187;
    public static final int activityAnimation = 0x7f090188;
    public static final int alert_dialog = 0x7f090189;
    public static final int baseLayoutParam = 0x7f09018a;
    public static final int btn_style = 0x7f09018b;
    public static final int calendar_dialog_style = 0x7f09018c;
    public static final int calendar_week_item_style = 0x7f09018d;
    public static final int chat_content_date_style = 0x7f09018e;
    public static final int chat_text_date_style = 0x7f09018f;
    public static final int chat_text_name_style = 0x7f090190;
    public static final int comfirm_order_custom_text = 0x7f090191;
    public static final int dialogWindowAnim = 0x7f090192;
    public static final int dialog_blue_button = 0x7f090193;
    public static final int divider_item_style = 0x7f090194;
    /**
     * expandedTitleTextAppearanceLight begins with a lowercase letter, so it sorts among the
     * lowercase names between divider_item_style and fill_order_custom_text. Its value,
     * 0x7f090195, keeps the one-step rise of this block.
     */
    public static final int expandedTitleTextAppearanceLight = 0x7f090195;
    public static final int fill_order_custom_text = 0x7f090196;
    public static final int item_record_view = 0x7f090197;
    public static final int journety_custom_text = 0x7f090198;
    public static final int new_local_item = 0x7f090199;
    public static final int new_local_order_linearlayout = 0x7f09019a;
    public static final int new_local_order_text = 0x7f09019b;
    public static final int new_local_order_view = 0x7f09019c;
    public static final int new_local_state = 0x7f09019d;
    public static final int normal_dialog_padding = 0x7f09019e;
    public static final int normal_layout_padding = 0x7f09019f;
    /**
     * orderItem_style (0x7f0901a0) and orderItem_style_sub (0x7f0901a1) are separate, adjacent
     * values. A style reached through the _sub name is not derived from the other in this class.
     */
    public static final int orderItem_style = 0x7f0901a0;
    public static final int orderItem_style_sub = 0x7f0901a1;
    public static final int order_btn_style = 0x7f0901a2;
    public static final int pagerStyle = 0x7f0901a3;
    public static final int pay_order_custom_text = 0x7f0901a4;
    public static final int person_item_style = 0x7f0901a5;
    public static final int product_btn_style = 0x7f0901a6;
    public static final int radio_button_style = 0x7f0901a7;
    public static final int space_item_style = 0x7f0901a8;
    public static final int style_login_et = 0x7f0901a9;
    public static final int tabLayoutStyle = 0x7f0901aa;
    public static final int tabTextAppearance = 0x7f0901ab;
    /**
     * tab_style, tabLayoutStyle and tabTextAppearance are three distinct fields. They are ordered
     * with tabLayoutStyle and tabTextAppearance first, because 'L' (76) and 'T' (84) sort before
     * '_' (95).
     */
    public static final int tab_style = 0x7f0901ac;
    public static final int textBold = 0x7f0901ad;
    public static final int textNormal = 0x7f0901ae;
    public static final int titleTextApp = 0x7f0901af;
    public static final int tv_head_round = 0x7f0901b0;
    public static final int tv_my_setting_style = 0x7f0901b1;
    /**
     * The five fields sharing this prefix hold 0x7f0901b2 to 0x7f0901b6, still one step apart in
     * listed order.
     */
    public static final int ucrop_ImageViewWidgetIcon = 0x7f0901b2;
    public static final int ucrop_TextViewCropAspectRatio = 0x7f0901b3;
    public static final int ucrop_TextViewWidgetText = 0x7f0901b4;
    public static final int ucrop_WrapperIconState = 0x7f0901b5;
    public static final int ucrop_WrapperRotateButton = 0x7f0901b6;
    /**
     * Holds the largest value in the class, 0x7f0901b7. Measured from the smallest, 0x7f090000,
     * the span is 0x1b8, which equals the 440 fields declared here.
     */
    public static final int update_dialog = 0x7f0901b7;
}
