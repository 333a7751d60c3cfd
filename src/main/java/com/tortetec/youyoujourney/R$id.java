/*
 * Maps 1,426 names to fixed int values so the app's Java code can refer to each identifier by name
 * instead of by number. The class holds only public static final int fields, with no methods and
 * no state that changes, so there is no call order to keep. Each field is a compile-time constant:
 * the Java compiler copies its value into every class that reads it, so a value edited here
 * reaches a caller only when that caller is compiled again. The fields are listed in name order by
 * character code, while their values follow no such order, so names that are neighbours in the
 * list may be far apart in value.
 */
package com.tortetec.youyoujourney;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * default one, but no instance is needed because every member is static. Because the fields are
 * constant expressions, callers may use them as case labels in a switch statement.
 */
public final class R$id {
    /**
     * BOTTOM_LEFT, BOTTOM_RIGHT, TOP_LEFT and TOP_RIGHT take four consecutive values, 2131623992
     * to 2131623995, in the order listed. They come first in the class because uppercase letters
     * sort before lowercase ones by character code.
     */
    public static final int BOTTOM_LEFT = 2131623992;
    public static final int BOTTOM_RIGHT = 2131623993;
    public static final int TOP_LEFT = 2131623994;
    public static final int TOP_RIGHT = 2131623995;
    /**
     * ability_score (2131624630) lies between service_score (2131624629) and route_score
     * (2131624631), although the three are declared hundreds of lines apart. Name order and value
     * order are unrelated here.
     */
    public static final int ability_score = 2131624630;
    public static final int account_alipay_id = 2131624527;
    /**
     * The account_ constants run consecutively in value as account_aplipay_name 2131624526,
     * account_alipay_id 2131624527, account_name 2131624528, account_id 2131624529 and
     * account_bank_name 2131624530. That sequence differs from the order in which they are
     * declared here.
     */
    public static final int account_aplipay_name = 2131624526;
    public static final int account_bank_name = 2131624530;
    public static final int account_id = 2131624529;
    public static final int account_name = 2131624528;
    /**
     * action0 (2131625187) begins an unbroken run of values. It continues with cancel_action,
     * status_bar_latest_event_content, media_actions, action_divider, line1, time, text2, line3
     * and info, and ends with end_padder at 2131625197. Searching by value, not by name, is how to
     * find these neighbours.
     */
    public static final int action0 = 2131625187;
    public static final int action_bar = 2131624057;
    /**
     * action_bar_activity_content and action_bar_spinner are one apart (2131623936 and
     * 2131623937), but action_bar itself is 2131624057. A shared prefix says nothing about how
     * close two values are.
     */
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624056;
    public static final int action_bar_root = 2131624052;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131624025;
    public static final int action_bar_title = 2131624024;
    /**
     * action_driving, action_transit, action_biking and action_walking hold 2131625354 to
     * 2131625357 in that order. action_biking is declared first but is third in value.
     */
    public static final int action_biking = 2131625356;
    /**
     * action_change_dataset (2131625353) ends a run that starts at action_settings (2131625346).
     * menu_select, select_menu_group, delete_conversation, delete_message, menu_add_black and
     * clear_all_message fill the values in between.
     */
    public static final int action_change_dataset = 2131625353;
    public static final int action_context_bar = 2131624058;
    public static final int action_divider = 2131625191;
    public static final int action_driving = 2131625354;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624054;
    public static final int action_mode_bar_stub = 2131624053;
    public static final int action_mode_close_button = 2131624026;
    public static final int action_settings = 2131625346;
    public static final int action_transit = 2131625355;
    public static final int action_walking = 2131625357;
    /**
     * Sorts after every action_ name because '_' (0x5F) is below 'b' (0x62). It sits in the run
     * popLayoutId, wvPopwin, actionbarLayoutId, rlRichpushTitleBar, imgRichpushBtnBack, imgView,
     * tvRichpushTitle and fullWebView, which covers 2131624989 to 2131624996.
     */
    public static final int actionbarLayoutId = 2131624991;
    public static final int activity_chooser_view_content = 2131624027;
    public static final int activity_journey_calendar = 2131624251;
    public static final int activity_journey_scenery = 2131624274;
    public static final int activity_main = 2131624318;
    public static final int activity_my_journey_detail = 2131624331;
    public static final int activiy_others_info = 2131624292;
    /**
     * add, multiply, screen, src_atop, src_in and src_over take 2131623964 to 2131623969 in that
     * order. wrap_content follows them at 2131623970.
     */
    public static final int add = 2131623964;
    public static final int alertTitle = 2131624039;
    public static final int alert_message = 2131624727;
    /**
     * always (2131623997), collapseActionView (2131623998), ifRoom (2131623999), never
     * (2131624000) and withText (2131624001) are consecutive. In this case the value order matches
     * their alphabetical order.
     */
    public static final int always = 2131623997;
    /**
     * app_bar (2131624252) and appbar (2131624394) are separate constants, so swapping one for the
     * other targets a different element. app_bar begins a run with collapsing_toolbar,
     * view_pager_calendar, iv_arrow_left, iv_arrow_right, tool_bar and
     * recycler_view_calendar_product, up to 2131624258.
     */
    public static final int app_bar = 2131624252;
    public static final int appbar = 2131624394;
    public static final int appraise_layout = 2131624744;
    public static final int auto = 2131623988;
    public static final int auto_complete = 2131624478;
    public static final int avatar = 2131625229;
    public static final int avatar_container = 2131625228;
    public static final int backdrop = 2131624395;
    public static final int banner_icon = 2131625031;
    public static final int bar_bottom = 2131624144;
    public static final int base_recycler_view = 2131624077;
    public static final int beginning = 2131623996;
    public static final int bmapView = 2131624310;
    public static final int bottom = 2131623971;
    public static final int bottom_layout = 2131624074;
    /**
     * bottom_view (2131624565) and bottom_view1 (2131624568) are three apart, and bottom_view3 is
     * far lower at 2131624437. A digit in a name does not predict its value.
     */
    public static final int bottom_view = 2131624565;
    public static final int bottom_view1 = 2131624568;
    public static final int bottom_view3 = 2131624437;
    public static final int btn_add = 2131624330;
    public static final int btn_after_operation = 2131624950;
    public static final int btn_answer_call = 2131624691;
    public static final int btn_back = 2131624783;
    public static final int btn_cancel = 2131624729;
    public static final int btn_chat = 2131624345;
    public static final int btn_commit = 2131624138;
    public static final int btn_commit_publish = 2131624509;
    public static final int btn_confirm = 2131624938;
    public static final int btn_consult = 2131624267;
    public static final int btn_continue = 2131624459;
    public static final int btn_delete = 2131624533;
    public static final int btn_error = 2131625168;
    public static final int btn_exit = 2131624651;
    public static final int btn_file = 2131624161;
    public static final int btn_follow = 2131624346;
    public static final int btn_get_detail = 2131624460;
    public static final int btn_hangup_call = 2131624688;
    /**
     * btn_icon (2131624776) is two above btn_icon_2 (2131624774), with rl_add_bank (2131624775)
     * between them.
     */
    public static final int btn_icon = 2131624776;
    public static final int btn_icon_2 = 2131624774;
    /**
     * btn_left (2131625101) and btn_right (2131625105) bracket imgbtn_left, imgbtn_text and
     * imgbtn_right, which hold 2131625102 to 2131625104. title_bar sits one below at 2131625100.
     */
    public static final int btn_left = 2131625101;
    public static final int btn_login = 2131624853;
    public static final int btn_look_more = 2131625059;
    public static final int btn_manager_journey = 2131625080;
    public static final int btn_manager_service = 2131625074;
    public static final int btn_more = 2131624153;
    public static final int btn_msg = 2131624807;
    public static final int btn_next = 2131624447;
    public static final int btn_one = 2131624606;
    public static final int btn_order_journey = 2131624174;
    public static final int btn_order_service = 2131624216;
    public static final int btn_pay = 2131624403;
    public static final int btn_pay_success = 2131624406;
    public static final int btn_picture = 2131624160;
    public static final int btn_press_to_speak = 2131624148;
    public static final int btn_publish_album = 2131625003;
    public static final int btn_publish_travel = 2131625114;
    public static final int btn_qq = 2131624575;
    public static final int btn_refuse_call = 2131624690;
    public static final int btn_reply = 2131624637;
    public static final int btn_report = 2131625283;
    public static final int btn_right = 2131625105;
    public static final int btn_select = 2131625173;
    public static final int btn_send = 2131624154;
    public static final int btn_set_mode_keyboard = 2131624147;
    /**
     * btn_set_mode_voice (2131624146) is one below btn_set_mode_keyboard (2131624147), although it
     * is declared after it. Both belong to an unbroken run from bar_bottom (2131624144) through
     * view_journey (2131624169).
     */
    public static final int btn_set_mode_voice = 2131624146;
    public static final int btn_setting = 2131624248;
    public static final int btn_start = 2131624230;
    public static final int btn_sure = 2131624250;
    public static final int btn_take_picture = 2131624159;
    public static final int btn_two = 2131624607;
    public static final int btn_weibo = 2131624573;
    public static final int btn_weixin = 2131624574;
    public static final int buttom_line1 = 2131624954;
    public static final int buttom_line2 = 2131624955;
    public static final int buttonPanel = 2131624034;
    /**
     * The seventeen button_ constants fill 2131624089 to 2131624105 with no gaps, from button_undo
     * to button_outdent. Their value order (undo, redo, bold, italic, image, underline,
     * strike_through, align_left, ...) is not the alphabetical order used here.
     */
    public static final int button_align_center = 2131624097;
    public static final int button_align_left = 2131624096;
    public static final int button_align_right = 2131624098;
    public static final int button_blockquote = 2131624101;
    public static final int button_bold = 2131624091;
    public static final int button_hr = 2131624103;
    public static final int button_image = 2131624093;
    public static final int button_indent = 2131624104;
    public static final int button_italic = 2131624092;
    public static final int button_list_ol = 2131624099;
    public static final int button_list_ul = 2131624100;
    public static final int button_math = 2131624102;
    public static final int button_outdent = 2131624105;
    public static final int button_redo = 2131624090;
    public static final int button_strike_through = 2131624095;
    public static final int button_underline = 2131624094;
    public static final int button_undo = 2131624089;
    public static final int buyer_contact_name = 2131624594;
    public static final int buyer_contact_style = 2131624595;
    /**
     * cancel (2131625018), btn_cancel (2131624729), cancel_button (2131624743), tv_cancel
     * (2131624531) and cancel_action (2131625188) are five separate constants. Choosing by name
     * matters, since each value differs from the others.
     */
    public static final int cancel = 2131625018;
    public static final int cancel_action = 2131625188;
    public static final int cancel_button = 2131624743;
    public static final int card_label = 2131625055;
    public static final int catalog = 2131625174;
    public static final int category_btn = 2131624879;
    /**
     * bottom, center, center_horizontal, center_vertical, end, fill_vertical, left, right, start
     * and top take 2131623971 to 2131623980 in that order. Because that order is alphabetical, the
     * value order matches the declaration order here.
     */
    public static final int center = 2131623972;
    public static final int center_horizontal = 2131623973;
    public static final int center_vertical = 2131623974;
    public static final int center_view = 2131624852;
    public static final int chat_swipe_layout = 2131624163;
    /**
     * ll_click_area (2131625251) is followed by chatting_click_area, chatting_content_iv,
     * chatting_video_data_area, chatting_size_iv, chatting_length_iv, container_status_btn and
     * chatting_status_btn. The run ends at 2131625258, so container_status_btn interrupts the
     * chatting_ names.
     */
    public static final int chatting_click_area = 2131625252;
    public static final int chatting_content_iv = 2131625253;
    public static final int chatting_length_iv = 2131625256;
    public static final int chatting_size_iv = 2131625255;
    public static final int chatting_status_btn = 2131625258;
    public static final int chatting_video_data_area = 2131625254;
    public static final int check_box = 2131624821;
    /**
     * checkbox (2131624048) and check_box (2131624821) differ only by an underscore but hold
     * unrelated values. Using one in place of the other refers to a different identifier.
     */
    public static final int checkbox = 2131624048;
    public static final int checkmark = 2131624867;
    public static final int child_content = 2131624902;
    public static final int choose_icon_view = 2131624502;
    public static final int choose_identity_view = 2131624506;
    public static final int choose_time_view = 2131624959;
    public static final int chronometer = 2131624678;
    /**
     * circle_view1 to circle_view6 hold 2131624284 to 2131624289, and circle_view8 takes the next
     * value, 2131624290. Adding an offset to circle_view1 reaches circle_view8 at offset 6, not 7.
     */
    public static final int circle_view1 = 2131624284;
    public static final int circle_view2 = 2131624285;
    public static final int circle_view3 = 2131624286;
    public static final int circle_view4 = 2131624287;
    public static final int circle_view5 = 2131624288;
    public static final int circle_view6 = 2131624289;
    public static final int circle_view8 = 2131624290;
    public static final int circle_view_icon = 2131625088;
    public static final int clear_all_message = 2131625352;
    public static final int clip_horizontal = 2131623983;
    public static final int clip_vertical = 2131623984;
    public static final int collapseActionView = 2131623998;
    public static final int collapsing_toolbar = 2131624253;
    public static final int commend_time = 2131624919;
    public static final int commit = 2131624784;
    public static final int confirm_button = 2131624185;
    public static final int container_remove = 2131624142;
    public static final int container_status_btn = 2131625257;
    public static final int container_to_group = 2131624143;
    public static final int content = 2131624814;
    public static final int contentPanel = 2131624040;
    public static final int content_result = 2131624510;
    public static final int content_text = 2131624742;
    public static final int cover = 2131625128;
    public static final int custom = 2131624046;
    public static final int customPanel = 2131624045;
    public static final int custom_card1 = 2131624291;
    /**
     * custom_check1 and custom_check2 (2131624401 and 2131624402) follow custom_view3
     * (2131624400). btn_pay, tv_state, tv_success_info and btn_pay_success continue the run to
     * 2131624406.
     */
    public static final int custom_check1 = 2131624401;
    public static final int custom_check2 = 2131624402;
    public static final int custom_group = 2131625179;
    public static final int custom_image = 2131624731;
    /**
     * custom_view1 to custom_view3 are consecutive (2131624398 to 2131624400), and custom_view4 to
     * custom_view7 form a separate block (2131624788 to 2131624791). custom_view8 (2131624863) is
     * larger than custom_view9 (2131624803).
     */
    public static final int custom_view1 = 2131624398;
    public static final int custom_view2 = 2131624399;
    public static final int custom_view3 = 2131624400;
    public static final int custom_view4 = 2131624788;
    public static final int custom_view5 = 2131624789;
    public static final int custom_view6 = 2131624790;
    public static final int custom_view7 = 2131624791;
    public static final int custom_view8 = 2131624863;
    public static final int custom_view9 = 2131624803;
    /**
     * cv_ad, cv_select_service, cv_select_journey and cv_list_division take 2131625040 to
     * 2131625043 in that order, and ll_module_division follows at 2131625044. Constants with
     * unrelated prefixes often share a run of values.
     */
    public static final int cv_ad = 2131625040;
    public static final int cv_close = 2131624887;
    public static final int cv_comment = 2131625010;
    public static final int cv_icon = 2131624540;
    public static final int cv_journey_container = 2131625078;
    public static final int cv_list_division = 2131625043;
    public static final int cv_select_journey = 2131625042;
    public static final int cv_select_service = 2131625041;
    /**
     * cv_service_container (2131625072), tv_service_index_name, btn_manager_service,
     * ll_service_container, tv_no_service and iv_show_more_service run to 2131625077.
     * cv_journey_container (2131625078) starts a like run up to iv_show_more_journey (2131625083),
     * and that run holds tv_no_product at 2131625082.
     */
    public static final int cv_service_container = 2131625072;
    /**
     * decimal, number and text (2131624006 to 2131624008) are followed by the same three names
     * with _for_tv (2131624009 to 2131624011) and then with relative_ (2131624012 to 2131624014).
     * Each triple keeps the order decimal, number, text.
     */
    public static final int decimal = 2131624006;
    public static final int decimal_for_tv = 2131624009;
    public static final int decor_content_parent = 2131624055;
    public static final int default_activity_button = 2131624030;
    public static final int delete_conversation = 2131625349;
    public static final int delete_img = 2131624905;
    public static final int delete_message = 2131625350;
    public static final int desc_layout = 2131624869;
    public static final int design_bottom_sheet = 2131624830;
    public static final int design_menu_item_action_area = 2131624837;
    /**
     * The stub constant (2131624836) is one below design_menu_item_action_area (2131624837) and
     * one above design_menu_item_text (2131624835). design_navigation_view sits at 2131624834.
     */
    public static final int design_menu_item_action_area_stub = 2131624836;
    public static final int design_menu_item_text = 2131624835;
    public static final int design_navigation_view = 2131624834;
    public static final int dialog = 2131624194;
    public static final int dialog_content = 2131625025;
    /**
     * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo hold 2131623952 to
     * 2131623958. home, by contrast, is 2131623942.
     */
    public static final int disableHome = 2131623952;
    public static final int do_item = 2131624897;
    public static final int dots_ll = 2131624133;
    public static final int double_seek_bar = 2131624937;
    public static final int down = 2131623991;
    /**
     * top_lay, down_iv, down_tv, progress_lay and down_rate take 2131625182 to 2131625186 in that
     * order, so progress_lay falls between down_tv and down_rate.
     */
    public static final int down_iv = 2131625183;
    public static final int down_rate = 2131625186;
    public static final int down_tv = 2131625184;
    public static final int dragGridView = 2131624895;
    public static final int ed_content = 2131624703;
    public static final int edit = 2131624728;
    public static final int edit_query = 2131624059;
    /**
     * editor (2131624088) sits just below button_undo (2131624089) in value. et_msg (2131624086)
     * and parent_layout (2131624087) come directly before it.
     */
    public static final int editor = 2131624088;
    public static final int edittext_layout = 2131624149;
    public static final int end = 2131623975;
    public static final int end_layout = 2131625165;
    public static final int end_padder = 2131625197;
    /**
     * enterAlways, enterAlwaysCollapsed, exitUntilCollapsed, scroll and snap take 2131623959 to
     * 2131623963 in that order.
     */
    public static final int enterAlways = 2131623959;
    public static final int enterAlwaysCollapsed = 2131623960;
    public static final int error_frame = 2131624732;
    public static final int error_x = 2131624733;
    /**
     * et_add_adult_price (2131624720) and et_add_child_price (2131624724) are four apart, with
     * rl_add_child_price, iv_4 and tv_tag4 between them. et_adult_price and et_child_price, which
     * lack add_, are adjacent at 2131624843 and 2131624844.
     */
    public static final int et_add_adult_price = 2131624720;
    public static final int et_add_child_price = 2131624724;
    public static final int et_adult_price = 2131624843;
    public static final int et_advance_day = 2131625224;
    public static final int et_brief = 2131624114;
    public static final int et_child_price = 2131624844;
    public static final int et_comment_content = 2131624278;
    public static final int et_content = 2131624842;
    public static final int et_desc = 2131624961;
    public static final int et_input = 2131624204;
    /**
     * From fl_container (2131624217) the values run through et_input_number, layout_code,
     * et_input_verification_code, iv_del_verification, pwd_layout, et_input_password, iv_del_pwd,
     * invite_layout, et_invite_code and iv_del_invite_code, ending with tv_introduce at
     * 2131624228.
     */
    public static final int et_input_number = 2131624218;
    public static final int et_input_password = 2131624223;
    public static final int et_input_verification_code = 2131624220;
    public static final int et_invite_code = 2131624226;
    public static final int et_label = 2131625029;
    public static final int et_mid = 2131624819;
    public static final int et_msg = 2131624086;
    public static final int et_name_input = 2131624850;
    public static final int et_new_password = 2131624666;
    public static final int et_new_repassword = 2131624668;
    public static final int et_nick_name = 2131624625;
    /**
     * et_old_password, et_new_password and et_new_repassword (2131624664, 2131624666 and
     * 2131624668) alternate with iv_del_oldpwd, iv_del_newpwd and iv_del_confirm_pwd (2131624665,
     * 2131624667 and 2131624669). Each et_ value is one below the iv_del_ value that follows it.
     */
    public static final int et_old_password = 2131624664;
    public static final int et_password_content = 2131624566;
    public static final int et_phone_number = 2131624563;
    public static final int et_reply = 2131624636;
    public static final int et_sendmessage = 2131624150;
    public static final int et_service_price = 2131624960;
    public static final int et_signture = 2131624124;
    public static final int et_tag_msg = 2131624464;
    public static final int et_title = 2131624199;
    public static final int exitUntilCollapsed = 2131623961;
    public static final int expand_activities_button = 2131624028;
    public static final int expand_collapse = 2131624914;
    public static final int expandable_text = 2131624913;
    public static final int expanded_menu = 2131624047;
    public static final int fab = 2131624397;
    /**
     * The six fab__ names with a double underscore hold 2131624857 to 2131624862 and are distinct
     * from fab (2131624397) and fab_label (2131623940). A single or a double underscore selects a
     * different constant.
     */
    public static final int fab__container = 2131624861;
    public static final int fab__content_top_margin = 2131624862;
    public static final int fab__gradient = 2131624858;
    public static final int fab__header_container = 2131624857;
    public static final int fab__listview_background = 2131624859;
    public static final int fab__scroll_view = 2131624860;
    /**
     * Sorts after the fab__ names because, at the fifth character, '_' (0x5F) is below 'l' (0x6C).
     * Its value, 2131623940, lies between action_menu_presenter (2131623939) and glide_tag_id
     * (2131623941).
     */
    public static final int fab_label = 2131623940;
    public static final int fileName = 2131624847;
    public static final int fill = 2131623985;
    public static final int fill_horizontal = 2131623986;
    /**
     * fill_vertical (2131623976) lies inside the bottom to top run. It is nine below fill
     * (2131623985) and ten below fill_horizontal (2131623986), so the three fill names are not
     * adjacent.
     */
    public static final int fill_vertical = 2131623976;
    /**
     * grid, finish, pay and wait take 2131624002 to 2131624005, directly after withText
     * (2131624001).
     */
    public static final int finish = 2131624003;
    public static final int fixed = 2131624018;
    public static final int fl_add_tag = 2131624891;
    public static final int fl_advertisement = 2131624231;
    public static final int fl_age_go = 2131624392;
    public static final int fl_carrer_go = 2131624377;
    public static final int fl_collect = 2131625021;
    public static final int fl_container = 2131624217;
    public static final int fl_container_collect = 2131624494;
    public static final int fl_container_drag = 2131624893;
    public static final int fl_content = 2131624874;
    public static final int fl_content_container = 2131624981;
    public static final int fl_do_back = 2131624896;
    public static final int fl_fresh_tip = 2131625034;
    public static final int fl_go = 2131624373;
    public static final int fl_icon = 2131625145;
    public static final int fl_item_lc_mid_img = 2131625060;
    public static final int fl_left = 2131625329;
    public static final int fl_location_go = 2131624388;
    public static final int fl_look_more = 2131625118;
    public static final int fl_over_back = 2131624885;
    public static final int fl_over_item = 2131624886;
    public static final int fl_pager = 2131624129;
    public static final int fl_pb = 2131625108;
    /**
     * fl_rank, tv_rank, fl_select and tv_select take 2131624881 to 2131624884. footer,
     * category_btn and preview sit just before them at 2131624878 to 2131624880.
     */
    public static final int fl_rank = 2131624881;
    public static final int fl_select = 2131624883;
    public static final int fl_sex_go = 2131624385;
    public static final int fl_tag_go = 2131624380;
    public static final int fl_time = 2131625159;
    public static final int fl_vacation = 2131624355;
    public static final int fl_voice = 2131624484;
    public static final int float_button = 2131624888;
    public static final int floating_header = 2131624423;
    public static final int footer = 2131624878;
    /**
     * frameLayout (2131624911) and frame_layout (2131624813) are different constants; the first
     * sits between iv_background (2131624910) and iv_gallery (2131624912).
     */
    public static final int frameLayout = 2131624911;
    public static final int frame_content = 2131624275;
    public static final int frame_layout = 2131624813;
    public static final int free_layout = 2131625152;
    /**
     * The four frg_ constants run frg_remind, frg_attention, frg_admire and frg_activity from
     * 2131624898 to 2131624901. That is the reverse of the alphabetical order in which they are
     * declared.
     */
    public static final int frg_activity = 2131624901;
    public static final int frg_admire = 2131624900;
    public static final int frg_attention = 2131624899;
    public static final int frg_remind = 2131624898;
    public static final int fullWebView = 2131624996;
    /**
     * gap (2131625030) and gap2 (2131625036) are six apart. banner_icon, tv_banner_type_name,
     * iv_right_arrow, fl_fresh_tip and iv_fresh_icon occupy 2131625031 to 2131625035.
     */
    public static final int gap = 2131625030;
    public static final int gap2 = 2131625036;
    public static final int glide_tag_id = 2131623941;
    /**
     * grid (2131624002), grid_view (2131624193) and gridview (2131624329) are three unrelated
     * values, so a lookup must use the exact spelling wanted.
     */
    public static final int grid = 2131624002;
    public static final int grid_view = 2131624193;
    public static final int gridview = 2131624329;
    public static final int gv_calendar_layout = 2131625123;
    public static final int head_background = 2131625180;
    public static final int head_layout = 2131624072;
    public static final int header = 2131625232;
    /**
     * home (2131623942) is not next to homeAsUp (2131623953).
     * item_touch_helper_previous_elevation, progress_circular, progress_horizontal,
     * split_action_bar, up and view_offset_helper follow home up to 2131623948.
     */
    public static final int home = 2131623942;
    public static final int homeAsUp = 2131623953;
    public static final int horizontal_view = 2131624435;
    public static final int hs_scroll_layout = 2131624436;
    /**
     * ib_add (2131625210) is one above ib_sub (2131625209), the reverse of their declared order,
     * and tv_unit follows at 2131625211.
     */
    public static final int ib_add = 2131625210;
    public static final int ib_like = 2131624276;
    public static final int ib_sub = 2131625209;
    public static final int ic_right_arrow = 2131624614;
    public static final int ico_bigu = 2131625158;
    public static final int icon = 2131624032;
    public static final int id_crop_cancel = 2131624514;
    public static final int id_crop_ok = 2131624513;
    public static final int id_crop_title = 2131624511;
    public static final int id_layout = 2131625199;
    public static final int id_layout_content = 2131624235;
    public static final int id_layout_user_login = 2131624639;
    public static final int id_listview = 2131624311;
    public static final int id_tv_auth_code = 2131624561;
    public static final int id_tv_password = 2131624562;
    public static final int id_tv_register_tip = 2131624570;
    public static final int id_ucrop = 2131624512;
    public static final int id_view_center_id = 2131624560;
    public static final int ifRoom = 2131623999;
    public static final int image = 2131624029;
    public static final int imageView = 2131624846;
    public static final int image_del = 2131624704;
    public static final int image_grid = 2131624186;
    public static final int image_view = 2131625198;
    public static final int image_view_crop = 2131625317;
    public static final int image_view_logo = 2131625299;
    public static final int image_view_state_aspect_ratio = 2131625308;
    public static final int image_view_state_rotate = 2131625310;
    public static final int image_view_state_scale = 2131625306;
    public static final int imgRichpushBtnBack = 2131624993;
    public static final int imgView = 2131624994;
    public static final int imgbtn_left = 2131625102;
    public static final int imgbtn_right = 2131625104;
    public static final int imgbtn_text = 2131625103;
    public static final int indicator = 2131625129;
    public static final int info = 2131625196;
    public static final int invite_layout = 2131624225;
    public static final int item_accompany_manage = 2131624300;
    public static final int item_all = 2131624936;
    /**
     * item_anyone, item_personal, item_self and item_fans take 2131624670 to 2131624673, just
     * after iv_del_confirm_pwd (2131624669).
     */
    public static final int item_anyone = 2131624670;
    public static final int item_blinding_count = 2131624522;
    public static final int item_contact = 2131624309;
    public static final int item_count_detail = 2131624524;
    public static final int item_email = 2131624538;
    public static final int item_fans = 2131624673;
    public static final int item_female = 2131624935;
    /**
     * Declared in the order name, note, phone, but valued name 2131624208, phone 2131624209, note
     * 2131624210.
     */
    public static final int item_fill_contact_name = 2131624208;
    public static final int item_fill_contact_note = 2131624210;
    public static final int item_fill_contact_phone = 2131624209;
    public static final int item_fish_info = 2131624306;
    public static final int item_gallery = 2131624308;
    public static final int item_get_money = 2131624523;
    public static final int item_identity = 2131624307;
    public static final int item_income = 2131624304;
    public static final int item_journey_manage = 2131624302;
    public static final int item_label = 2131624578;
    public static final int item_layout_price = 2131624247;
    public static final int item_layout_time = 2131624246;
    /**
     * item_select_of_sex (2131624933) is followed by item_male, item_female and item_all
     * (2131624934 to 2131624936). Just before them, item_rank_of_score and the four tv_regular_
     * names fill 2131624928 to 2131624932.
     */
    public static final int item_male = 2131624934;
    public static final int item_order = 2131624303;
    public static final int item_personal = 2131624671;
    public static final int item_phone = 2131624536;
    /**
     * The capital P makes this name sort before item_popupwindows_camera, since 'P' (0x50) is
     * below 'c' (0x63). Yet its value, 2131624926, is one above camera's 2131624925, and
     * item_popupwindows_cancel follows at 2131624927.
     */
    public static final int item_popupwindows_Photo = 2131624926;
    public static final int item_popupwindows_camera = 2131624925;
    public static final int item_popupwindows_cancel = 2131624927;
    /**
     * item_publish_accompany (2131624299) through item_contact (2131624309) form an unbroken run
     * of eleven item_ constants. Their value order (publish_accompany, accompany_manage,
     * publish_journey, journey_manage, order, income, ...) differs from the declared alphabetical
     * order.
     */
    public static final int item_publish_accompany = 2131624299;
    public static final int item_publish_journey = 2131624301;
    public static final int item_rank_of_score = 2131624928;
    public static final int item_reply_user = 2131624305;
    public static final int item_select_of_sex = 2131624933;
    public static final int item_select_type = 2131625095;
    public static final int item_self = 2131624672;
    public static final int item_text = 2131624904;
    public static final int item_touch_helper_previous_elevation = 2131623943;
    public static final int item_view = 2131624599;
    public static final int item_web = 2131624537;
    public static final int item_wechat = 2131624534;
    public static final int item_weibo = 2131624535;
    public static final int iv = 2131625200;
    /**
     * iv1 to iv4 are consecutive, 2131624365 to 2131624368, and are separate from iv_1 to iv_5
     * just below. Names that differ only by an underscore map to unrelated values.
     */
    public static final int iv1 = 2131624365;
    public static final int iv2 = 2131624366;
    public static final int iv3 = 2131624367;
    public static final int iv4 = 2131624368;
    /**
     * iv_1 (2131625215), iv_2 (2131625216) and iv_5 (2131625217) are consecutive, but iv_3
     * (2131624719) and iv_4 (2131624722) lie far lower. Computing one of these ids from a sibling
     * by arithmetic does not work.
     */
    public static final int iv_1 = 2131625215;
    public static final int iv_2 = 2131625216;
    public static final int iv_3 = 2131624719;
    public static final int iv_4 = 2131624722;
    public static final int iv_5 = 2131625217;
    public static final int iv_ad = 2131624232;
    public static final int iv_add_pic = 2131624709;
    public static final int iv_add_tag = 2131624892;
    public static final int iv_after_voice = 2131624945;
    /**
     * iv_album_p1 to iv_album_p4 hold 2131624351 to 2131624354, between ll_album_list_photo
     * (2131624350) and fl_vacation (2131624355).
     */
    public static final int iv_album_p1 = 2131624351;
    public static final int iv_album_p2 = 2131624352;
    public static final int iv_album_p3 = 2131624353;
    public static final int iv_album_p4 = 2131624354;
    public static final int iv_arrow = 2131624427;
    /**
     * iv_arrow (2131624427) and iv_arrow_0 (2131624431) are four apart. ll_choose_theme,
     * tv_theme_title and ll_theme_chooser fill 2131624428 to 2131624430 between them.
     */
    public static final int iv_arrow_0 = 2131624431;
    public static final int iv_arrow_left = 2131624255;
    public static final int iv_arrow_right = 2131624256;
    public static final int iv_attention = 2131625319;
    public static final int iv_back = 2131624312;
    public static final int iv_back_icon = 2131624477;
    public static final int iv_background = 2131624910;
    public static final int iv_big_photo = 2131624539;
    public static final int iv_bottom = 2131624822;
    public static final int iv_call_icon = 2131625259;
    public static final int iv_check = 2131625160;
    public static final int iv_choose_more = 2131625326;
    public static final int iv_close = 2131624517;
    public static final int iv_code = 2131624707;
    public static final int iv_collect = 2131625022;
    public static final int iv_del_confirm_pwd = 2131624669;
    public static final int iv_del_invite_code = 2131624227;
    public static final int iv_del_newpwd = 2131624667;
    public static final int iv_del_oldpwd = 2131624665;
    public static final int iv_del_pwd = 2131624224;
    public static final int iv_del_verification = 2131624221;
    public static final int iv_delete = 2131624125;
    public static final int iv_delete_brief = 2131624115;
    public static final int iv_delete_name = 2131624564;
    public static final int iv_delete_pwd = 2131624567;
    public static final int iv_edit = 2131624465;
    public static final int iv_edit_content = 2131624870;
    /**
     * iv_emoticons_checked (2131624152) is one above iv_emoticons_normal (2131624151), though it
     * is declared first.
     */
    public static final int iv_emoticons_checked = 2131624152;
    public static final int iv_emoticons_normal = 2131624151;
    public static final int iv_empty = 2131625122;
    public static final int iv_expression = 2131625234;
    public static final int iv_follow = 2131624872;
    public static final int iv_fresh_icon = 2131625035;
    public static final int iv_gallery = 2131624912;
    public static final int iv_guide = 2131624908;
    public static final int iv_handsfree = 2131624687;
    public static final int iv_icon = 2131624261;
    public static final int iv_icon1 = 2131625337;
    public static final int iv_icon2 = 2131625338;
    public static final int iv_image = 2131624865;
    public static final int iv_img = 2131624943;
    public static final int iv_is_fish = 2131624335;
    public static final int iv_item = 2131624915;
    public static final int iv_item_icon = 2131624467;
    public static final int iv_item_lc_mid_img = 2131625061;
    public static final int iv_journey_cover = 2131625119;
    public static final int iv_journey_name = 2131624635;
    public static final int iv_journey_view = 2131624634;
    public static final int iv_left = 2131624809;
    public static final int iv_left_icon = 2131624463;
    public static final int iv_left_msg_icon = 2131625330;
    public static final int iv_local_confirm = 2131624541;
    public static final int iv_look_more_brief = 2131625058;
    public static final int iv_main_photo = 2131624653;
    public static final int iv_mask = 2131624866;
    public static final int iv_more = 2131624131;
    public static final int iv_msg = 2131625339;
    public static final int iv_msg_icon = 2131625331;
    public static final int iv_mute = 2131624686;
    public static final int iv_my_user_icon = 2131624970;
    public static final int iv_neterror = 2131624781;
    public static final int iv_ngrid_layout = 2131624973;
    /**
     * iv_one (2131624617) and iv_two (2131624620) are three apart, with rl_choose_two and
     * tv_refund (2131624618 and 2131624619) between them.
     */
    public static final int iv_one = 2131624617;
    public static final int iv_operation = 2131624975;
    public static final int iv_photo = 2131625066;
    public static final int iv_product_cover = 2131625006;
    public static final int iv_product_icon = 2131625155;
    public static final int iv_product_main_pic = 2131624751;
    public static final int iv_publish = 2131625023;
    /**
     * iv_qq_zone, iv_weibo and iv_wechat (2131624469 to 2131624471) are a separate set from
     * btn_weibo, btn_weixin and btn_qq (2131624573 to 2131624575). They also differ from
     * item_wechat and item_weibo (2131624534 and 2131624535).
     */
    public static final int iv_qq_zone = 2131624469;
    public static final int iv_reddot = 2131624325;
    public static final int iv_result = 2131624456;
    public static final int iv_right = 2131624820;
    public static final int iv_right_arrow = 2131625033;
    public static final int iv_selected = 2131625324;
    public static final int iv_sendPicture = 2131625248;
    public static final int iv_service_cover = 2131624214;
    public static final int iv_sex = 2131625277;
    public static final int iv_share = 2131624702;
    public static final int iv_show_more_journey = 2131625083;
    public static final int iv_show_more_service = 2131625077;
    public static final int iv_state = 2131625115;
    public static final int iv_statue1 = 2131624762;
    public static final int iv_success = 2131625289;
    public static final int iv_tag_image = 2131625273;
    public static final int iv_today = 2131625137;
    public static final int iv_top = 2131624823;
    public static final int iv_travel_photo = 2131625106;
    public static final int iv_two = 2131624620;
    public static final int iv_type_cover = 2131625052;
    public static final int iv_unread = 2131624824;
    public static final int iv_unread_voice = 2131625262;
    public static final int iv_user_album_photo = 2131625116;
    public static final int iv_user_icon = 2131624240;
    public static final int iv_user_right_icon = 2131624411;
    public static final int iv_userhead = 2131625236;
    public static final int iv_vacation_icon = 2131624359;
    public static final int iv_voice = 2131624940;
    public static final int iv_wechat = 2131624471;
    public static final int iv_weibo = 2131624470;
    public static final int journey_detatila_ctivity = 2131624259;
    public static final int journey_icon = 2131624786;
    /**
     * journey_state (2131625063) is four below journey_state_ll (2131625067) and five below
     * journey_state_lc (2131625068). tv_item_lc_mid_title_s, tv_item_lc_mid_price and iv_photo lie
     * between them.
     */
    public static final int journey_state = 2131625063;
    public static final int journey_state_lc = 2131625068;
    public static final int journey_state_ll = 2131625067;
    public static final int label_view = 2131625062;
    public static final int layout_add_discount = 2131624708;
    public static final int layout_adult_layout = 2131624585;
    public static final int layout_aspect_ratio = 2131625302;
    public static final int layout_code = 2131624219;
    public static final int layout_content = 2131624198;
    public static final int layout_download_page = 2131624947;
    public static final int layout_empty = 2131624326;
    public static final int layout_example = 2131624202;
    public static final int layout_journey = 2131624754;
    public static final int layout_loading = 2131624327;
    public static final int layout_operator = 2131624475;
    public static final int layout_parent = 2131624203;
    public static final int layout_picture = 2131624433;
    public static final int layout_pictures = 2131624448;
    public static final int layout_play = 2131624944;
    public static final int layout_product_view = 2131624633;
    public static final int layout_reply = 2131624758;
    public static final int layout_reply_btn = 2131624760;
    public static final int layout_rotate_wheel = 2131625303;
    public static final int layout_scale_wheel = 2131625304;
    public static final int layout_search = 2131624073;
    public static final int layout_statue = 2131625320;
    public static final int layout_success = 2131624328;
    public static final int layout_tag = 2131624977;
    public static final int layout_voice = 2131624939;
    public static final int layout_yyid = 2131624657;
    public static final int left = 2131623977;
    public static final int line = 2131624111;
    /**
     * line1 (2131625192), time, text2, line3 and info (up to 2131625196) are consecutive, and all
     * of them differ from line (2131624111).
     */
    public static final int line1 = 2131625192;
    public static final int line3 = 2131625195;
    public static final int line_view = 2131624802;
    public static final int linearLayout = 2131624745;
    public static final int linear_out = 2131624825;
    public static final int list = 2131624164;
    /**
     * listMode, normal and tabMode take 2131623949 to 2131623951, while list (2131624164),
     * list_item (2131624031) and list_view (2131624171) are spread elsewhere.
     */
    public static final int listMode = 2131623949;
    public static final int list_item = 2131624031;
    public static final int list_item_ddr_info = 2131625124;
    public static final int list_view = 2131624171;
    public static final int listview_des = 2131625176;
    public static final int ll_add_item = 2131624558;
    public static final int ll_album_container = 2131624997;
    public static final int ll_album_list = 2131624347;
    public static final int ll_album_list_photo = 2131624350;
    public static final int ll_attention = 2131624339;
    public static final int ll_bottom = 2131624551;
    public static final int ll_bottom_container = 2131624684;
    public static final int ll_brief = 2131624343;
    public static final int ll_brief_parent_layout = 2131624113;
    public static final int ll_btn_container = 2131624158;
    public static final int ll_btns = 2131624675;
    public static final int ll_call_local = 2131624600;
    public static final int ll_chatcontent = 2131625244;
    public static final int ll_choose_container = 2131624426;
    public static final int ll_choose_location = 2131624386;
    public static final int ll_choose_theme = 2131624428;
    public static final int ll_click_area = 2131625251;
    public static final int ll_collect = 2131624492;
    public static final int ll_coming_call = 2131624689;
    public static final int ll_comment = 2131625011;
    public static final int ll_comment_title = 2131625291;
    public static final int ll_common = 2131625292;
    public static final int ll_contact_local = 2131624597;
    public static final int ll_container = 2131624237;
    public static final int ll_container_location = 2131625171;
    public static final int ll_content = 2131624472;
    public static final int ll_coup = 2131624182;
    public static final int ll_desc = 2131625140;
    public static final int ll_drag = 2131624894;
    public static final int ll_edit = 2131624122;
    public static final int ll_edit_brief = 2131624112;
    public static final int ll_face_container = 2131624156;
    public static final int ll_fans = 2131624341;
    public static final int ll_file_container = 2131625238;
    public static final int ll_have_product = 2131625085;
    public static final int ll_have_travel = 2131625110;
    public static final int ll_journey_container = 2131625081;
    public static final int ll_label = 2131624543;
    public static final int ll_layout = 2131624605;
    public static final int ll_layout1 = 2131625223;
    public static final int ll_layout2 = 2131625225;
    public static final int ll_layout_content = 2131624696;
    public static final int ll_like_list = 2131625293;
    public static final int ll_loading = 2131625249;
    public static final int ll_location = 2131624188;
    public static final int ll_look_more = 2131625045;
    public static final int ll_mid = 2131624917;
    public static final int ll_module_division = 2131625044;
    public static final int ll_net_error = 2131625037;
    /**
     * ll_order_count, tv_order_count, ll_order_ungo, tv_order_ungo, ll_order_refund and
     * tv_order_refund take 2131624293 to 2131624298. Each ll_ value is directly below its tv_
     * partner.
     */
    public static final int ll_order_count = 2131624293;
    public static final int ll_order_refund = 2131624297;
    public static final int ll_order_ungo = 2131624295;
    public static final int ll_parent_layout = 2131624123;
    public static final int ll_photo = 2131624984;
    public static final int ll_pic = 2131625345;
    public static final int ll_popup = 2131624924;
    public static final int ll_price = 2131624265;
    public static final int ll_price_service = 2131624699;
    public static final int ll_product_container = 2131625071;
    public static final int ll_rating = 2131624336;
    public static final int ll_re_comment = 2131624921;
    public static final int ll_recommend_fish = 2131625091;
    public static final int ll_refund_layout = 2131624608;
    public static final int ll_refuse_reason = 2131624602;
    public static final int ll_reply_view = 2131624747;
    public static final int ll_report = 2131625282;
    public static final int ll_root = 2131625146;
    public static final int ll_score_list = 2131624337;
    public static final int ll_scroll_tv = 2131624280;
    public static final int ll_service_container = 2131625075;
    public static final int ll_sex = 2131624382;
    public static final int ll_skip = 2131624233;
    public static final int ll_surface_baseline = 2131624683;
    public static final int ll_tag = 2131624505;
    public static final int ll_teavel_photo = 2131624364;
    public static final int ll_theme_chooser = 2131624430;
    public static final int ll_title = 2131624701;
    public static final int ll_top_container = 2131624676;
    public static final int ll_total_score = 2131624270;
    public static final int ll_travel = 2131624361;
    public static final int ll_user_age = 2131624389;
    /**
     * From 2131624375 the values step in small groups: ll_user_career, tv_user_career and
     * fl_carrer_go (375 to 377 in the last three digits), then ll_user_tag, tv_user_tag and
     * fl_tag_go (378 to 380). The sex and age groups take four values each, for example ll_sex,
     * tv_sex_title, tv_sex and fl_sex_go at 2131624382 to 2131624385.
     */
    public static final int ll_user_career = 2131624375;
    public static final int ll_user_info = 2131624785;
    public static final int ll_user_sigture = 2131624371;
    public static final int ll_user_tag = 2131624378;
    public static final int ll_vacation = 2131624358;
    public static final int ll_voice = 2131625260;
    public static final int ll_voice_control = 2131624685;
    public static final int ll_week_title = 2131624964;
    public static final int ll_whole = 2131624873;
    public static final int ll_zanlist = 2131624282;
    public static final int load_empty = 2131624480;
    public static final int loading = 2131624730;
    public static final int loading_msg = 2131625166;
    public static final int loading_progress = 2131625004;
    public static final int loading_view_layout = 2131625164;
    public static final int local_surface = 2131624682;
    public static final int local_webview = 2131624236;
    public static final int lookup_authorization = 2131624466;
    public static final int lt_item_prodinfo_mid = 2131625154;
    /**
     * ly_item1, ly_item2 and ly_item3 step by two (2131625201, 2131625203 and 2131625205).
     * tv_about_us (2131625202) and tv_check_update (2131625204) fill the gaps.
     */
    public static final int ly_item1 = 2131625201;
    public static final int ly_item2 = 2131625203;
    public static final int ly_item3 = 2131625205;
    public static final int m_pop_listview = 2131624856;
    public static final int map_view = 2131624317;
    public static final int margin_top_view = 2131625272;
    public static final int marquee = 2131623989;
    public static final int mask = 2131625132;
    /**
     * mask_left (2131624736) is one above mask_right (2131624735), the reverse of their declared
     * order.
     */
    public static final int mask_left = 2131624736;
    public static final int mask_right = 2131624735;
    public static final int media_actions = 2131625190;
    public static final int menu_add_black = 2131625351;
    /**
     * menu_all, menu_boy, menu_girl, menu_crop and menu_loader run from 2131625358 to 2131625362
     * in that order, directly after action_walking (2131625357). menu_add_black and menu_select
     * sit in the earlier run that ends at action_change_dataset.
     */
    public static final int menu_all = 2131625358;
    public static final int menu_boy = 2131625359;
    public static final int menu_crop = 2131625361;
    public static final int menu_girl = 2131625360;
    public static final int menu_loader = 2131625362;
    public static final int menu_select = 2131625347;
    public static final int message = 2131624815;
    public static final int mic_image = 2131624166;
    public static final int middle = 2131623990;
    public static final int mini = 2131623987;
    /**
     * more (2131624155) and btn_more (2131624153) are two apart, with btn_send (2131624154)
     * between them.
     */
    public static final int more = 2131624155;
    /**
     * msg_state (2131625231) and msg_status (2131625263) are distinct; msg_status sits between
     * iv_unread_voice (2131625262) and tv_ack (2131625264).
     */
    public static final int msg_state = 2131625231;
    public static final int msg_status = 2131625263;
    public static final int multiply = 2131623965;
    public static final int myProgressBar = 2131624697;
    /**
     * my_local_service through my_settings, eight of the my_ names, hold 2131624412 to 2131624419
     * with no gaps. Alphabetically my_collection comes first, but in value my_local_service is
     * lowest. my_ratingbar, at 2131624659, is outside this run.
     */
    public static final int my_collection = 2131624417;
    public static final int my_command = 2131624418;
    public static final int my_discount_coupon = 2131624415;
    public static final int my_invite_friend = 2131624416;
    public static final int my_join_journey = 2131624413;
    public static final int my_journey = 2131624414;
    public static final int my_local_service = 2131624412;
    public static final int my_ratingbar = 2131624659;
    public static final int my_settings = 2131624419;
    public static final int name = 2131624141;
    public static final int nav_back = 2131624549;
    /**
     * nav_car, nav_bus, nav_bike and nav_foot hold 2131624313 to 2131624316 in that order. They
     * lie between iv_back (2131624312) and map_view (2131624317).
     */
    public static final int nav_bike = 2131624315;
    public static final int nav_bus = 2131624314;
    public static final int nav_car = 2131624313;
    public static final int nav_foot = 2131624316;
    public static final int navigation_header_container = 2131624833;
    public static final int negativeButton = 2131624817;
    public static final int nested_scroll_view = 2131624481;
    public static final int never = 2131624000;
    public static final int none = 2131623954;
    public static final int normal = 2131623950;
    /**
     * np1, np2 and np3 are consecutive (2131625026 to 2131625028), between dialog_content
     * (2131625025) and et_label (2131625029).
     */
    public static final int np1 = 2131625026;
    public static final int np2 = 2131625027;
    public static final int np3 = 2131625028;
    public static final int number = 2131624007;
    public static final int number_for_tv = 2131624010;
    /**
     * number_picker_view_left (2131625099) is one above number_picker_view_right (2131625098).
     */
    public static final int number_picker_view_left = 2131625099;
    public static final int number_picker_view_right = 2131625098;
    /**
     * ok (2131625017) and cancel (2131625018) are adjacent. They sit between recycler_view_date
     * (2131625016) and tv_item_date (2131625019).
     */
    public static final int ok = 2131625017;
    public static final int opposite_surface = 2131624674;
    public static final int order_adult_number = 2131624586;
    public static final int order_adult_price = 2131624583;
    public static final int order_back_apply_time = 2131625221;
    public static final int order_back_finish_time = 2131625222;
    public static final int order_back_money = 2131625220;
    /**
     * order_back_number, order_back_season, order_back_money, order_back_apply_time and
     * order_back_finish_time hold 2131625218 to 2131625222 in that order, just after iv_5
     * (2131625217).
     */
    public static final int order_back_number = 2131625218;
    public static final int order_back_season = 2131625219;
    public static final int order_child_number = 2131624587;
    public static final int order_child_price = 2131624584;
    public static final int order_contact_person = 2131624592;
    public static final int order_contact_style = 2131624593;
    public static final int order_current_value = 2131624590;
    public static final int order_discount_value = 2131624589;
    public static final int order_note = 2131624591;
    /**
     * order_number (2131624580) begins a run that reaches order_yy_id (2131624596).
     * vacation_start_time (2131624582), layout_adult_layout (2131624585) and buyer_contact_name
     * and buyer_contact_style (2131624594 and 2131624595) also fall inside it, so the order_ names
     * alone do not cover the block.
     */
    public static final int order_number = 2131624580;
    public static final int order_start_time = 2131624581;
    public static final int order_total = 2131624588;
    public static final int order_yy_id = 2131624596;
    public static final int page_iv = 2131625167;
    public static final int pager_tab = 2131624075;
    public static final int parallax = 2131623981;
    public static final int parent = 2131624923;
    public static final int parentPanel = 2131624036;
    public static final int parent_bottom_layout = 2131625342;
    public static final int parent_content = 2131624557;
    public static final int parent_frame_layout = 2131625175;
    public static final int parent_layout = 2131624087;
    public static final int parent_linear_layout = 2131624496;
    public static final int parent_scrollview = 2131624249;
    public static final int path = 2131625130;
    public static final int pay = 2131624004;
    public static final int pb = 2131624277;
    public static final int pb_add_card = 2131624556;
    public static final int pb_follow = 2131624764;
    public static final int pb_get_money = 2131624555;
    public static final int pb_input_code = 2131624136;
    public static final int pb_input_password = 2131624239;
    public static final int pb_load_local = 2131624495;
    public static final int pb_load_more = 2131624162;
    public static final int pb_sending = 2131625239;
    public static final int percentage = 2131625250;
    public static final int pin = 2131623982;
    public static final int popLayoutId = 2131624989;
    public static final int pop_layout = 2131624827;
    /**
     * positiveButton (2131624816) is one below negativeButton (2131624817), with content and
     * message at 2131624814 and 2131624815 just before them.
     */
    public static final int positiveButton = 2131624816;
    public static final int preview = 2131624880;
    /**
     * price1 to price3 are consecutive (2131624211 to 2131624213), between item_fill_contact_note
     * (2131624210) and iv_service_cover (2131624214).
     */
    public static final int price1 = 2131624211;
    public static final int price2 = 2131624212;
    public static final int price3 = 2131624213;
    public static final int pro_title = 2131624173;
    public static final int product_info = 2131624020;
    public static final int product_layout = 2131624577;
    public static final int product_layout1 = 2131625086;
    public static final int product_layout2 = 2131625087;
    /**
     * progress (2131624849), progressBar (2131624948) and progress_lay (2131625185) are unrelated
     * values. progress_dialog and progressWheel are adjacent at 2131624739 and 2131624740.
     */
    public static final int progress = 2131624849;
    public static final int progressBar = 2131624948;
    public static final int progressWheel = 2131624740;
    public static final int progress_circular = 2131623944;
    public static final int progress_dialog = 2131624739;
    public static final int progress_horizontal = 2131623945;
    public static final int progress_lay = 2131625185;
    /**
     * pub_accompany_desc through pub_refund_policy fill 2131624438 to 2131624446. Then btn_next
     * and layout_pictures (2131624447 and 2131624448) interrupt, before pub_introduce through
     * pub_mark resume at 2131624449 to 2131624455.
     */
    public static final int pub_accompany_desc = 2131624438;
    public static final int pub_advance_day = 2131624454;
    public static final int pub_career = 2131624500;
    public static final int pub_continue_day = 2131624452;
    public static final int pub_cost_include = 2131624444;
    public static final int pub_destination = 2131624450;
    public static final int pub_introduce = 2131624449;
    public static final int pub_mark = 2131624455;
    public static final int pub_max_number = 2131624443;
    public static final int pub_meet_place = 2131624451;
    /**
     * pub_min_number (2131624453) and pub_max_number (2131624443) are ten apart and fall in
     * different sub-runs of the pub_ block.
     */
    public static final int pub_min_number = 2131624453;
    public static final int pub_password = 2131624137;
    public static final int pub_person_introduce = 2131624504;
    public static final int pub_phone = 2131624499;
    public static final int pub_phone_number = 2131624242;
    public static final int pub_price_and_date = 2131624441;
    public static final int pub_real_name = 2131624497;
    public static final int pub_record = 2131624440;
    public static final int pub_refund_policy = 2131624446;
    public static final int pub_service_date_setting = 2131624442;
    public static final int pub_sex = 2131624498;
    public static final int pub_should_know = 2131624445;
    public static final int pub_simple_introduce = 2131624508;
    public static final int pub_title = 2131624432;
    public static final int pub_user_evaluate = 2131624369;
    public static final int pub_user_realname = 2131624374;
    public static final int pub_user_register_day = 2131624393;
    public static final int pub_user_sigture = 2131624372;
    public static final int pub_vacation_detail = 2131624439;
    public static final int pub_weixin_id = 2131624507;
    public static final int pub_yy_id = 2131624381;
    public static final int public_head = 2131624332;
    /**
     * Declared as content, hint_textview, progressbar, but valued content 2131625212, progressbar
     * 2131625213, hint_textview 2131625214.
     */
    public static final int pull_to_load_footer_content = 2131625212;
    public static final int pull_to_load_footer_hint_textview = 2131625214;
    public static final int pull_to_load_footer_progressbar = 2131625213;
    public static final int pwd_layout = 2131624222;
    public static final int radio = 2131624050;
    public static final int rate = 2131624848;
    public static final int rb_complain = 2131624706;
    /**
     * rg_content_fragment (2131624319) is followed by rb_content_fragment_home, _search, _brand,
     * _shopping and _more at 2131624320 to 2131624324. In the alphabetical declaration brand
     * appears first, though it is third in value.
     */
    public static final int rb_content_fragment_brand = 2131624322;
    public static final int rb_content_fragment_home = 2131624320;
    public static final int rb_content_fragment_more = 2131624324;
    public static final int rb_content_fragment_search = 2131624321;
    public static final int rb_content_fragment_shopping = 2131624323;
    public static final int rb_day = 2131624245;
    public static final int rb_feedback = 2131624705;
    public static final int rb_hour = 2131624244;
    public static final int rb_man = 2131624626;
    public static final int rb_woman = 2131624627;
    /**
     * Alphabetical order lists re_three before re_two, but the values run re_one, re_two, re_three
     * (2131624621 to 2131624623).
     */
    public static final int re_one = 2131624621;
    public static final int re_three = 2131624623;
    public static final int re_two = 2131624622;
    public static final int recording_container = 2131624165;
    public static final int recording_hint = 2131624167;
    public static final int recy_view = 2131624474;
    /**
     * recycle_view (2131624903), recycler_view (2131624196), recy_view (2131624474) and
     * base_recycler_view (2131624077) are four distinct values, so the exact spelling decides
     * which one is used.
     */
    public static final int recycle_view = 2131624903;
    public static final int recycle_view_like_list = 2131625294;
    public static final int recycle_view_photo = 2131624986;
    public static final int recycler_view = 2131624196;
    public static final int recycler_view_album = 2131625001;
    public static final int recycler_view_calendar_item = 2131624967;
    public static final int recycler_view_calendar_product = 2131624258;
    public static final int recycler_view_comment = 2131624272;
    public static final int recycler_view_common = 2131625015;
    public static final int recycler_view_date = 2131625016;
    public static final int recycler_view_date_picker_item = 2131625020;
    public static final int recycler_view_home = 2131624876;
    public static final int recycler_view_journey_detail_calendar_item = 2131624969;
    public static final int recycler_view_label = 2131624839;
    public static final int recycler_view_recommend_fish = 2131625092;
    public static final int relative_decimal = 2131624012;
    public static final int relative_number = 2131624013;
    public static final int relative_text = 2131624014;
    public static final int rg_content_fragment = 2131624319;
    public static final int rg_group = 2131624243;
    public static final int right = 2131623978;
    public static final int rlProduct = 2131625005;
    public static final int rlRichpushTitleBar = 2131624992;
    public static final int rl_add_adult_price = 2131624718;
    public static final int rl_add_alipy = 2131624773;
    public static final int rl_add_bank = 2131624775;
    public static final int rl_add_child_price = 2131624721;
    public static final int rl_bottom = 2131624145;
    public static final int rl_brief_title = 2131624107;
    public static final int rl_choose_date = 2131624714;
    public static final int rl_choose_one = 2131624615;
    public static final int rl_choose_time = 2131624716;
    public static final int rl_choose_two = 2131624618;
    public static final int rl_comment = 2131625290;
    public static final int rl_content = 2131624187;
    public static final int rl_edit_brief = 2131624106;
    public static final int rl_edit_introduction = 2131624119;
    public static final int rl_empty = 2131624525;
    public static final int rl_guide_pager = 2131624229;
    public static final int rl_introduction_title = 2131624120;
    public static final int rl_item_lc_mid = 2131625139;
    public static final int rl_item_lc_top = 2131625144;
    public static final int rl_item_lt_bottom = 2131625147;
    public static final int rl_item_lt_mid = 2131625151;
    public static final int rl_label = 2131624462;
    public static final int rl_layout_bottom = 2131624768;
    /**
     * rl_layout_top (2131624765) and rl_layout_bottom (2131624768) are three apart, with
     * tv_bank_name and tv_bank_card_type between them.
     */
    public static final int rl_layout_top = 2131624765;
    public static final int rl_look_more_album = 2131624998;
    public static final int rl_look_more_comment = 2131625012;
    public static final int rl_look_more_product = 2131625084;
    public static final int rl_look_more_travel = 2131625109;
    public static final int rl_nickname = 2131624612;
    public static final int rl_photo_more = 2131624985;
    public static final int rl_picture = 2131625266;
    public static final int rl_poundage = 2131624798;
    public static final int rl_price = 2131625142;
    public static final int rl_pro_view = 2131624750;
    public static final int rl_root = 2131624128;
    public static final int rl_service_detail_bottom = 2131624488;
    public static final int rl_title_bar = 2131624420;
    public static final int rl_user_info = 2131624408;
    public static final int rl_user_introduce = 2131624909;
    public static final int root_layout = 2131624139;
    public static final int rotate_scroll_wheel = 2131625312;
    public static final int round_relative = 2131624710;
    public static final int route_score = 2131624631;
    public static final int row_rec_location = 2131625243;
    public static final int row_recv_pic = 2131625247;
    public static final int scale_scroll_wheel = 2131625316;
    public static final int screen = 2131623966;
    public static final int scroll = 2131623962;
    public static final int scrollIndicatorDown = 2131624044;
    public static final int scrollIndicatorUp = 2131624041;
    /**
     * scrollView (2131624042) sits between scrollIndicatorUp (2131624041) and textSpacerNoButtons
     * (2131624043), with scrollIndicatorDown at 2131624044. It is a different constant from
     * scroll_view (2131624172).
     */
    public static final int scrollView = 2131624042;
    public static final int scroll_layout = 2131624424;
    public static final int scroll_linear_layout = 2131624425;
    public static final int scroll_view = 2131624172;
    public static final int scrollable = 2131624019;
    public static final int search_badge = 2131624061;
    public static final int search_bar = 2131624060;
    public static final int search_button = 2131624062;
    public static final int search_close_btn = 2131624067;
    public static final int search_edit_frame = 2131624063;
    /**
     * search_edit_text (2131625276) lies outside the search_ block, which runs from search_bar
     * (2131624060) to search_voice_btn (2131624070). submit_area (2131624068) falls inside that
     * block despite its prefix.
     */
    public static final int search_edit_text = 2131625276;
    public static final int search_go_btn = 2131624069;
    public static final int search_mag_icon = 2131624064;
    public static final int search_plate = 2131624065;
    public static final int search_showing_layout = 2131625270;
    public static final int search_src_text = 2131624066;
    public static final int search_voice_btn = 2131624070;
    public static final int search_waitting_layout = 2131625275;
    public static final int select_dialog_listview = 2131624071;
    public static final int select_menu_group = 2131625348;
    /**
     * service_detail_activity (2131624482) precedes a run to pb_load_local (2131624495). Inside
     * it, web_view_play_detail, web_view_book_notice and web_view_cost_includes take 2131624486,
     * 2131624489 and 2131624490.
     */
    public static final int service_detail_activity = 2131624482;
    public static final int service_order_state_fragment_container = 2131624638;
    public static final int service_score = 2131624629;
    /**
     * The ten setting_ constants fill 2131624640 to 2131624649 without gaps, from
     * setting_update_pwd to setting_about. tv_version and btn_exit continue the run at 2131624650
     * and 2131624651.
     */
    public static final int setting_about = 2131624649;
    public static final int setting_check_update = 2131624645;
    public static final int setting_clear_cache = 2131624646;
    public static final int setting_contact_dev = 2131624648;
    public static final int setting_contact_service = 2131624643;
    public static final int setting_give_score = 2131624644;
    public static final int setting_help = 2131624647;
    public static final int setting_update_pwd = 2131624640;
    public static final int setting_user_back = 2131624642;
    public static final int setting_yy_helper = 2131624641;
    public static final int sex_layout = 2131624262;
    public static final int share_gridview = 2131625281;
    public static final int share_icon = 2131625279;
    public static final int share_location = 2131624461;
    public static final int share_title = 2131625280;
    public static final int shortcut = 2131624049;
    public static final int showCustom = 2131623955;
    public static final int showHome = 2131623956;
    public static final int showTitle = 2131623957;
    public static final int side_bar = 2131624195;
    /**
     * sidebar (2131624422) and side_bar (2131624195) are distinct constants. sidebar sits between
     * tv_contact_details (2131624421) and floating_header (2131624423).
     */
    public static final int sidebar = 2131624422;
    public static final int signature = 2131625233;
    public static final int size = 2131625131;
    public static final int snackbar_action = 2131624832;
    public static final int snackbar_text = 2131624831;
    public static final int snap = 2131623963;
    public static final int spacer = 2131624035;
    public static final int split_action_bar = 2131623946;
    public static final int src_atop = 2131623967;
    public static final int src_in = 2131623968;
    public static final int src_over = 2131623969;
    public static final int src_pic = 2131624170;
    public static final int start = 2131623979;
    /**
     * Each state_ constant is one below its image_view_state_ partner: state_scale 2131625305 and
     * image_view_state_scale 2131625306, state_aspect_ratio 2131625307 and
     * image_view_state_aspect_ratio 2131625308, state_rotate 2131625309 and
     * image_view_state_rotate 2131625310.
     */
    public static final int state_aspect_ratio = 2131625307;
    public static final int state_rotate = 2131625309;
    public static final int state_scale = 2131625305;
    public static final int status_bar_latest_event_content = 2131625189;
    public static final int subject_dest = 2131625162;
    public static final int subject_icon = 2131625038;
    public static final int subject_price = 2131625163;
    public static final int submenuarrow = 2131624051;
    public static final int submit_area = 2131624068;
    /**
     * error_frame (2131624732), error_x, success_frame, mask_right, mask_left, success_tick and
     * warning_frame (2131624738) are consecutive. success_tick is therefore three above
     * success_frame, not next to it.
     */
    public static final int success_frame = 2131624734;
    public static final int success_tick = 2131624737;
    public static final int swing_card = 2131624694;
    /**
     * swipe_layout (2131624333), swipe_refresh (2131624473) and chat_swipe_layout (2131624163) are
     * three separate values.
     */
    public static final int swipe_layout = 2131624333;
    public static final int swipe_refresh = 2131624473;
    /**
     * The capital V makes both tV_ names sort ahead of tabMode and of every name starting with tv,
     * since 'V' (0x56) is below 'a' and 'v'. References must keep the capital V. This value,
     * 2131625013, lies between rl_look_more_comment (2131625012) and tv_location_name
     * (2131625014).
     */
    public static final int tV_no_comment = 2131625013;
    public static final int tV_people_count = 2131624177;
    public static final int tabMode = 2131623951;
    public static final int text = 2131624008;
    public static final int text2 = 2131625194;
    public static final int textSpacerNoButtons = 2131624043;
    public static final int text_for_tv = 2131624011;
    public static final int text_view = 2131625284;
    public static final int text_view_rotate = 2131625311;
    public static final int text_view_scale = 2131625315;
    public static final int time = 2131625193;
    public static final int time_item = 2131624559;
    public static final int timestamp = 2131625235;
    public static final int title = 2131624033;
    public static final int title_bar = 2131625100;
    public static final int title_template = 2131624038;
    public static final int title_text = 2131624741;
    public static final int tl_more_tab = 2131624889;
    public static final int tl_top = 2131624808;
    public static final int tool_bar = 2131624257;
    public static final int toolbar = 2131624396;
    public static final int toolbar_title = 2131625296;
    public static final int top = 2131623980;
    public static final int topLayout = 2131624692;
    public static final int topPanel = 2131624037;
    public static final int top_bar = 2131624140;
    public static final int top_lay = 2131625182;
    public static final int top_view = 2131624958;
    public static final int touch_outside = 2131624829;
    public static final int travel_layout_left = 2131625111;
    public static final int travel_layout_right = 2131625112;
    public static final int travel_list_pager = 2131624334;
    public static final int triangle = 2131624022;
    public static final int tv = 2131624362;
    public static final int tv1 = 2131624949;
    public static final int tvRichpushTitle = 2131624995;
    public static final int tvTitle = 2131625245;
    /**
     * Written with two underscores, it sorts ahead of every tv_ name because '_' (0x5F) is below
     * each lowercase letter. Its value, 2131624391, sits between tv_user_age_title (2131624390)
     * and fl_age_go (2131624392).
     */
    public static final int tv__user_age = 2131624391;
    public static final int tv_about_money = 2131624080;
    public static final int tv_about_us = 2131625202;
    public static final int tv_ack = 2131625264;
    public static final int tv_action = 2131625336;
    public static final int tv_actual_pay_num = 2131624181;
    public static final int tv_actual_payment = 2131624804;
    public static final int tv_actual_payment_num = 2131624805;
    public static final int tv_add_more = 2131624840;
    /**
     * tv_adult_price (2131624794) is one below tv_adult_price_num (2131624795). For the child pair
     * the order flips: tv_child_price_num is 2131624796 and tv_child_price is 2131624797.
     */
    public static final int tv_adult_price = 2131624794;
    public static final int tv_adult_price_num = 2131624795;
    public static final int tv_age = 2131625278;
    public static final int tv_age_career_score = 2131624542;
    public static final int tv_album_list = 2131624348;
    public static final int tv_album_list_none = 2131624349;
    public static final int tv_album_title = 2131624999;
    public static final int tv_alias = 2131625268;
    public static final int tv_ask = 2131625286;
    public static final int tv_attention = 2131625341;
    public static final int tv_attention_num = 2131624340;
    public static final int tv_attention_time = 2131625340;
    public static final int tv_back_msg = 2131625325;
    public static final int tv_balance = 2131624520;
    public static final int tv_bank_card_id = 2131624771;
    public static final int tv_bank_card_type = 2131624767;
    public static final int tv_bank_name = 2131624766;
    public static final int tv_banner_type_name = 2131625032;
    public static final int tv_big_pic_num = 2131624130;
    public static final int tv_bottom = 2131624812;
    public static final int tv_brief = 2131624344;
    public static final int tv_brief_current_input_tip = 2131624116;
    public static final int tv_brief_edit_button = 2131624109;
    public static final int tv_brief_tip = 2131624117;
    public static final int tv_brief_title = 2131624108;
    public static final int tv_calendar_item = 2131624906;
    public static final int tv_calendar_title = 2131624963;
    public static final int tv_call_monitor = 2131624681;
    public static final int tv_call_state = 2131624677;
    public static final int tv_calling_duration = 2131624693;
    public static final int tv_can_get_money = 2131624554;
    public static final int tv_cancel = 2131624531;
    public static final int tv_cancel_binding = 2131624770;
    public static final int tv_career_score = 2131625051;
    public static final int tv_change = 2131624890;
    public static final int tv_change_tip = 2131624548;
    public static final int tv_chat = 2131625127;
    public static final int tv_chatcontent = 2131625246;
    public static final int tv_check_update = 2131625204;
    public static final int tv_child_price = 2131624797;
    public static final int tv_child_price_num = 2131624796;
    public static final int tv_choose_all = 2131624725;
    public static final int tv_choose_delete = 2131624726;
    public static final int tv_choose_view = 2131624769;
    public static final int tv_collect_num = 2131624493;
    public static final int tv_comment_content = 2131624632;
    public static final int tv_comment_count = 2131624370;
    public static final int tv_comment_time = 2131624628;
    public static final int tv_connect_errormsg = 2131624782;
    public static final int tv_contact = 2131624598;
    public static final int tv_contact_details = 2131624421;
    public static final int tv_contact_name = 2131624178;
    public static final int tv_contact_phone = 2131624179;
    public static final int tv_content = 2131624126;
    public static final int tv_control = 2131624487;
    public static final int tv_copy = 2131624828;
    public static final int tv_cost_title = 2131624978;
    public static final int tv_coup_price = 2131625321;
    public static final int tv_coup_value = 2131624183;
    public static final int tv_current_location = 2131624189;
    public static final int tv_current_money = 2131624519;
    public static final int tv_date = 2131625323;
    public static final int tv_day = 2131625134;
    public static final int tv_ddr_introduce = 2131625126;
    public static final int tv_dec_time = 2131624083;
    public static final int tv_del = 2131624713;
    public static final int tv_delete = 2131624787;
    public static final int tv_delete_price = 2131625208;
    public static final int tv_delivered = 2131625265;
    public static final int tv_des = 2131624081;
    public static final int tv_desc = 2131624763;
    public static final int tv_desc2 = 2131624082;
    public static final int tv_destination = 2131624875;
    public static final int tv_dialog = 2131625177;
    public static final int tv_dialog_title = 2131624838;
    public static final int tv_duration = 2131625009;
    public static final int tv_edit = 2131624550;
    public static final int tv_end_date = 2131624176;
    public static final int tv_example = 2131624553;
    public static final int tv_example_tag = 2131625328;
    public static final int tv_fans_num = 2131624342;
    public static final int tv_feedback = 2131625206;
    public static final int tv_file_name = 2131625240;
    public static final int tv_file_size = 2131625241;
    public static final int tv_file_state = 2131625242;
    public static final int tv_final_pay_num = 2131624184;
    public static final int tv_fish_name = 2131624753;
    public static final int tv_fish_reply = 2131624759;
    public static final int tv_follow = 2131624871;
    public static final int tv_follow_num = 2131624547;
    public static final int tv_four = 2131625334;
    public static final int tv_get_code = 2131624135;
    public static final int tv_has_pushlish = 2131624458;
    public static final int tv_have_service = 2131625049;
    public static final int tv_head_tile = 2131624695;
    public static final int tv_hot_city = 2131624192;
    public static final int tv_hot_label = 2131625054;
    public static final int tv_input = 2131624841;
    public static final int tv_input_nums = 2131624851;
    public static final int tv_input_tips = 2131625172;
    public static final int tv_introduce = 2131624228;
    public static final int tv_introduction_edit_button = 2131624121;
    /**
     * tv_introduction_title (2131624110) sits inside the brief group, between tv_brief_edit_button
     * (2131624109) and line (2131624111). rl_introduction_title and tv_introduction_edit_button
     * are at 2131624120 and 2131624121.
     */
    public static final int tv_introduction_title = 2131624110;
    public static final int tv_is_p2p = 2131624679;
    public static final int tv_item_date = 2131625019;
    public static final int tv_item_lc_bottom_desc = 2131625141;
    public static final int tv_item_lc_mid_comment = 2131625143;
    public static final int tv_item_lc_mid_price = 2131625065;
    public static final int tv_item_lc_mid_title = 2131625070;
    public static final int tv_item_lc_mid_title_s = 2131625064;
    public static final int tv_item_lt_bottom_comment = 2131625149;
    public static final int tv_item_lt_bottom_like = 2131625150;
    public static final int tv_item_lt_bottom_share = 2131625148;
    public static final int tv_item_lt_mid_desc = 2131625153;
    public static final int tv_item_title = 2131624238;
    public static final int tv_join_number = 2131624956;
    public static final int tv_journey_index_name = 2131625079;
    public static final int tv_journey_name = 2131624755;
    public static final int tv_journey_price = 2131625120;
    public static final int tv_journey_title = 2131624987;
    public static final int tv_journey_type = 2131625332;
    public static final int tv_journry_des = 2131624988;
    public static final int tv_label_name = 2131625056;
    public static final int tv_last_money = 2131624084;
    public static final int tv_last_protocol = 2131624624;
    public static final int tv_left = 2131624818;
    public static final int tv_left_view = 2131624711;
    public static final int tv_length = 2131625261;
    public static final int tv_like_count = 2131624283;
    public static final int tv_location = 2131624191;
    public static final int tv_location_name = 2131625014;
    public static final int tv_location_title = 2131624387;
    public static final int tv_look_more = 2131625094;
    public static final int tv_look_more_commend = 2131624273;
    public static final int tv_look_more_right = 2131625000;
    public static final int tv_meno = 2131624180;
    public static final int tv_mid = 2131624826;
    public static final int tv_module_desc = 2131625093;
    public static final int tv_module_title = 2131625046;
    public static final int tv_month = 2131625135;
    public static final int tv_month_time = 2131624079;
    public static final int tv_more = 2131625047;
    public static final int tv_msg = 2131624197;
    public static final int tv_msg_brief = 2131625343;
    public static final int tv_my_user_content = 2131624976;
    public static final int tv_my_user_content2 = 2131624972;
    public static final int tv_my_user_name = 2131624971;
    public static final int tv_name = 2131624468;
    public static final int tv_next_time = 2131624845;
    public static final int tv_nick = 2131624680;
    public static final int tv_no_album = 2131625002;
    public static final int tv_no_product = 2131625082;
    public static final int tv_no_service = 2131625076;
    public static final int tv_no_travel = 2131625113;
    public static final int tv_notice_title = 2131624979;
    public static final int tv_notify_data = 2131624201;
    public static final int tv_number_limit = 2131624652;
    public static final int tv_ok = 2131624953;
    /**
     * tv_one, view1, tv_two and view2 interleave at 2131624777 to 2131624780, so view1 is one
     * above tv_one rather than next to view2.
     */
    public static final int tv_one = 2131624777;
    public static final int tv_open_price = 2131625207;
    public static final int tv_operate = 2131624952;
    public static final int tv_order = 2131624268;
    public static final int tv_order_count = 2131624294;
    public static final int tv_order_refund = 2131624298;
    public static final int tv_order_ungo = 2131624296;
    public static final int tv_other = 2131625269;
    public static final int tv_other_info = 2131625335;
    public static final int tv_other_msg = 2131625344;
    public static final int tv_over_price = 2131625322;
    public static final int tv_percent = 2131625226;
    public static final int tv_person_count = 2131624207;
    public static final int tv_phone = 2131624134;
    public static final int tv_photo_desc = 2131625117;
    public static final int tv_pic_count = 2131625136;
    public static final int tv_pic_page_num = 2131624264;
    public static final int tv_play_time = 2131624946;
    public static final int tv_poundage = 2131624800;
    public static final int tv_poundage_desc = 2131624801;
    public static final int tv_price = 2131624266;
    public static final int tv_price_count = 2131624792;
    public static final int tv_price_count_num = 2131624793;
    public static final int tv_price_num = 2131624907;
    public static final int tv_price_service = 2131624700;
    public static final int tv_pro_title = 2131624864;
    public static final int tv_product_collect_num = 2131625157;
    public static final int tv_product_name = 2131625048;
    public static final int tv_product_price = 2131625008;
    public static final int tv_product_state = 2131625156;
    public static final int tv_product_title = 2131624752;
    public static final int tv_product_type = 2131625007;
    public static final int tv_publish_time = 2131624974;
    public static final int tv_publish_vacation = 2131624356;
    public static final int tv_rank = 2131624882;
    public static final int tv_real_pay_money = 2131624957;
    public static final int tv_recommend_tag = 2131625089;
    public static final int tv_recommend_user_name = 2131625090;
    public static final int tv_record = 2131624951;
    public static final int tv_refund = 2131624619;
    public static final int tv_refund_rule = 2131624491;
    public static final int tv_regular_default = 2131624929;
    public static final int tv_regular_price_high = 2131624931;
    public static final int tv_regular_price_low = 2131624932;
    public static final int tv_regular_score = 2131624930;
    public static final int tv_reload = 2131624855;
    public static final int tv_reply_content = 2131624749;
    public static final int tv_reply_user = 2131624748;
    public static final int tv_report = 2131625288;
    public static final int tv_result = 2131624457;
    public static final int tv_right_desc = 2131624922;
    public static final int tv_route = 2131625178;
    public static final int tv_rule_title = 2131624980;
    public static final int tv_saturday = 2131624966;
    public static final int tv_save_img = 2131625267;
    public static final int tv_score = 2131624338;
    public static final int tv_score_num = 2131624271;
    public static final int tv_search = 2131624479;
    public static final int tv_search_content = 2131625327;
    public static final int tv_season_content = 2131624604;
    public static final int tv_season_intro = 2131624603;
    public static final int tv_see_eye = 2131624772;
    public static final int tv_select = 2131624884;
    public static final int tv_select_tip = 2131625170;
    public static final int tv_send = 2131624279;
    public static final int tv_service_index_name = 2131625073;
    public static final int tv_service_location = 2131625057;
    public static final int tv_service_name = 2131624215;
    public static final int tv_service_price = 2131625096;
    public static final int tv_service_price_extra = 2131625097;
    public static final int tv_service_title = 2131624483;
    public static final int tv_setting = 2131624552;
    public static final int tv_sex = 2131624384;
    public static final int tv_sex_title = 2131624383;
    public static final int tv_share = 2131625287;
    public static final int tv_show_brief = 2131624118;
    public static final int tv_show_date = 2131624715;
    public static final int tv_show_introduction = 2131624127;
    public static final int tv_show_src = 2131624132;
    public static final int tv_show_time = 2131624717;
    public static final int tv_skip = 2131624234;
    public static final int tv_space_item = 2131624078;
    public static final int tv_start_date = 2131624205;
    public static final int tv_start_tag = 2131625069;
    public static final int tv_start_time = 2131624206;
    public static final int tv_state = 2131624404;
    public static final int tv_state_date = 2131624175;
    public static final int tv_statue = 2131624601;
    public static final int tv_subject_title = 2131625161;
    public static final int tv_subject_type_name = 2131625039;
    public static final int tv_success_info = 2131624405;
    /**
     * tv_sunday (2131624965) is one below tv_saturday (2131624966), after ll_week_title
     * (2131624964) and before recycler_view_calendar_item (2131624967).
     */
    public static final int tv_sunday = 2131624965;
    public static final int tv_tag = 2131624281;
    /**
     * tv_tag0 (2131624518), tv_tag1 to tv_tag3 (2131624544 to 2131624546) and tv_tag4 (2131624723)
     * lie in three separate places. tv_tag without a digit is 2131624281.
     */
    public static final int tv_tag0 = 2131624518;
    public static final int tv_tag1 = 2131624544;
    public static final int tv_tag2 = 2131624545;
    public static final int tv_tag3 = 2131624546;
    public static final int tv_tag4 = 2131624723;
    public static final int tv_tag_name = 2131625274;
    public static final int tv_theme_title = 2131624429;
    /**
     * tv_three (2131625333) and tv_four (2131625334) follow tv_journey_type (2131625332).
     * tv_other_info, tv_action, iv_icon1, iv_icon2 and iv_msg then run to 2131625339.
     */
    public static final int tv_three = 2131625333;
    public static final int tv_time = 2131624746;
    public static final int tv_time_count = 2131624712;
    public static final int tv_tip = 2131624799;
    public static final int tv_title = 2131624085;
    public static final int tv_title_actionbar = 2131624806;
    public static final int tv_title_icon = 2131624434;
    public static final int tv_to_reply = 2131624761;
    public static final int tv_top = 2131624810;
    public static final int tv_top_current = 2131624190;
    public static final int tv_top_en = 2131624811;
    public static final int tv_top_layer = 2131625133;
    public static final int tv_total_income = 2131624521;
    public static final int tv_travel_desc = 2131625107;
    public static final int tv_travel_none = 2131624363;
    public static final int tv_two = 2131624779;
    public static final int tv_txt_count = 2131624962;
    public static final int tv_type_align_name = 2131625050;
    public static final int tv_type_name = 2131625053;
    public static final int tv_un_refund = 2131624616;
    public static final int tv_unit = 2131625211;
    public static final int tv_update = 2131624516;
    public static final int tv_update_desc = 2131624515;
    public static final int tv_user_age_title = 2131624390;
    public static final int tv_user_career = 2131624376;
    public static final int tv_user_cat = 2131625125;
    public static final int tv_user_content = 2131624756;
    public static final int tv_user_content_time = 2131624757;
    public static final int tv_user_desc = 2131624263;
    public static final int tv_user_name = 2131624241;
    public static final int tv_user_singture = 2131624532;
    public static final int tv_user_tag = 2131624379;
    public static final int tv_user_yy_id = 2131624410;
    public static final int tv_userid = 2131625237;
    public static final int tv_vacation_content = 2131624579;
    /**
     * tv_vacation_name, tv_vacation_price and tv_vacation_time take 2131624654 to 2131624656.
     * vacation_end_time, vacation_out_number, vacation_contact_style and vacation_season take
     * 2131624660 to 2131624663, while vacation_start_time is at 2131624582 inside the order_ run.
     */
    public static final int tv_vacation_name = 2131624654;
    public static final int tv_vacation_none = 2131624357;
    public static final int tv_vacation_price = 2131624655;
    public static final int tv_vacation_time = 2131624656;
    public static final int tv_vacation_title = 2131624360;
    public static final int tv_version = 2131624650;
    public static final int tv_voice_delete = 2131624942;
    public static final int tv_voice_length = 2131625121;
    public static final int tv_voice_time = 2131624941;
    public static final int tv_warning = 2131624476;
    public static final int tv_word_count = 2131624200;
    public static final int tv_year = 2131625138;
    public static final int tv_year_month = 2131624968;
    /**
     * tv_yy_id (2131624658) is one above layout_yyid (2131624657). order_yy_id, pub_yy_id and
     * tv_user_yy_id sit far away at 2131624596, 2131624381 and 2131624410.
     */
    public static final int tv_yy_id = 2131624658;
    public static final int txtFinish = 2131625024;
    /**
     * ucrop (2131625300) is inside a run from ucrop_photobox (2131625295) to view_overlay
     * (2131625318). That run also holds toolbar_title, image_view_logo, the layout_ wheel names,
     * the wrapper_ names, the state_ names and image_view_crop, so the ucrop_ prefix marks only
     * part of it.
     */
    public static final int ucrop = 2131625300;
    public static final int ucrop_frame = 2131625297;
    public static final int ucrop_photobox = 2131625295;
    /**
     * unread_msg_number (2131625230) and unread_private_msg_number (2131624877) are unrelated
     * values. This one sits between avatar (2131625229) and msg_state (2131625231).
     */
    public static final int unread_msg_number = 2131625230;
    public static final int unread_private_msg_number = 2131624877;
    /**
     * up (2131623947) and down (2131623991) are 44 apart. up sits beside split_action_bar
     * (2131623946) and view_offset_helper (2131623948); down sits beside middle (2131623990) and
     * BOTTOM_LEFT (2131623992).
     */
    public static final int up = 2131623947;
    public static final int update_progress = 2131625285;
    public static final int useLogo = 2131623958;
    public static final int user_desc = 2131624920;
    public static final int user_forget_password = 2131624571;
    public static final int user_head_avatar = 2131624609;
    public static final int user_head_headphoto_update = 2131624610;
    public static final int user_icon = 2131624409;
    public static final int user_icon_circle = 2131625271;
    public static final int user_info = 2131624021;
    public static final int user_layout = 2131624576;
    /**
     * user_login, id_tv_register_tip, user_forget_password and user_register take 2131624569 to
     * 2131624572, and btn_weibo follows at 2131624573.
     */
    public static final int user_login = 2131624569;
    public static final int user_name = 2131624918;
    public static final int user_nickname = 2131624613;
    public static final int user_register = 2131624572;
    public static final int user_username = 2131624611;
    public static final int vPager = 2131624157;
    public static final int vacation_contact_style = 2131624662;
    public static final int vacation_end_time = 2131624660;
    public static final int vacation_out_number = 2131624661;
    public static final int vacation_season = 2131624663;
    public static final int vacation_start_time = 2131624582;
    public static final int view1 = 2131624778;
    public static final int view2 = 2131624780;
    public static final int view_accompany = 2131624168;
    public static final int view_buttom = 2131625181;
    public static final int view_center = 2131624854;
    public static final int view_dot = 2131625169;
    public static final int view_icon_line = 2131624501;
    public static final int view_icon_line2 = 2131624503;
    public static final int view_journey = 2131624169;
    public static final int view_layer = 2131624916;
    public static final int view_offset_helper = 2131623948;
    public static final int view_overlay = 2131625318;
    public static final int view_pager = 2131624076;
    public static final int view_pager_calendar = 2131624254;
    public static final int view_pager_content = 2131624407;
    public static final int view_pager_journey_detail_calendar = 2131624269;
    public static final int view_pager_ll = 2131624260;
    public static final int view_temp = 2131624868;
    public static final int voice_box = 2131624485;
    public static final int wait = 2131624005;
    public static final int warning_frame = 2131624738;
    public static final int wave = 2131624023;
    /**
     * web_view (2131624698) is separate from web_view_cost and web_view_notice (2131624982 and
     * 2131624983). It also differs from the three web_view_ names in the service detail run near
     * 2131624486.
     */
    public static final int web_view = 2131624698;
    public static final int web_view_book_notice = 2131624489;
    public static final int web_view_cost = 2131624982;
    public static final int web_view_cost_includes = 2131624490;
    public static final int web_view_notice = 2131624983;
    public static final int web_view_play_detail = 2131624486;
    public static final int withText = 2131624001;
    /**
     * wrap_content (2131623970) comes between src_over (2131623969) and bottom (2131623971) in
     * value, though it is declared near the end of the class.
     */
    public static final int wrap_content = 2131623970;
    public static final int wrapper_controls = 2131625298;
    public static final int wrapper_reset_rotate = 2131625313;
    public static final int wrapper_rotate_by_angle = 2131625314;
    public static final int wrapper_states = 2131625301;
    public static final int wvPopwin = 2131624990;
    /**
     * x, y and z are consecutive, 2131624015 to 2131624017. They follow relative_text (2131624014)
     * and come before fixed (2131624018) and scrollable (2131624019).
     */
    public static final int x = 2131624015;
    public static final int y = 2131624016;
    public static final int z = 2131624017;
}
