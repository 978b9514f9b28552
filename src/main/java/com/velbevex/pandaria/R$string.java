package com.velbevex.pandaria;

/**
 * String ids. 205 values fill 2131165184 to 2131165388 without a gap, listed by name. The lowest
 * run, 2131165184 to 2131165196, belongs to the jkframe_* strings, and start_kuisi holds the
 * highest.
 */
public final class R$string {
    public static final int about_us = 2131165357;
    public static final int account_already_registered = 2131165207;
    public static final int account_format_error = 2131165206;
    public static final int account_not_registered = 2131165208;
    public static final int add_one = 2131165248;
    public static final int agree_percent = 2131165239;
    public static final int agree_percent_text = 2131165240;
    public static final int allowance = 2131165269;
    public static final int announce = 2131165298;
    /**
     * annual_bouns_time and its _content string, anual_travel, error_passwor_empty,
     * error_passwor_length, rmb_monty and no_acount are resource names as spelled, and must be
     * referenced that way.
     */
    public static final int annual_bouns_time = 2131165294;
    public static final int annual_bouns_time_content = 2131165295;
    public static final int annual_vacation = 2131165261;
    public static final int anonymous_publish = 2131165334;
    public static final int anual_travel = 2131165286;
    public static final int area_code_us = 2131165225;
    public static final int attendance = 2131165287;
    public static final int base = 2131165251;
    public static final int base_percent = 2131165254;
    public static final int benefits = 2131165249;
    public static final int bus = 2131165272;
    public static final int bus_allowance = 2131165273;
    public static final int bus_allowance_per_month = 2131165284;
    public static final int business_concerned = 2131165312;
    /**
     * cancel (2131165232), common_cancel (2131165332) and jkframe_cancel (2131165187) are three
     * separate strings. Likewise, ok (2131165231), sure (2131165324) and jkframe_confirm
     * (2131165186) are separate.
     */
    public static final int cancel = 2131165232;
    public static final int cancel_publish = 2131165319;
    public static final int canteen = 2131165270;
    public static final int check_in_card = 2131165288;
    public static final int china_area_phone = 2131165374;
    public static final int clear_history = 2131165342;
    public static final int common_agree_percent = 2131165277;
    public static final int common_cancel = 2131165332;
    public static final int company = 2131165316;
    public static final int company_base_info = 2131165235;
    public static final int company_detail = 2131165234;
    public static final int company_discus = 2131165223;
    public static final int content_length_toast = 2131165379;
    public static final int contract_way = 2131165378;
    public static final int corporate_vacation = 2131165265;
    public static final int counter = 2131165245;
    public static final int create = 2131165323;
    public static final int create_company_name = 2131165326;
    public static final int create_new_discuss = 2131165221;
    public static final int current_version = 2131165381;
    public static final int days_per_year = 2131165263;
    public static final int discuss_detail = 2131165325;
    public static final int easy_ignore = 2131165285;
    public static final int email_already_registered = 2131165201;
    public static final int email_format_error = 2131165199;
    public static final int email_send_failed = 2131165209;
    /**
     * errcode_sucess is spelled this way. The errcode_* strings run 2131165212 to 2131165216 in
     * the order sucess, cancel, deny, fail, unknown, which is not their name order.
     */
    public static final int errcode_cancel = 2131165213;
    public static final int errcode_deny = 2131165214;
    public static final int errcode_fail = 2131165215;
    public static final int errcode_sucess = 2131165212;
    public static final int errcode_unknown = 2131165216;
    public static final int error_account_or_password = 2131165211;
    public static final int error_passwor_empty = 2131165229;
    public static final int error_passwor_length = 2131165230;
    public static final int error_phonenum = 2131165369;
    public static final int error_phonenum_length = 2131165371;
    public static final int error_same_pwd = 2131165370;
    public static final int feed_back_hint = 2131165377;
    public static final int finish = 2131165333;
    public static final int forgot_pwd = 2131165366;
    public static final int frequently = 2131165281;
    public static final int from = 2131165266;
    public static final int graduates_standard = 2131165243;
    public static final int had_account_yet = 2131165375;
    public static final int have = 2131165257;
    public static final int higher = 2131165241;
    public static final int holiday_allowance = 2131165267;
    public static final int how_to_feedback = 2131165376;
    public static final int i_am = 2131165318;
    public static final int i_want_feedback = 2131165301;
    public static final int i_want_to_say = 2131165302;
    public static final int image_format_error = 2131165203;
    public static final int input_company_name_hint = 2131165339;
    public static final int input_pwd_again = 2131165373;
    public static final int insurance = 2131165250;
    public static final int invalid_account_or_password = 2131165197;
    public static final int is_me = 2131165330;
    public static final int jkframe_app_name = 2131165184;
    public static final int jkframe_cancel = 2131165187;
    public static final int jkframe_confirm = 2131165186;
    public static final int jkframe_placeholder = 2131165185;
    public static final int jkframe_xlistview_footer_hint_fail = 2131165195;
    public static final int jkframe_xlistview_footer_hint_no_more = 2131165196;
    public static final int jkframe_xlistview_footer_hint_normal = 2131165192;
    public static final int jkframe_xlistview_footer_hint_ready = 2131165193;
    public static final int jkframe_xlistview_footer_hint_success = 2131165194;
    public static final int jkframe_xlistview_header_hint_loading = 2131165190;
    public static final int jkframe_xlistview_header_hint_normal = 2131165188;
    public static final int jkframe_xlistview_header_hint_ready = 2131165189;
    public static final int jkframe_xlistview_header_last_time = 2131165191;
    public static final int last_discuss = 2131165222;
    public static final int leaving_staff = 2131165310;
    public static final int like_count = 2131165315;
    public static final int loaded = 2131165382;
    public static final int login = 2131165365;
    public static final int login_or_register = 2131165358;
    public static final int login_sucess = 2131165360;
    public static final int logout_hint = 2131165362;
    public static final int lower = 2131165242;
    public static final int lowest_standar = 2131165260;
    public static final int meal_allowance = 2131165271;
    public static final int medical = 2131165253;
    public static final int medical_percent = 2131165256;
    public static final int mobile_already_registered = 2131165200;
    public static final int mobile_format_error = 2131165198;
    public static final int my_message = 2131165356;
    public static final int national_vacation = 2131165264;
    public static final int never_overtime = 2131165279;
    public static final int new_version = 2131165383;
    public static final int no = 2131165258;
    public static final int no_acount = 2131165367;
    public static final int no_check_in_card = 2131165289;
    public static final int no_data = 2131165259;
    public static final int no_need_update = 2131165385;
    public static final int no_such_company = 2131165322;
    /**
     * none (2131165224), no (2131165258) and no_data (2131165259) are distinct strings. R$id.None
     * is a view id and none of them.
     */
    public static final int none = 2131165224;
    public static final int ok = 2131165231;
    public static final int oops = 2131165227;
    public static final int our_story = 2131165355;
    public static final int over_time = 2131165275;
    public static final int over_time_percent = 2131165278;
    public static final int overtime_money = 2131165282;
    /**
     * overtioem_agree_percent, over_time_percent, common_agree_percent and agree_percent are four
     * separate strings with four different ids.
     */
    public static final int overtioem_agree_percent = 2131165276;
    public static final int passer = 2131165313;
    /**
     * By id, the past_time_* strings run from just_now 2131165343 through minutes, hour, day, week
     * and month to year 2131165349, not in the name order shown here.
     */
    public static final int past_time_day = 2131165346;
    public static final int past_time_hour = 2131165345;
    public static final int past_time_just_now = 2131165343;
    public static final int past_time_minutes = 2131165344;
    public static final int past_time_month = 2131165348;
    public static final int past_time_week = 2131165347;
    public static final int past_time_year = 2131165349;
    public static final int please_input_phone_num = 2131165363;
    public static final int please_input_pwd = 2131165364;
    public static final int please_input_your_company = 2131165335;
    public static final int probation_salary_discount = 2131165291;
    public static final int probation_salary_no_discount = 2131165292;
    public static final int publish = 2131165320;
    public static final int publish_your_question = 2131165321;
    public static final int quit_login = 2131165359;
    public static final int recessivity_benefits = 2131165274;
    public static final int register = 2131165368;
    public static final int reply_count = 2131165314;
    public static final int reply_count_text = 2131165328;
    public static final int request_too_often = 2131165204;
    public static final int retry = 2131165226;
    public static final int retry_later = 2131165228;
    public static final int rmb_monty = 2131165246;
    public static final int rmb_per_day = 2131165283;
    public static final int rmb_per_year = 2131165268;
    public static final int rmb_year = 2131165247;
    public static final int salary_discount = 2131165293;
    /**
     * salary_standar (2131165290) and salary_standard (2131165237) differ by one letter and are
     * different strings.
     */
    public static final int salary_standar = 2131165290;
    public static final int salary_standard = 2131165237;
    public static final int salary_text = 2131165238;
    public static final int search = 2131165217;
    public static final int search_company = 2131165337;
    public static final int search_history = 2131165341;
    public static final int select_company = 2131165336;
    public static final int select_higher = 2131165353;
    public static final int select_identity = 2131165331;
    public static final int select_lower = 2131165354;
    public static final int select_ot_frequent = 2131165350;
    public static final int select_ot_never = 2131165351;
    public static final int select_ot_sometime = 2131165352;
    public static final int select_which = 2131165329;
    public static final int send_before_year = 2131165308;
    /**
     * send_monthly, send_quarterly, send_timed and send_before_year take 2131165305 to 2131165308,
     * in that order.
     */
    public static final int send_monthly = 2131165305;
    public static final int send_quarterly = 2131165306;
    public static final int send_timed = 2131165307;
    public static final int sent_count_exceed_limit = 2131165210;
    public static final int set_pwd = 2131165372;
    public static final int share_static_text = 2131165303;
    public static final int share_wechat = 2131165299;
    public static final int share_wechat_circle = 2131165300;
    public static final int skip = 2131165233;
    public static final int sms_sent_failed = 2131165205;
    public static final int sometimes = 2131165280;
    public static final int staff = 2131165309;
    public static final int start_kuisi = 2131165388;
    public static final int story_detail_desc_01 = 2131165386;
    public static final int story_detail_desc_02 = 2131165387;
    public static final int student = 2131165311;
    public static final int supplement_fund = 2131165252;
    public static final int supplement_percent = 2131165255;
    public static final int sure = 2131165324;
    public static final int tab_discuss = 2131165220;
    public static final int tab_index = 2131165218;
    public static final int tab_more = 2131165219;
    public static final int this_year = 2131165296;
    public static final int total_vacation = 2131165262;
    public static final int uninstall_wechat = 2131165304;
    public static final int unspecify_company = 2131165317;
    public static final int unspecify_company_name = 2131165338;
    public static final int update_to_new_version = 2131165384;
    public static final int usual_use_company = 2131165340;
    public static final int verification_code_not_match = 2131165202;
    public static final int viewpager_indicator = 2131165361;
    public static final int what_this_app = 2131165380;
    public static final int which_floor = 2131165327;
    public static final int working_time = 2131165236;
    public static final int yuan = 2131165244;
    public static final int yuan_per_meal = 2131165297;
}
