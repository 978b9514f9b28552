package com.velbevex.pandaria;

/**
 * Sixty-nine layout ids, 2130903040 to 2130903108, with name order and id order the same. Under
 * the current numbering each id is 2130903040 plus its zero-based position here: activity_main is
 * tenth, so it is 2130903049.
 */
public final class R$layout {
    public static final int activity_about_us = 2130903040;
    public static final int activity_company_detail = 2130903041;
    public static final int activity_company_discuss = 2130903042;
    public static final int activity_company_search = 2130903043;
    public static final int activity_create_new_discuss = 2130903044;
    public static final int activity_discuss_detail = 2130903045;
    public static final int activity_feedback = 2130903046;
    public static final int activity_introduction = 2130903047;
    public static final int activity_login = 2130903048;
    public static final int activity_main = 2130903049;
    public static final int activity_my_message = 2130903050;
    public static final int activity_our_story = 2130903051;
    public static final int activity_registration = 2130903052;
    public static final int activity_select_company = 2130903053;
    public static final int activity_select_identity = 2130903054;
    public static final int activity_splash = 2130903055;
    public static final int activity_story_detail = 2130903056;
    public static final int activity_story_img_detail = 2130903057;
    public static final int dialog_create_company = 2130903058;
    public static final int dialog_logout = 2130903059;
    public static final int dialog_progress = 2130903060;
    public static final int fragment_discuss = 2130903061;
    public static final int fragment_discuss_tab = 2130903062;
    public static final int fragment_index = 2130903063;
    /**
     * The five introduction pages are separate layouts with consecutive ids 2130903064 to
     * 2130903068.
     */
    public static final int fragment_introduction_page_1 = 2130903064;
    public static final int fragment_introduction_page_2 = 2130903065;
    public static final int fragment_introduction_page_3 = 2130903066;
    public static final int fragment_introduction_page_4 = 2130903067;
    public static final int fragment_introduction_page_5 = 2130903068;
    public static final int fragment_more = 2130903069;
    public static final int fragment_story_img_detail = 2130903070;
    public static final int header_normal_discuss_detail = 2130903071;
    public static final int header_overtime_appraise_message = 2130903072;
    public static final int header_salary_discuss_detail = 2130903073;
    public static final int header_story_discuss_detail = 2130903074;
    public static final int jkframe_xlistview_footer = 2130903075;
    public static final int jkframe_xlistview_header = 2130903076;
    public static final int layout_search_input = 2130903077;
    public static final int list_item_company = 2130903078;
    public static final int list_item_discuss_tab_message_type = 2130903079;
    /**
     * There are three discuss-tab list item layouts, 2130903079 to 2130903081: message_type,
     * overtime_appraise_message_type and salary_appraise_message_type.
     */
    public static final int list_item_discuss_tab_overtime_appraise_message_type = 2130903080;
    public static final int list_item_discuss_tab_salary_appraise_message_type = 2130903081;
    public static final int list_item_reply = 2130903082;
    public static final int list_item_search_company = 2130903083;
    public static final int list_item_search_company_history = 2130903084;
    public static final int list_item_select_identify = 2130903085;
    public static final int list_item_story = 2130903086;
    public static final int tabhost = 2130903087;
    public static final int view_allowance = 2130903088;
    public static final int view_base_info = 2130903089;
    public static final int view_benefits = 2130903090;
    public static final int view_company_detail_title = 2130903091;
    public static final int view_create_company = 2130903092;
    public static final int view_data_content = 2130903093;
    public static final int view_graduates_standard = 2130903094;
    public static final int view_graduates_standard_item = 2130903095;
    public static final int view_holiday_allowance = 2130903096;
    public static final int view_insurance = 2130903097;
    public static final int view_radio = 2130903098;
    public static final int view_recessivity_benefits = 2130903099;
    public static final int view_retry = 2130903100;
    public static final int view_salary = 2130903101;
    public static final int view_search_history_footer = 2130903102;
    public static final int view_search_history_header = 2130903103;
    public static final int view_segment = 2130903104;
    public static final int view_share_popup = 2130903105;
    public static final int view_text_empty = 2130903106;
    public static final int view_titlebar = 2130903107;
    public static final int view_vacation = 2130903108;
}
