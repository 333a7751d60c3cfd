/*
 * Gives each view attribute name a fixed int ID, so Java code can refer to custom, support-library
 * and framework-style attributes by name rather than by raw number. Every field is a public static
 * final int whose value starts with 0x7f01, and all values fall between 0x7f010000 and 0x7f010243.
 * A caller reads a field and passes it where Android expects an attribute ID, such as an int array
 * given to obtainStyledAttributes or a theme lookup, and the platform returns what is bound to
 * that attribute. The class holds no mutable state and no methods, so no call order applies.
 */
package com.tortetec.youyoujourney;

/**
 * Declared final so nothing can extend it; with no constructor declared, Java supplies a public
 * no-argument one, but no instance is needed because every member is static. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it. A changed value
 * here therefore reaches callers only when they are recompiled, and a stale copy asks the resource
 * system for a different attribute.
 */
public final class R$attr {
    /**
     * Each value must equal the ID the app's resource table gives the attribute of the same name;
     * if they drift apart, a styled lookup reads another attribute's data or finds nothing and
     * falls back to its default. Worked example: 0x7f0101e1 is 0x7f000000 plus 0x0101e1, that is
     * 2130706432 plus 66017, which gives 2130772449, the form the ID takes when logged as a plain
     * int.
     */
    public static final int layout = 0x7f0101e1;
    public static final int iconifiedByDefault = 0x7f0101e2;
    public static final int queryHint = 0x7f0101e3;
    /**
     * The fra_ entries take the unbroken run 0x15b to 0x15f in the same order as listed, and
     * foregroundInsidePadding takes 0x15a just below them. Every value here is below 0x7fffffff
     * and so is positive as a Java int, so a plain int comparison sorts these IDs correctly with
     * no sign or overflow surprises.
     */
    public static final int fra_icon = 0x7f01015b;
    public static final int fra_title = 0x7f01015c;
    public static final int fra_bottom_show = 0x7f01015d;
    public static final int fra_desc_icon = 0x7f01015e;
    public static final int fra_desc_title = 0x7f01015f;
    /**
     * maxButtonHeight (0x21d) caps the run 0x215 to 0x21d that the title margin and title
     * appearance fields below fill, and titleMargins sits just under it at 0x21c.
     */
    public static final int maxButtonHeight = 0x7f01021d;
    /**
     * Listing order here is the reverse of numeric order: titleMarginBottom is 0x21b, then Top
     * 0x21a, End 0x219, Start 0x218 and titleMargin 0x217. An int array built from these for
     * obtainStyledAttributes has to be in ascending order, so it becomes titleMargin, Start, End,
     * Top, Bottom, and any index constants into that array must follow the sorted positions rather
     * than this listing.
     */
    public static final int titleMarginBottom = 0x7f01021b;
    public static final int titleMarginTop = 0x7f01021a;
    public static final int titleMarginEnd = 0x7f010219;
    public static final int titleMarginStart = 0x7f010218;
    public static final int titleMargin = 0x7f010217;
    /**
     * titleTextAppearance (0x215) comes before subtitleTextAppearance (0x216), which does match
     * numeric order, unlike the margin fields above, so no ordering pattern can be assumed for a
     * whole group.
     */
    public static final int titleTextAppearance = 0x7f010215;
    public static final int subtitleTextAppearance = 0x7f010216;
    /**
     * These fields step down one at a time from 0x214 to 0x20e, then jump to 0x20c for
     * hintTextAppearance, and the skipped 0x20d follows as hintEnabled. Taking listing order as
     * numeric order would put hintTextAppearance after hintEnabled, which is the wrong way round.
     */
    public static final int hintAnimationEnabled = 0x7f010214;
    public static final int counterOverflowTextAppearance = 0x7f010213;
    public static final int counterTextAppearance = 0x7f010212;
    public static final int counterMaxLength = 0x7f010211;
    public static final int counterEnabled = 0x7f010210;
    public static final int errorTextAppearance = 0x7f01020f;
    public static final int errorEnabled = 0x7f01020e;
    public static final int hintTextAppearance = 0x7f01020c;
    public static final int hintEnabled = 0x7f01020d;
    /**
     * popupTheme drops back to 0x2d, far from its neighbours. A field's place in this file says
     * nothing about its value, so finding neighbouring IDs means searching by value.
     */
    public static final int popupTheme = 0x7f01002d;
    public static final int titleTextColor = 0x7f010224;
    public static final int subtitleTextColor = 0x7f010225;
    public static final int logo = 0x7f01001a;
    /**
     * The content inset IDs form the run 0x26 to 0x2b, but they are split: StartWithNavigation
     * (0x2a) and EndWithActions (0x2b) here, Start (0x26) and End (0x27) just below, and Right
     * (0x29) and Left (0x28) further down. Sorted, the run is Start, End, Left, Right,
     * StartWithNavigation, EndWithActions.
     */
    public static final int contentInsetStartWithNavigation = 0x7f01002a;
    public static final int contentInsetEndWithActions = 0x7f01002b;
    public static final int contentInsetStart = 0x7f010026;
    public static final int contentInsetEnd = 0x7f010027;
    public static final int titleMargins = 0x7f01021c;
    public static final int title = 0x7f010011;
    /**
     * elevation (0x2c) directly follows contentInsetEndWithActions (0x2b) in value and comes
     * directly before popupTheme (0x2d), even though those three sit on separate lines of this
     * listing.
     */
    public static final int elevation = 0x7f01002c;
    public static final int subtitle = 0x7f010016;
    public static final int titleTextStyle = 0x7f010017;
    public static final int subtitleTextStyle = 0x7f010018;
    /**
     * theme is 0x22c, and paddingStart and paddingEnd just below it are 0x22a and 0x22b. The next
     * two values, 0x22d and 0x22e, belong to backgroundTint and backgroundTintMode in the
     * alphabetical part of the file.
     */
    public static final int theme = 0x7f01022c;
    public static final int paddingStart = 0x7f01022a;
    public static final int paddingEnd = 0x7f01022b;
    /**
     * The collapse and navigation fields are interleaved by value: buttonGravity 0x21e,
     * collapseIcon 0x21f, collapseContentDescription 0x220, navigationIcon 0x221,
     * navigationContentDescription 0x222. In this listing the descriptions come before the icons.
     * logoDescription (0x223) and the title and subtitle text colours (0x224, 0x225) carry the run
     * on.
     */
    public static final int buttonGravity = 0x7f01021e;
    public static final int collapseContentDescription = 0x7f010220;
    public static final int navigationContentDescription = 0x7f010222;
    public static final int collapseIcon = 0x7f01021f;
    public static final int navigationIcon = 0x7f010221;
    public static final int popupMenuStyle = 0x7f01007b;
    public static final int contentInsetRight = 0x7f010029;
    public static final int contentInsetLeft = 0x7f010028;
    /**
     * The first four window fields are consecutive from 0x40 to 0x43 in listing order. The four
     * fixed-size fields after them are not, and the two min-width fields go on at 0x48 and 0x49.
     */
    public static final int windowActionBar = 0x7f010040;
    public static final int windowNoTitle = 0x7f010041;
    public static final int windowActionBarOverlay = 0x7f010042;
    public static final int windowActionModeOverlay = 0x7f010043;
    /**
     * Listed as 0x47, 0x45, 0x44, 0x46, these sort to windowFixedWidthMajor,
     * windowFixedHeightMinor, windowFixedWidthMinor, windowFixedHeightMajor. Any ascending
     * attribute array must use that order.
     */
    public static final int windowFixedHeightMajor = 0x7f010047;
    public static final int windowFixedHeightMinor = 0x7f010045;
    public static final int windowFixedWidthMajor = 0x7f010044;
    public static final int windowFixedWidthMinor = 0x7f010046;
    public static final int windowMinWidthMajor = 0x7f010048;
    public static final int windowMinWidthMinor = 0x7f010049;
    /**
     * From actionBarTabStyle through toolbarNavigationButtonStyle, each field is exactly one above
     * the one before, from 0x4a to 0x7a. For example, actionModeStyle is fifteen fields after
     * actionBarTabStyle, and 0x4a plus 15 gives 0x59. The one value missing from this stretch,
     * 0x7b, is popupMenuStyle higher up, and popupWindowStyle then resumes at 0x7c.
     */
    public static final int actionBarTabStyle = 0x7f01004a;
    public static final int actionBarTabBarStyle = 0x7f01004b;
    public static final int actionBarTabTextStyle = 0x7f01004c;
    public static final int actionOverflowButtonStyle = 0x7f01004d;
    public static final int actionOverflowMenuStyle = 0x7f01004e;
    public static final int actionBarPopupTheme = 0x7f01004f;
    public static final int actionBarStyle = 0x7f010050;
    public static final int actionBarSplitStyle = 0x7f010051;
    public static final int actionBarTheme = 0x7f010052;
    public static final int actionBarWidgetTheme = 0x7f010053;
    public static final int actionBarSize = 0x7f010054;
    public static final int actionBarDivider = 0x7f010055;
    public static final int actionBarItemBackground = 0x7f010056;
    public static final int actionMenuTextAppearance = 0x7f010057;
    public static final int actionMenuTextColor = 0x7f010058;
    public static final int actionModeStyle = 0x7f010059;
    public static final int actionModeCloseButtonStyle = 0x7f01005a;
    public static final int actionModeBackground = 0x7f01005b;
    public static final int actionModeSplitBackground = 0x7f01005c;
    public static final int actionModeCloseDrawable = 0x7f01005d;
    public static final int actionModeCutDrawable = 0x7f01005e;
    public static final int actionModeCopyDrawable = 0x7f01005f;
    public static final int actionModePasteDrawable = 0x7f010060;
    public static final int actionModeSelectAllDrawable = 0x7f010061;
    public static final int actionModeShareDrawable = 0x7f010062;
    public static final int actionModeFindDrawable = 0x7f010063;
    public static final int actionModeWebSearchDrawable = 0x7f010064;
    public static final int actionModePopupWindowStyle = 0x7f010065;
    public static final int textAppearanceLargePopupMenu = 0x7f010066;
    public static final int textAppearanceSmallPopupMenu = 0x7f010067;
    public static final int textAppearancePopupMenuHeader = 0x7f010068;
    public static final int dialogTheme = 0x7f010069;
    public static final int dialogPreferredPadding = 0x7f01006a;
    public static final int listDividerAlertDialog = 0x7f01006b;
    public static final int actionDropDownStyle = 0x7f01006c;
    public static final int dropdownListPreferredItemHeight = 0x7f01006d;
    public static final int spinnerDropDownItemStyle = 0x7f01006e;
    public static final int homeAsUpIndicator = 0x7f01006f;
    public static final int actionButtonStyle = 0x7f010070;
    public static final int buttonBarStyle = 0x7f010071;
    public static final int buttonBarButtonStyle = 0x7f010072;
    public static final int selectableItemBackground = 0x7f010073;
    public static final int selectableItemBackgroundBorderless = 0x7f010074;
    public static final int borderlessButtonStyle = 0x7f010075;
    public static final int dividerVertical = 0x7f010076;
    public static final int dividerHorizontal = 0x7f010077;
    public static final int activityChooserViewStyle = 0x7f010078;
    public static final int toolbarStyle = 0x7f010079;
    public static final int toolbarNavigationButtonStyle = 0x7f01007a;
    public static final int popupWindowStyle = 0x7f01007c;
    /**
     * editTextStyle is 0xa8, yet the two fields below it, editTextBackground and editTextColor,
     * are 0x7e and 0x7d and listed high-before-low. The widget style run 0xa3 to 0xaf is split
     * between this block and radioButtonStyle (0xa9), the two ratingBarStyle variants (0xab, 0xac)
     * and seekBarStyle (0xad) in the alphabetical part.
     */
    public static final int editTextStyle = 0x7f0100a8;
    public static final int editTextBackground = 0x7f01007e;
    public static final int editTextColor = 0x7f01007d;
    public static final int buttonStyle = 0x7f0100a4;
    public static final int buttonStyleSmall = 0x7f0100a5;
    public static final int checkboxStyle = 0x7f0100a6;
    public static final int checkedTextViewStyle = 0x7f0100a7;
    public static final int autoCompleteTextViewStyle = 0x7f0100a3;
    public static final int ratingBarStyle = 0x7f0100aa;
    public static final int spinnerStyle = 0x7f0100ae;
    public static final int switchStyle = 0x7f0100af;
    /**
     * listPreferredItemHeight (0x84) is listed before searchViewStyle (0x83). From
     * listPreferredItemHeightSmall on, values go up one per field, 0x85 to 0x9d, across the list,
     * panel, colour, control and alert dialog fields.
     */
    public static final int listPreferredItemHeight = 0x7f010084;
    public static final int searchViewStyle = 0x7f010083;
    public static final int listPreferredItemHeightSmall = 0x7f010085;
    public static final int listPreferredItemHeightLarge = 0x7f010086;
    public static final int listPreferredItemPaddingLeft = 0x7f010087;
    public static final int listPreferredItemPaddingRight = 0x7f010088;
    public static final int dropDownListViewStyle = 0x7f010089;
    public static final int listPopupWindowStyle = 0x7f01008a;
    public static final int textAppearanceListItem = 0x7f01008b;
    public static final int textAppearanceListItemSmall = 0x7f01008c;
    public static final int panelBackground = 0x7f01008d;
    public static final int panelMenuListWidth = 0x7f01008e;
    public static final int panelMenuListTheme = 0x7f01008f;
    public static final int listChoiceBackgroundIndicator = 0x7f010090;
    /**
     * The colour and control fields run 0x91 to 0x9a in listing order, so an ascending array of
     * them can copy this order without re-sorting.
     */
    public static final int colorPrimary = 0x7f010091;
    public static final int colorPrimaryDark = 0x7f010092;
    public static final int colorAccent = 0x7f010093;
    public static final int colorControlNormal = 0x7f010094;
    public static final int colorControlActivated = 0x7f010095;
    public static final int colorControlHighlight = 0x7f010096;
    public static final int colorButtonNormal = 0x7f010097;
    public static final int colorSwitchThumbNormal = 0x7f010098;
    public static final int controlBackground = 0x7f010099;
    public static final int colorBackgroundFloating = 0x7f01009a;
    /**
     * The alert dialog fields are 0x9b, 0x9c, 0x9d, then 0x9f to 0xa2, and alertDialogTheme fills
     * the skipped 0x9e after them. Sorted, alertDialogTheme goes between alertDialogCenterButtons
     * and textColorAlertDialogListItem.
     */
    public static final int alertDialogStyle = 0x7f01009b;
    public static final int alertDialogButtonGroupStyle = 0x7f01009c;
    public static final int alertDialogCenterButtons = 0x7f01009d;
    public static final int textColorAlertDialogListItem = 0x7f01009f;
    public static final int buttonBarPositiveButtonStyle = 0x7f0100a0;
    public static final int buttonBarNegativeButtonStyle = 0x7f0100a1;
    public static final int buttonBarNeutralButtonStyle = 0x7f0100a2;
    public static final int alertDialogTheme = 0x7f01009e;
    /**
     * The values 0xf8 to 0xff are spread over three places: textColor (0xf8) and textSize (0xf9)
     * here, dotColor (0xfa) and dotRadius (0xfb) much lower, backgroundColor (0xfc) and
     * foregroundColor (0xfd) here, and seekColor (0xfe) and barTextColor (0xff) with the other
     * seek fields.
     */
    public static final int backgroundColor = 0x7f0100fc;
    public static final int foregroundColor = 0x7f0100fd;
    public static final int textColor = 0x7f0100f8;
    public static final int textSize = 0x7f0100f9;
    /**
     * is_focus, day_value and percent_value take 0x1cf to 0x1d1, just below the relative_ family
     * that starts at 0x1d2.
     */
    public static final int is_focus = 0x7f0101cf;
    public static final int day_value = 0x7f0101d0;
    public static final int percent_value = 0x7f0101d1;
    /**
     * In each publish family the suffixes share one numeric order: line, hint, show, input, title,
     * buttom, edit, unit. Here relative_publish_line is 0x1d2 and relative_publish_unit is 0x1d9.
     * Listing order puts hint before line, so the two lowest values come out swapped.
     */
    public static final int relative_publish_hint = 0x7f0101d3;
    public static final int relative_publish_line = 0x7f0101d2;
    public static final int relative_publish_show = 0x7f0101d4;
    public static final int relative_publish_input = 0x7f0101d5;
    public static final int relative_publish_title = 0x7f0101d6;
    public static final int relative_publish_buttom = 0x7f0101d7;
    public static final int relative_edit_editable = 0x7f0101d8;
    public static final int relative_publish_unit = 0x7f0101d9;
    /**
     * rollType, fromDeg, toDeg, pivotX and pivotY run 0x1da to 0x1de in listing order, and
     * insetForeground follows at 0x1df.
     */
    public static final int rollType = 0x7f0101da;
    public static final int fromDeg = 0x7f0101db;
    public static final int toDeg = 0x7f0101dc;
    public static final int pivotX = 0x7f0101dd;
    public static final int pivotY = 0x7f0101de;
    public static final int insetForeground = 0x7f0101df;
    public static final int pass_publish_hint = 0x7f0101c6;
    public static final int pass_publish_line = 0x7f0101c5;
    public static final int pass_publish_show = 0x7f0101c7;
    public static final int pass_publish_title = 0x7f0101c8;
    public static final int pass_publish_buttom = 0x7f0101c9;
    public static final int pass_edit_editable = 0x7f0101ca;
    /**
     * The plain publish_ family spans 0x1b6 to 0x1bd. Its unit field is four fields further down,
     * after reverseLayout and stackFromEnd, and the _for_tv family continues the numbers at 0x1be.
     */
    public static final int publish_hint = 0x7f0101b7;
    public static final int publish_line = 0x7f0101b6;
    public static final int publish_show = 0x7f0101b8;
    public static final int publish_input = 0x7f0101b9;
    public static final int publish_title = 0x7f0101ba;
    public static final int publish_buttom = 0x7f0101bb;
    public static final int edit_editable = 0x7f0101bc;
    /**
     * reverseLayout (0x1cd), stackFromEnd (0x1ce), layoutManager (0x1cb) and spanCount (0x1cc)
     * fill the gap between pass_edit_editable (0x1ca) and is_focus (0x1cf). Sorted, layoutManager
     * and spanCount come first.
     */
    public static final int reverseLayout = 0x7f0101cd;
    public static final int stackFromEnd = 0x7f0101ce;
    public static final int publish_unit = 0x7f0101bd;
    public static final int layoutManager = 0x7f0101cb;
    public static final int spanCount = 0x7f0101cc;
    /**
     * backDisplay (0x1af) and head (0x1ae) are listed high-before-low. fillRadius, barWidth and
     * linearProgress fill 0x1ab to 0x1ad, and the bar and rim fields further down take 0x1a5 to
     * 0x1aa.
     */
    public static final int backDisplay = 0x7f0101af;
    public static final int head = 0x7f0101ae;
    public static final int fillRadius = 0x7f0101ab;
    public static final int barWidth = 0x7f0101ac;
    public static final int linearProgress = 0x7f0101ad;
    /**
     * Sorted, these six are msgDisplay 0x1b0, displayMsg 0x1b1, is_choose_more 0x1b2,
     * choose_more_icon 0x1b3, head_res 0x1b4, displayMsg_res 0x1b5. The listing mixes them, so
     * copy them by value, not by position, into any ascending array.
     */
    public static final int choose_more_icon = 0x7f0101b3;
    public static final int displayMsg_res = 0x7f0101b5;
    public static final int head_res = 0x7f0101b4;
    public static final int displayMsg = 0x7f0101b1;
    public static final int msgDisplay = 0x7f0101b0;
    public static final int is_choose_more = 0x7f0101b2;
    /**
     * The _for_tv family runs 0x1be to 0x1c4 and is listed from highest to lowest except for input
     * (0x1c1) and title (0x1c2), which keep their relative order. Numerically it follows line,
     * hint, show, input, title, buttom, edit, the same suffix order as the other publish families.
     */
    public static final int edit_editable_for_tv = 0x7f0101c4;
    public static final int publish_buttom_for_tv = 0x7f0101c3;
    public static final int publish_input_for_tv = 0x7f0101c1;
    public static final int publish_title_for_tv = 0x7f0101c2;
    public static final int publish_show_for_tv = 0x7f0101c0;
    public static final int publish_hint_for_tv = 0x7f0101bf;
    public static final int publish_line_for_tv = 0x7f0101be;
    /**
     * gapValue (0x160) sits one below singleHeight (0x161) in the alphabetical part, which in turn
     * sits one below lv_text (0x162).
     */
    public static final int gapValue = 0x7f010160;
    /**
     * buttom_line is 0x229, one above see_show (0x228) and one below paddingStart (0x22a).
     * Spelling matters, because Java names are case and letter exact and buttom_line,
     * buttom_line_show and buttom_add_fish are separate fields.
     */
    public static final int buttom_line = 0x7f010229;
    /**
     * arrow_show, text, subMenuArrow and preserveIconSpacing are listed in falling order from
     * 0x179 to 0x176. The four fields after them take 0x17a to 0x17d in the order right_msg,
     * left_pic, left_show, buttom_line_show.
     */
    public static final int arrow_show = 0x7f010179;
    public static final int text = 0x7f010178;
    public static final int subMenuArrow = 0x7f010177;
    public static final int preserveIconSpacing = 0x7f010176;
    public static final int buttom_line_show = 0x7f01017d;
    public static final int left_pic = 0x7f01017b;
    public static final int left_show = 0x7f01017c;
    public static final int right_msg = 0x7f01017a;
    /**
     * order_introduce and order_msg are 0x18b and 0x18c, while singleImgSize, imgGap, maxSize and
     * showStyle fill 0x187 to 0x18a in that numeric order, which differs from the listing.
     */
    public static final int order_introduce = 0x7f01018b;
    public static final int order_msg = 0x7f01018c;
    public static final int singleImgSize = 0x7f010187;
    public static final int maxSize = 0x7f010189;
    public static final int imgGap = 0x7f010188;
    public static final int showStyle = 0x7f01018a;
    /**
     * The selected and normal fields run 0x18d to 0x196 with two swapped pairs: normalPointColor
     * (0x191) before selectedPointColor (0x190), and pointGap (0x194) before stateTextSize
     * (0x193). textGap (0x195) and lineWidth (0x196) also appear in reverse.
     */
    public static final int selectedState = 0x7f01018d;
    public static final int selectedTextColor = 0x7f01018e;
    public static final int normalTextColor = 0x7f01018f;
    public static final int normalPointColor = 0x7f010191;
    public static final int selectedPointColor = 0x7f010190;
    public static final int pointRadius = 0x7f010192;
    public static final int pointGap = 0x7f010194;
    public static final int stateTextSize = 0x7f010193;
    /**
     * txview (0x1ef) is one above image (0x1ee) and one below maxActionInlineWidth (0x1f0), both
     * in the alphabetical part.
     */
    public static final int txview = 0x7f0101ef;
    public static final int lineWidth = 0x7f010196;
    public static final int textGap = 0x7f010195;
    /**
     * These five fill 0x1a0 to 0x1a4. Sorted, they are left_title, right_bottom_desc,
     * overlapAnchor, state_above_anchor, progressIndeterminate.
     */
    public static final int progressIndeterminate = 0x7f0101a4;
    public static final int overlapAnchor = 0x7f0101a2;
    public static final int state_above_anchor = 0x7f0101a3;
    public static final int left_title = 0x7f0101a0;
    public static final int right_bottom_desc = 0x7f0101a1;
    /**
     * The psts fields take the unbroken run 0x197 to 0x19f. Ascending order is IndicatorColor,
     * DividerColor, IndicatorHeight, UnderlineHeight, DividerPadding, TabPaddingLeftRight,
     * ScrollOffset, TabBackground, DivideWidth, which is not this listing's order.
     */
    public static final int pstsDivideWidth = 0x7f01019f;
    public static final int pstsIndicatorColor = 0x7f010197;
    public static final int pstsTabBackground = 0x7f01019e;
    public static final int pstsScrollOffset = 0x7f01019d;
    public static final int pstsUnderlineHeight = 0x7f01019a;
    public static final int pstsIndicatorHeight = 0x7f010199;
    public static final int pstsDividerColor = 0x7f010198;
    public static final int pstsTabPaddingLeftRight = 0x7f01019c;
    public static final int pstsDividerPadding = 0x7f01019b;
    /**
     * outer_color, inner_color, ring_width and text_size run 0xc6 to 0xc9 in listing order.
     * top_text (0xca) and bottom_text (0xcb) continue the run further down, and the civ_ fields
     * take 0xc2 to 0xc5 just below.
     */
    public static final int outer_color = 0x7f0100c6;
    public static final int inner_color = 0x7f0100c7;
    public static final int ring_width = 0x7f0100c8;
    public static final int text_size = 0x7f0100c9;
    /**
     * mtitle (0x170) and mImage (0x171) come just before showAsAction (0x172) and the three action
     * fields (0x173 to 0x175). measureWithLargestChild, showDividers and dividerPadding just below
     * take 0x16d to 0x16f.
     */
    public static final int mtitle = 0x7f010170;
    public static final int mImage = 0x7f010171;
    /**
     * showMode (0x230) and mode (0x231) follow tv_empty_desc (0x22f). They are followed by
     * showOrientation (0x232) and waveColor (0x233), just under the ucrop_ run.
     */
    public static final int showMode = 0x7f010230;
    public static final int measureWithLargestChild = 0x7f01016d;
    public static final int dividerPadding = 0x7f01016f;
    public static final int showDividers = 0x7f01016e;
    public static final int mode = 0x7f010231;
    /**
     * The iv and tv layout fields occupy 0xe6 to 0xf3 but are split: tvMidParams_leftMargin (0xed)
     * and tvLeft_value (0xf0) sit in the alphabetical part. ivLeftParams_ and
     * ivLeftparams_is_center_vertical differ in letter case, and code must use each name exactly
     * as written.
     */
    public static final int ivLeft_isVisibility = 0x7f0100e6;
    public static final int ivRight_isVisibility = 0x7f0100e7;
    public static final int line_isVisibility = 0x7f0100e8;
    /**
     * Sorted, the four ivLeftParams fields are leftMargin 0xe9, rightMargin 0xea, width 0xeb,
     * height 0xec, the reverse of the first three lines here.
     */
    public static final int ivLeftParams_width = 0x7f0100eb;
    public static final int ivLeftParams_rightMargin = 0x7f0100ea;
    public static final int ivLeftParams_leftMargin = 0x7f0100e9;
    public static final int ivLeftParams_height = 0x7f0100ec;
    public static final int tvLeft_color = 0x7f0100ef;
    public static final int linearLayout_padding_top = 0x7f0100f1;
    public static final int linearLayout_padding_bottom = 0x7f0100f2;
    public static final int ivLeftparams_is_center_vertical = 0x7f0100f3;
    /**
     * The lv_ fields fill 0x162 to 0x16c. The last three, gravity (0x16a), fill_triangle (0x16b)
     * and fill_size (0x16c), are listed in the alphabetical part. itemPadding, listed among them,
     * is unrelated in value at 0x24.
     */
    public static final int lv_text = 0x7f010162;
    public static final int lv_text_color = 0x7f010163;
    public static final int lv_text_size = 0x7f010164;
    public static final int lv_text_bold = 0x7f010165;
    public static final int lv_text_all_caps = 0x7f010166;
    /**
     * itemPadding (0x24) is one above progressBarPadding (0x23) and one below hideOnContentScroll
     * (0x25).
     */
    public static final int itemPadding = 0x7f010024;
    public static final int lv_padding = 0x7f010169;
    public static final int lv_min_size = 0x7f010168;
    public static final int lv_background_color = 0x7f010167;
    /**
     * The ucrop_ fields take the unbroken run 0x234 to 0x243, the top of this file's range. Apart
     * from the three frame fields that open the block, they are listed roughly from high to low.
     * An ascending array starts at ucrop_artv_ratio_title and ends at ucrop_show_frame.
     */
    public static final int ucrop_frame_stroke_size = 0x7f010241;
    public static final int ucrop_frame_color = 0x7f010242;
    public static final int ucrop_show_frame = 0x7f010243;
    public static final int ucrop_grid_column_count = 0x7f01023f;
    public static final int ucrop_grid_row_count = 0x7f01023e;
    public static final int ucrop_show_grid = 0x7f010240;
    public static final int ucrop_grid_stroke_size = 0x7f01023c;
    public static final int ucrop_grid_color = 0x7f01023d;
    public static final int ucrop_circle_dimmed_layer = 0x7f01023a;
    public static final int ucrop_dimmed_color = 0x7f01023b;
    public static final int ucrop_show_oval_crop_frame = 0x7f010239;
    public static final int ucrop_aspect_ratio_y = 0x7f010238;
    public static final int ucrop_aspect_ratio_x = 0x7f010237;
    public static final int ucrop_artv_ratio_y = 0x7f010236;
    public static final int ucrop_artv_ratio_x = 0x7f010235;
    public static final int ucrop_artv_ratio_title = 0x7f010234;
    /**
     * waveColor (0x233) sits directly below ucrop_artv_ratio_title (0x234) and directly above
     * showOrientation (0x232).
     */
    public static final int waveColor = 0x7f010233;
    /**
     * The rv_ fields run 0x003 to 0x010 one per line in listing order, so they can go into an
     * ascending array as listed. Below them only drawerArrowStyle (0x000), height (0x001) and
     * isLightTheme (0x002) remain, and title (0x011) follows them.
     */
    public static final int rv_backgroundColor = 0x7f010003;
    public static final int rv_backgroundPressColor = 0x7f010004;
    public static final int rv_cornerRadius = 0x7f010005;
    public static final int rv_cornerRadius_BL = 0x7f010006;
    public static final int rv_cornerRadius_BR = 0x7f010007;
    public static final int rv_cornerRadius_TL = 0x7f010008;
    public static final int rv_cornerRadius_TR = 0x7f010009;
    public static final int rv_isRadiusHalfHeight = 0x7f01000a;
    public static final int rv_isRippleEnable = 0x7f01000b;
    public static final int rv_isWidthHeightEqual = 0x7f01000c;
    public static final int rv_strokeColor = 0x7f01000d;
    public static final int rv_strokePressColor = 0x7f01000e;
    public static final int rv_strokeWidth = 0x7f01000f;
    public static final int rv_textPressColor = 0x7f010010;
    /**
     * textCollapse (0x117) and textExpand (0x118) close the collapse and expand run that begins at
     * maxCollapsedLines (0x10e). collapseExpandGrarity (0x119) in the alphabetical part completes
     * it, just before fab_colorNormal (0x11a).
     */
    public static final int textCollapse = 0x7f010117;
    public static final int textExpand = 0x7f010118;
    /**
     * textAllCaps is 0x3f, the last value before windowActionBar (0x40). srcCompat (0x3b) comes
     * just before tickMark, tickMarkTint and tickMarkTintMode (0x3c to 0x3e) in the alphabetical
     * part.
     */
    public static final int textAllCaps = 0x7f01003f;
    public static final int srcCompat = 0x7f01003b;
    public static final int state_collapsed = 0x7f010037;
    public static final int state_collapsible = 0x7f010038;
    public static final int layout_scrollFlags = 0x7f010039;
    public static final int layout_scrollInterpolator = 0x7f01003a;
    /**
     * This block falls roughly from 0x35 down to 0x01 with several local swaps:
     * multiChoiceItemLayout (0x33) before singleChoiceItemLayout (0x34), and closeItemLayout
     * (0x2e) before initialActivityCount (0x2f). Any sorted array built from it needs reordering.
     */
    public static final int listItemLayout = 0x7f010035;
    public static final int multiChoiceItemLayout = 0x7f010033;
    public static final int singleChoiceItemLayout = 0x7f010034;
    public static final int listLayout = 0x7f010032;
    public static final int buttonPanelSideLayout = 0x7f010031;
    public static final int closeItemLayout = 0x7f01002e;
    public static final int initialActivityCount = 0x7f01002f;
    public static final int expandActivityOverflowButtonDrawable = 0x7f010030;
    public static final int progressBarPadding = 0x7f010023;
    public static final int indeterminateProgressStyle = 0x7f010022;
    public static final int hideOnContentScroll = 0x7f010025;
    public static final int customNavigationLayout = 0x7f01001f;
    public static final int homeLayout = 0x7f010020;
    public static final int progressBarStyle = 0x7f010021;
    /**
     * title_name (0x12) and hint_msg (0x13) sit between title (0x11) and navigationMode (0x14), so
     * they are numbered next to those fields even though they are declared apart.
     */
    public static final int title_name = 0x7f010012;
    public static final int hint_msg = 0x7f010013;
    public static final int displayOptions = 0x7f010015;
    public static final int background = 0x7f01001c;
    public static final int backgroundStacked = 0x7f01001d;
    public static final int backgroundSplit = 0x7f01001e;
    public static final int divider = 0x7f01001b;
    /**
     * height (0x001) and isLightTheme (0x002) are among the lowest values in the file, and only
     * drawerArrowStyle (0x000) is lower.
     */
    public static final int height = 0x7f010001;
    public static final int isLightTheme = 0x7f010002;
    /**
     * The scrim, title and expanded-title fields span 0xcc to 0xd7 and are listed from high to
     * low, except for the swapped text appearance pair (0xd1 before 0xd2). collapsedTitleGravity
     * (0xd8), expandedTitleGravity (0xd9) and titleEnabled (0xda) carry the run on in the
     * alphabetical part.
     */
    public static final int scrimAnimationDuration = 0x7f0100d7;
    public static final int scrimVisibleHeightTrigger = 0x7f0100d6;
    public static final int toolbarId = 0x7f0100d5;
    public static final int statusBarScrim = 0x7f0100d4;
    public static final int contentScrim = 0x7f0100d3;
    public static final int expandedTitleTextAppearance = 0x7f0100d1;
    public static final int collapsedTitleTextAppearance = 0x7f0100d2;
    public static final int expandedTitleMarginBottom = 0x7f0100d0;
    public static final int expandedTitleMarginEnd = 0x7f0100cf;
    public static final int expandedTitleMarginTop = 0x7f0100ce;
    public static final int expandedTitleMarginStart = 0x7f0100cd;
    public static final int expandedTitleMargin = 0x7f0100cc;
    public static final int bottom_text = 0x7f0100cb;
    public static final int top_text = 0x7f0100ca;
    /**
     * needText (0xf7) sits one below textColor (0xf8), just above textColorError (0xf6).
     */
    public static final int needText = 0x7f0100f7;
    /**
     * barSpinCycleTime (0x1a9) is listed before barColor, rimColor, rimWidth and spinSpeed (0x1a5
     * to 0x1a8). circleRadius (0x1aa) sits between it and fillRadius (0x1ab).
     */
    public static final int barSpinCycleTime = 0x7f0101a9;
    public static final int barColor = 0x7f0101a5;
    public static final int rimColor = 0x7f0101a6;
    public static final int rimWidth = 0x7f0101a7;
    public static final int spinSpeed = 0x7f0101a8;
    public static final int circleRadius = 0x7f0101aa;
    /**
     * These drawer fields fill 0x107 to 0x10c, and thickness (0x10d) follows. color (0x106),
     * listed in the alphabetical part, sits just below spinBars.
     */
    public static final int arrowHeadLength = 0x7f01010a;
    public static final int arrowShaftLength = 0x7f01010b;
    public static final int barLength = 0x7f01010c;
    public static final int gapBetweenBars = 0x7f010109;
    public static final int drawableSize = 0x7f010108;
    public static final int spinBars = 0x7f010107;
    /**
     * The seek fields run from seekColor at 0xfe up to maxValue at 0x105 and are listed in falling
     * order. An ascending array must start with seekColor and barTextColor.
     */
    public static final int maxValue = 0x7f010105;
    public static final int minValue = 0x7f010104;
    public static final int seekRadius = 0x7f010103;
    public static final int textTopGap = 0x7f010102;
    public static final int seekProgressHeight = 0x7f010101;
    public static final int barTextSize = 0x7f010100;
    public static final int barTextColor = 0x7f0100ff;
    public static final int seekColor = 0x7f0100fe;
    public static final int dotRadius = 0x7f0100fb;
    public static final int dotColor = 0x7f0100fa;
    /**
     * actionLayout (0x173), actionViewClass (0x174) and actionProviderClass (0x175) are listed
     * with the last two swapped.
     */
    public static final int actionLayout = 0x7f010173;
    public static final int actionProviderClass = 0x7f010175;
    public static final int actionViewClass = 0x7f010174;
    /**
     * From here to the end of the class, fields are in ASCII order of name, so uppercase letters
     * sort before underscore and underscore before lowercase (backgroundTintMode before
     * background_res1, fabSize before fab_colorDisabled). Values in this part are not ordered at
     * all, so new fields here go by name and still need a value check against the resource table.
     */
    public static final int allowStacking = 0x7f0100b6;
    public static final int alpha = 0x7f0100dd;
    public static final int animDuration = 0x7f01010f;
    public static final int backgroundTint = 0x7f01022d;
    public static final int backgroundTintMode = 0x7f01022e;
    /**
     * background_res1 (0xb1) and background_res2 (0xb2) sit just above listMenuViewStyle (0xb0).
     * The behavior_ fields then take 0xb3 to 0xb5, except behavior_overlapTop, which is far away
     * at 0x1e0.
     */
    public static final int background_res1 = 0x7f0100b1;
    public static final int background_res2 = 0x7f0100b2;
    public static final int behavior_hideable = 0x7f0100b4;
    public static final int behavior_overlapTop = 0x7f0101e0;
    public static final int behavior_peekHeight = 0x7f0100b3;
    public static final int behavior_skipCollapsed = 0x7f0100b5;
    /**
     * borderWidth (0x131) lies in the run where rippleColor (0x12e), fabSize (0x12f),
     * pressedTranslationZ (0x130) and useCompatPadding (0x132) also sit. That run ends just before
     * menu_showShadow (0x133).
     */
    public static final int borderWidth = 0x7f010131;
    public static final int bottomSheetDialogTheme = 0x7f0100f4;
    public static final int bottomSheetStyle = 0x7f0100f5;
    public static final int buttom_add_fish = 0x7f01017e;
    public static final int buttonTint = 0x7f0100de;
    public static final int buttonTintMode = 0x7f0100df;
    /**
     * The card fields take 0xb7 to 0xbc, with cardUseCompatPadding (0xbb) below
     * cardPreventCornerOverlap (0xbc). The contentPadding fields after them take 0xbd to 0xc1.
     */
    public static final int cardBackgroundColor = 0x7f0100b7;
    public static final int cardCornerRadius = 0x7f0100b8;
    public static final int cardElevation = 0x7f0100b9;
    public static final int cardMaxElevation = 0x7f0100ba;
    public static final int cardPreventCornerOverlap = 0x7f0100bc;
    public static final int cardUseCompatPadding = 0x7f0100bb;
    /**
     * The civ_ fields fill 0xc2 to 0xc5. The alphabetical listing puts border_width (0xc2) after
     * the colour and overlay fields.
     */
    public static final int civ_border_color = 0x7f0100c3;
    public static final int civ_border_overlay = 0x7f0100c4;
    public static final int civ_border_width = 0x7f0100c2;
    public static final int civ_fill_color = 0x7f0100c5;
    /**
     * The search view fields cluster from 0x1e1 to 0x1ed: layout, iconifiedByDefault, queryHint
     * and defaultQueryHint first, then closeIcon 0x1e5, goIcon 0x1e6, searchIcon 0x1e7,
     * searchHintIcon 0x1e8, voiceIcon 0x1e9, commitIcon 0x1ea, suggestionRowLayout 0x1eb,
     * queryBackground 0x1ec and submitBackground 0x1ed.
     */
    public static final int closeIcon = 0x7f0101e5;
    public static final int collapseDrawable = 0x7f010112;
    public static final int collapseExpandGrarity = 0x7f010119;
    public static final int collapseExpandTextColor = 0x7f010114;
    public static final int collapseExpandTextSize = 0x7f010116;
    public static final int collapsedTitleGravity = 0x7f0100d8;
    public static final int color = 0x7f010106;
    public static final int commitIcon = 0x7f0101ea;
    public static final int contentPadding = 0x7f0100bd;
    public static final int contentPaddingBottom = 0x7f0100c1;
    public static final int contentPaddingLeft = 0x7f0100be;
    public static final int contentPaddingRight = 0x7f0100bf;
    public static final int contentPaddingTop = 0x7f0100c0;
    public static final int contentTextColor = 0x7f010113;
    public static final int contentTextSize = 0x7f010115;
    public static final int defaultQueryHint = 0x7f0101e4;
    public static final int drawerArrowStyle = 0x7f010000;
    public static final int expandDrawable = 0x7f010111;
    public static final int expanded = 0x7f010036;
    public static final int expandedTitleGravity = 0x7f0100d9;
    public static final int fabSize = 0x7f01012f;
    /**
     * The fab_ fields span 0x11a to 0x12d, and fabSize, unlike them, sits at 0x12f. In ascending
     * order the first four are colorNormal, colorPressed, colorDisabled, colorRipple, not the
     * alphabetical order shown.
     */
    public static final int fab_colorDisabled = 0x7f01011c;
    public static final int fab_colorNormal = 0x7f01011a;
    public static final int fab_colorPressed = 0x7f01011b;
    public static final int fab_colorRipple = 0x7f01011d;
    public static final int fab_elevationCompat = 0x7f010127;
    public static final int fab_hideAnimation = 0x7f010125;
    public static final int fab_label = 0x7f010126;
    /**
     * fab_progress is 0x12c, the highest of the progress fields, which begin at fab_progress_color
     * (0x128).
     */
    public static final int fab_progress = 0x7f01012c;
    public static final int fab_progress_backgroundColor = 0x7f010129;
    public static final int fab_progress_color = 0x7f010128;
    public static final int fab_progress_indeterminate = 0x7f01012a;
    public static final int fab_progress_max = 0x7f01012b;
    public static final int fab_progress_showBackground = 0x7f01012d;
    public static final int fab_shadowColor = 0x7f01011f;
    public static final int fab_shadowRadius = 0x7f010120;
    public static final int fab_shadowXOffset = 0x7f010121;
    public static final int fab_shadowYOffset = 0x7f010122;
    public static final int fab_showAnimation = 0x7f010124;
    public static final int fab_showShadow = 0x7f01011e;
    public static final int fab_size = 0x7f010123;
    public static final int foregroundInsidePadding = 0x7f01015a;
    public static final int goIcon = 0x7f0101e6;
    public static final int headerLayout = 0x7f010186;
    public static final int icon = 0x7f010019;
    public static final int image = 0x7f0101ee;
    public static final int imageButtonStyle = 0x7f01007f;
    public static final int itemBackground = 0x7f010184;
    public static final int itemIconTint = 0x7f010182;
    public static final int itemTextAppearance = 0x7f010185;
    public static final int itemTextColor = 0x7f010183;
    /**
     * keylines through layout_anchorGravity fill 0xe0 to 0xe5 around statusBarBackground (0xe1),
     * directly below ivLeft_isVisibility (0xe6).
     */
    public static final int keylines = 0x7f0100e0;
    public static final int layout_anchor = 0x7f0100e3;
    public static final int layout_anchorGravity = 0x7f0100e5;
    public static final int layout_behavior = 0x7f0100e2;
    public static final int layout_collapseMode = 0x7f0100db;
    public static final int layout_collapseParallaxMultiplier = 0x7f0100dc;
    public static final int layout_keyline = 0x7f0100e4;
    public static final int listMenuViewStyle = 0x7f0100b0;
    public static final int logoDescription = 0x7f010223;
    public static final int lv_fill_size = 0x7f01016c;
    public static final int lv_fill_triangle = 0x7f01016b;
    public static final int lv_gravity = 0x7f01016a;
    public static final int maxActionInlineWidth = 0x7f0101f0;
    public static final int maxCollapsedLines = 0x7f01010e;
    public static final int menu = 0x7f010181;
    /**
     * The menu_ fields span 0x133 to 0x159, starting with menu_showShadow and ending with
     * menu_fab_hide_animation. The bare menu field is unrelated at 0x181.
     */
    public static final int menu_animationDelayPerItem = 0x7f010146;
    public static final int menu_backgroundColor = 0x7f010156;
    public static final int menu_buttonSpacing = 0x7f010134;
    public static final int menu_buttonToggleAnimation = 0x7f010147;
    public static final int menu_colorNormal = 0x7f010152;
    public static final int menu_colorPressed = 0x7f010153;
    public static final int menu_colorRipple = 0x7f010154;
    public static final int menu_fab_hide_animation = 0x7f010159;
    public static final int menu_fab_label = 0x7f010157;
    public static final int menu_fab_show_animation = 0x7f010158;
    public static final int menu_fab_size = 0x7f01014b;
    public static final int menu_icon = 0x7f010145;
    public static final int menu_labels_colorNormal = 0x7f010141;
    public static final int menu_labels_colorPressed = 0x7f010142;
    public static final int menu_labels_colorRipple = 0x7f010143;
    /**
     * Sorted, the menu_labels_ fields begin showAnimation 0x136, hideAnimation 0x137, then the
     * paddings from Top 0x138 to padding 0x13c, unlike the alphabetical listing here.
     */
    public static final int menu_labels_cornerRadius = 0x7f01013f;
    public static final int menu_labels_customFont = 0x7f01014d;
    public static final int menu_labels_ellipsize = 0x7f010149;
    public static final int menu_labels_hideAnimation = 0x7f010137;
    public static final int menu_labels_margin = 0x7f010135;
    public static final int menu_labels_maxLines = 0x7f01014a;
    public static final int menu_labels_padding = 0x7f01013c;
    public static final int menu_labels_paddingBottom = 0x7f01013b;
    public static final int menu_labels_paddingLeft = 0x7f010139;
    public static final int menu_labels_paddingRight = 0x7f01013a;
    public static final int menu_labels_paddingTop = 0x7f010138;
    public static final int menu_labels_position = 0x7f010144;
    public static final int menu_labels_showAnimation = 0x7f010136;
    public static final int menu_labels_showShadow = 0x7f010140;
    public static final int menu_labels_singleLine = 0x7f010148;
    public static final int menu_labels_style = 0x7f01014c;
    public static final int menu_labels_textColor = 0x7f01013d;
    public static final int menu_labels_textSize = 0x7f01013e;
    public static final int menu_openDirection = 0x7f010155;
    public static final int menu_shadowColor = 0x7f01014e;
    public static final int menu_shadowRadius = 0x7f01014f;
    public static final int menu_shadowXOffset = 0x7f010150;
    public static final int menu_shadowYOffset = 0x7f010151;
    public static final int menu_showShadow = 0x7f010133;
    /**
     * navigationMode (0x14) is one above hint_msg (0x13) and one below displayOptions (0x15).
     */
    public static final int navigationMode = 0x7f010014;
    public static final int pressedTranslationZ = 0x7f010130;
    public static final int queryBackground = 0x7f0101ec;
    public static final int radioButtonStyle = 0x7f0100a9;
    public static final int ratingBarStyleIndicator = 0x7f0100ab;
    public static final int ratingBarStyleSmall = 0x7f0100ac;
    public static final int right_msg_res = 0x7f010180;
    public static final int rippleColor = 0x7f01012e;
    public static final int searchHintIcon = 0x7f0101e8;
    public static final int searchIcon = 0x7f0101e7;
    /**
     * The see_ fields fill 0x226 to 0x228 in the order title, content, show. buttom_line (0x229)
     * continues the run.
     */
    public static final int see_content = 0x7f010227;
    public static final int see_show = 0x7f010228;
    public static final int see_title = 0x7f010226;
    public static final int seekBarStyle = 0x7f0100ad;
    public static final int showAsAction = 0x7f010172;
    public static final int showExpandCollapseDrawable = 0x7f010110;
    public static final int showOrientation = 0x7f010232;
    public static final int showText = 0x7f0101fb;
    public static final int singleHeight = 0x7f010161;
    public static final int splitTrack = 0x7f0101fa;
    public static final int statusBarBackground = 0x7f0100e1;
    public static final int submitBackground = 0x7f0101ed;
    public static final int suggestionRowLayout = 0x7f0101eb;
    public static final int switchMinWidth = 0x7f0101f8;
    public static final int switchPadding = 0x7f0101f9;
    public static final int switchTextAppearance = 0x7f0101f7;
    /**
     * The tab fields take the unbroken run 0x1fc to 0x20b, from tabIndicatorColor to tabPadding.
     * hintTextAppearance (0x20c) follows directly after them.
     */
    public static final int tabBackground = 0x7f0101ff;
    public static final int tabContentStart = 0x7f0101fe;
    public static final int tabGravity = 0x7f010201;
    public static final int tabIndicatorColor = 0x7f0101fc;
    public static final int tabIndicatorHeight = 0x7f0101fd;
    public static final int tabMaxWidth = 0x7f010203;
    public static final int tabMinWidth = 0x7f010202;
    public static final int tabMode = 0x7f010200;
    public static final int tabPadding = 0x7f01020b;
    public static final int tabPaddingBottom = 0x7f01020a;
    public static final int tabPaddingEnd = 0x7f010209;
    public static final int tabPaddingStart = 0x7f010207;
    public static final int tabPaddingTop = 0x7f010208;
    public static final int tabSelectedTextColor = 0x7f010206;
    public static final int tabTextAppearance = 0x7f010204;
    public static final int tabTextColor = 0x7f010205;
    public static final int textAppearanceSearchResultSubtitle = 0x7f010081;
    public static final int textAppearanceSearchResultTitle = 0x7f010080;
    public static final int textColorError = 0x7f0100f6;
    public static final int textColorSearchUrl = 0x7f010082;
    public static final int text_res = 0x7f01017f;
    public static final int thickness = 0x7f01010d;
    /**
     * The switch and thumb fields fill 0x1f1 to 0x1fb: thumbTint, thumbTintMode, track, trackTint,
     * trackTintMode, thumbTextPadding, switchTextAppearance, switchMinWidth, switchPadding,
     * splitTrack, showText.
     */
    public static final int thumbTextPadding = 0x7f0101f6;
    public static final int thumbTint = 0x7f0101f1;
    public static final int thumbTintMode = 0x7f0101f2;
    public static final int tickMark = 0x7f01003c;
    public static final int tickMarkTint = 0x7f01003d;
    public static final int tickMarkTintMode = 0x7f01003e;
    public static final int titleEnabled = 0x7f0100da;
    public static final int track = 0x7f0101f3;
    public static final int trackTint = 0x7f0101f4;
    public static final int trackTintMode = 0x7f0101f5;
    /**
     * tvLeft_value (0xf0) is one above tvLeft_color (0xef), and tvMidParams_leftMargin (0xed) and
     * tvMid_color (0xee) come just before them.
     */
    public static final int tvLeft_value = 0x7f0100f0;
    public static final int tvMidParams_leftMargin = 0x7f0100ed;
    public static final int tvMid_color = 0x7f0100ee;
    public static final int tv_empty_desc = 0x7f01022f;
    public static final int useCompatPadding = 0x7f010132;
    /**
     * voiceIcon ends the class only because of name order. Its value, 0x1e9, lies inside the
     * search view cluster rather than at the top of the range.
     */
    public static final int voiceIcon = 0x7f0101e9;
}
