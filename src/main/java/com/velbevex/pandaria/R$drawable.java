package com.velbevex.pandaria;

/**
 * Drawable ids. Apart from five entries, name order matches id order, running from appicon
 * 2130837504 to update_reddot 2130837685: 182 ids without a gap.
 */
public final class R$drawable {
    /**
     * app_bg, titlebar_bg, toast_bg, correct_toast_bg and searchbar_bg hold 2130837686 to
     * 2130837690, above every other drawable. Their place in this list says nothing about their
     * id: app_bg comes first but is 2130837687, and titlebar_bg sits near the end but is
     * 2130837686.
     */
    public static final int app_bg = 2130837687;
    public static final int appicon = 2130837504;
    public static final int applogo = 2130837505;
    public static final int arrow_down = 2130837506;
    public static final int arrow_right = 2130837507;
    /**
     * as_botton and all its variants are resource names as spelled, and references must keep that
     * spelling.
     */
    public static final int as_botton = 2130837508;
    public static final int as_botton_active = 2130837509;
    public static final int as_botton_bottom = 2130837510;
    public static final int as_botton_middle = 2130837511;
    public static final int as_botton_normal = 2130837512;
    public static final int as_botton_top = 2130837513;
    public static final int as_bottonbottom_active = 2130837514;
    public static final int as_bottonbottom_normal = 2130837515;
    public static final int as_bottonmiddle_active = 2130837516;
    public static final int as_bottonmiddle_normal = 2130837517;
    public static final int as_bottontop_active = 2130837518;
    public static final int as_bottontop_normal = 2130837519;
    public static final int btn_agree = 2130837520;
    public static final int btn_agree_blue = 2130837521;
    public static final int btn_agree_purple = 2130837522;
    public static final int btn_agree_red = 2130837523;
    public static final int btn_agree_tick = 2130837524;
    public static final int btn_outline_blue = 2130837525;
    public static final int btn_outline_green = 2130837526;
    public static final int button_capsule_gray_bg = 2130837527;
    public static final int c_default = 2130837528;
    public static final int c_tencent = 2130837529;
    public static final int card_bg_bottom = 2130837530;
    public static final int card_bg_top = 2130837531;
    public static final int comment_button_fav = 2130837532;
    /**
     * comment_button_fav_avtive, like topic_list_fav_avtive_icon and
     * topic_list_had_favavtive_icon, is spelled this way in the resource name.
     */
    public static final int comment_button_fav_avtive = 2130837533;
    public static final int company_and_identify_selector = 2130837534;
    public static final int content_big_call = 2130837535;
    public static final int content_bigcall_active = 2130837536;
    public static final int content_bigcall_normal = 2130837537;
    public static final int content_btn_active = 2130837538;
    public static final int content_btn_disabled = 2130837539;
    public static final int content_btn_normal = 2130837540;
    public static final int content_button = 2130837541;
    public static final int content_call = 2130837542;
    public static final int content_call_active = 2130837543;
    public static final int content_call_disabled = 2130837544;
    public static final int content_call_normal = 2130837545;
    public static final int content_cell = 2130837546;
    public static final int content_search = 2130837547;
    public static final int content_sec_button = 2130837548;
    public static final int content_secbtn_active = 2130837549;
    public static final int content_secbtn_disabled = 2130837550;
    public static final int content_secbtn_normal = 2130837551;
    public static final int content_singlecell = 2130837552;
    public static final int correct_toast_bg = 2130837689;
    public static final int dialog_bg = 2130837553;
    public static final int dialog_bg_tophalf = 2130837554;
    public static final int dialog_button = 2130837555;
    public static final int dialog_button_active = 2130837556;
    public static final int dialog_button_left = 2130837557;
    public static final int dialog_button_normal = 2130837558;
    public static final int dialog_button_right = 2130837559;
    public static final int dialog_buttonleft_active = 2130837560;
    public static final int dialog_buttonleft_normal = 2130837561;
    public static final int dialog_buttonright_active = 2130837562;
    public static final int dialog_buttonright_normal = 2130837563;
    public static final int global_activity_indicator = 2130837564;
    public static final int global_check = 2130837565;
    public static final int global_checked = 2130837566;
    public static final int global_loading = 2130837567;
    public static final int global_loading_bg = 2130837568;
    public static final int global_search = 2130837569;
    public static final int global_tick = 2130837570;
    public static final int global_unchecked = 2130837571;
    public static final int global_user_big = 2130837572;
    public static final int home_default = 2130837573;
    public static final int ic_launcher = 2130837574;
    public static final int icon_add_company = 2130837575;
    public static final int icon_butie = 2130837576;
    public static final int icon_comment_seg = 2130837577;
    public static final int icon_discuss = 2130837578;
    public static final int icon_empty = 2130837579;
    public static final int icon_error = 2130837580;
    public static final int icon_feedback = 2130837581;
    public static final int icon_follow = 2130837582;
    public static final int icon_follow_selector = 2130837583;
    public static final int icon_followed = 2130837584;
    public static final int icon_guojie = 2130837585;
    public static final int icon_hulue = 2130837586;
    public static final int icon_jiaban = 2130837587;
    public static final int icon_jin = 2130837588;
    public static final int icon_login_password = 2130837589;
    public static final int icon_login_phone = 2130837590;
    public static final int icon_nianjia = 2130837591;
    public static final int icon_no = 2130837592;
    public static final int icon_ok = 2130837593;
    public static final int icon_xinshui = 2130837594;
    public static final int icon_yes = 2130837595;
    /**
     * intro1 to intro4 and intro_05 take consecutive ids 2130837596 to 2130837600. The fifth uses
     * a different name pattern, so a name built as "intro" plus a number would not find it.
     */
    public static final int intro1 = 2130837596;
    public static final int intro2 = 2130837597;
    public static final int intro3 = 2130837598;
    public static final int intro4 = 2130837599;
    public static final int intro_05 = 2130837600;
    public static final int intro_05_text = 2130837601;
    public static final int intro_dot_active = 2130837602;
    public static final int intro_dot_normal = 2130837603;
    public static final int jkframe_xlistview_arrow = 2130837604;
    public static final int launchscreen = 2130837605;
    public static final int login_bg_selector = 2130837606;
    public static final int nav_back = 2130837607;
    public static final int nav_back_active = 2130837608;
    public static final int nav_back_disabled = 2130837609;
    public static final int nav_back_normal = 2130837610;
    public static final int nav_btn_active = 2130837611;
    public static final int nav_btn_disabled = 2130837612;
    public static final int nav_btn_normal = 2130837613;
    public static final int nav_button = 2130837614;
    public static final int pandaria_title_bar_shadow = 2130837615;
    public static final int pop_call_active = 2130837616;
    public static final int pop_call_normal = 2130837617;
    public static final int pop_cell_normal = 2130837618;
    public static final int pop_password = 2130837619;
    public static final int progress_dialog = 2130837620;
    public static final int progress_loading = 2130837621;
    /**
     * radio_btn_never_selector (2130837622), radio_btn_selector (2130837623) and
     * radio_btn_sometime_selector (2130837624) are three distinct drawables.
     */
    public static final int radio_btn_never_selector = 2130837622;
    public static final int radio_btn_selector = 2130837623;
    public static final int radio_btn_sometime_selector = 2130837624;
    public static final int radio_text_color_selector = 2130837625;
    public static final int reddot = 2130837626;
    public static final int rounded_dialog = 2130837627;
    public static final int rounded_edittext = 2130837628;
    public static final int search_result_default = 2130837629;
    public static final int searchbar_bg = 2130837690;
    /**
     * segment_left and segment_right here are drawables. R$id has view ids with the same names but
     * different values (2131362019 and 2131362020).
     */
    public static final int segment_left = 2130837630;
    public static final int segment_right = 2130837631;
    public static final int share_icon_pyq = 2130837632;
    public static final int share_icon_wx = 2130837633;
    public static final int small_star_gray = 2130837634;
    public static final int small_star_yellow = 2130837635;
    public static final int star_gray = 2130837636;
    public static final int star_normal_ratingbar_progress = 2130837637;
    public static final int star_small_ratingbar_progress = 2130837638;
    public static final int star_yellow = 2130837639;
    public static final int start_btn = 2130837640;
    public static final int story01_cover = 2130837641;
    public static final int story02_cover = 2130837642;
    /**
     * story2_intro1 to story2_intro4 are a separate set, 2130837643 to 2130837646, not the intro1
     * to intro4 drawables above.
     */
    public static final int story2_intro1 = 2130837643;
    public static final int story2_intro2 = 2130837644;
    public static final int story2_intro3 = 2130837645;
    public static final int story2_intro4 = 2130837646;
    public static final int story_appicon = 2130837647;
    public static final int story_title01 = 2130837648;
    public static final int story_title02 = 2130837649;
    public static final int swipe_shadow_bottom = 2130837650;
    public static final int swipe_shadow_left = 2130837651;
    public static final int swipe_shadow_right = 2130837652;
    public static final int tab_bg = 2130837653;
    public static final int tab_discuss = 2130837654;
    public static final int tab_icon_forum_blue = 2130837655;
    public static final int tab_icon_forum_gray = 2130837656;
    public static final int tab_icon_home_blue = 2130837657;
    public static final int tab_icon_home_gray = 2130837658;
    public static final int tab_icon_more_blue = 2130837659;
    public static final int tab_icon_more_gray = 2130837660;
    public static final int tab_index = 2130837661;
    public static final int tab_more = 2130837662;
    public static final int tab_text_color_list = 2130837663;
    public static final int tag_bg = 2130837664;
    public static final int tick_chosen = 2130837665;
    public static final int tick_unchosen = 2130837666;
    public static final int titlebar_back_icon = 2130837667;
    public static final int titlebar_bg = 2130837686;
    public static final int titlebar_compose_icon = 2130837668;
    public static final int titlebar_logo = 2130837669;
    public static final int titlebar_right_text_color_selector = 2130837670;
    public static final int titlebar_search_icon = 2130837671;
    public static final int titlebar_share_icon = 2130837672;
    /**
     * The titlebar_tab_left_* and titlebar_tab_right_* entries are six separate images, 2130837673
     * to 2130837678. Each side has chosen, unchosen and unchosen_press, in that id order.
     */
    public static final int titlebar_tab_left_chosen = 2130837673;
    public static final int titlebar_tab_left_unchosen = 2130837674;
    public static final int titlebar_tab_left_unchosen_press = 2130837675;
    public static final int titlebar_tab_right_chosen = 2130837676;
    public static final int titlebar_tab_right_unchosen = 2130837677;
    public static final int titlebar_tab_right_unchosen_press = 2130837678;
    public static final int toast_bg = 2130837688;
    public static final int topic_list_comment_icon = 2130837679;
    public static final int topic_list_fav_avtive_icon = 2130837680;
    public static final int topic_list_fav_normal_icon = 2130837681;
    public static final int topic_list_had_favavtive_icon = 2130837682;
    public static final int topic_tag_icon_company = 2130837683;
    public static final int topic_tag_icon_identy = 2130837684;
    public static final int update_reddot = 2130837685;
}
