package com.velbevex.pandaria;

/**
 * View ids. The values must match the resource table packaged with the app. A number changed here
 * on its own sends findViewById to a view that is absent, which returns null, or to an unrelated
 * one.
 */
public final class R$id {
    /**
     * The 256 ids fill 2131361792 to 2131362047 without a gap (2131362047 - 2131361792 + 1 = 256).
     * Fields are listed by name, with upper-case names such as LL and SalaryDiscountRL sorted
     * ahead of lower-case ones.
     */
    public static final int LL = 2131361980;
    /**
     * None is a view id distinct from R$string.none (2131165224); the names differ in case and the
     * values differ.
     */
    public static final int None = 2131361792;
    public static final int RoundCorner = 2131361793;
    public static final int SalaryDiscountRL = 2131362012;
    /**
     * about_us also names a string (R$string.about_us, 2131165357). The same name in another
     * resource class is a different value. Both are plain ints, so passing one where the other is
     * expected is not caught at compile time.
     */
    public static final int about_us = 2131361868;
    public static final int agree_percent = 2131361881;
    public static final int agree_percent_text = 2131361882;
    public static final int allowanceView = 2131361969;
    public static final int allowance_text = 2131361945;
    public static final int allowance_text_line = 2131361946;
    public static final int announce = 2131362002;
    public static final int arrow_right_img = 2131361865;
    public static final int attendance_content = 2131361962;
    public static final int attendance_text = 2131361961;
    public static final int base = 2131361990;
    public static final int baseInfoView = 2131361801;
    public static final int baseRL = 2131361988;
    public static final int baseText = 2131361989;
    public static final int benefitsView = 2131361803;
    public static final int bonus = 2131362013;
    public static final int bonusDelayMonthsRL = 2131362009;
    public static final int bonusDelayMonths_content = 2131362011;
    public static final int bonusDelayMonths_text = 2131362010;
    /**
     * bottomRL (2131361924) and bottom_rl (2131361928) are two different ids. So are favoriteCount
     * and favorite_count, top_line and topline, and unread_flag and unread_flag_img.
     */
    public static final int bottomRL = 2131361924;
    public static final int bottom_rl = 2131361928;
    public static final int bus = 2131361954;
    public static final int busRL = 2131361953;
    public static final int bus_allowance = 2131361955;
    public static final int bus_allowance_have_icon = 2131361957;
    public static final int bus_allowance_text_line = 2131361952;
    public static final int bus_have_icon = 2131361956;
    public static final int cancel_btn = 2131361852;
    public static final int canteen = 2131361948;
    public static final int canteenRL = 2131361947;
    public static final int canteen_have_icon = 2131361950;
    public static final int center_rl = 2131361863;
    public static final int chapterImg = 2131361878;
    public static final int city_rl = 2131361922;
    public static final int clear_history_text = 2131362017;
    public static final int comment = 2131361930;
    public static final int companyAttri = 2131361927;
    public static final int companyDesc = 2131361926;
    public static final int companyEdit = 2131361851;
    public static final int companyImg = 2131361921;
    public static final int companyListView = 2131361857;
    public static final int companyName = 2131361880;
    public static final int companyRate = 2131361940;
    public static final int companyScore = 2131361925;
    public static final int company_city_name = 2131361923;
    public static final int company_default_text = 2131361813;
    /**
     * company_detail_titlebar_right_img (2131362035), discuss_titlebar_right_img (2131362034) and
     * titlebar_right_img (2131362033) are three separate ids. Likewise, pandaria_titlebar_back and
     * titlebar_back are separate.
     */
    public static final int company_detail_titlebar_right_img = 2131362035;
    public static final int company_static_text = 2131361812;
    public static final int contain = 2131361806;
    public static final int content = 2131361809;
    public static final int content_rl = 2131361934;
    public static final int contract_way = 2131361824;
    /**
     * coperate_vacationRL is spelled differently from corporate_vacation_content,
     * corporate_vacation_from and corporate_vacation_text, and each must be referenced as written.
     */
    public static final int coperate_vacationRL = 2131362044;
    public static final int corporate_vacation_content = 2131362046;
    public static final int corporate_vacation_from = 2131362047;
    public static final int corporate_vacation_text = 2131362045;
    public static final int create_company = 2131361976;
    public static final int current_version_name = 2131361795;
    public static final int current_version_rl = 2131361794;
    public static final int defaultView = 2131361805;
    public static final int default_select_img = 2131361843;
    public static final int desc = 2131361909;
    public static final int detailView = 2131361799;
    public static final int discussCount = 2131361973;
    public static final int discussListView = 2131361819;
    public static final int discussTopRL = 2131361808;
    public static final int discuss_company_name = 2131361874;
    public static final int discuss_main = 2131361856;
    public static final int discuss_segment = 2131362028;
    public static final int discuss_titlebar_right_img = 2131362034;
    public static final int emptyView = 2131361902;
    public static final int emptyViewTwo = 2131361906;
    public static final int favorite = 2131361929;
    public static final int favoriteArea = 2131361875;
    public static final int favoriteCount = 2131361876;
    public static final int favorite_count = 2131361933;
    public static final int feedBack = 2131361867;
    public static final int floor = 2131361936;
    public static final int floor_icon = 2131361932;
    public static final int followCount = 2131361972;
    /**
     * freequantlyView, frequantBtn, the holliday_allowance_* pair and the registraion_* group are
     * spelled this way in the resource names.
     */
    public static final int freequantlyView = 2131361883;
    public static final int frequantBtn = 2131361887;
    public static final int graduateDesc = 2131361979;
    public static final int graduateStandardLayout = 2131361978;
    public static final int graduatesStandardView = 2131362016;
    public static final int guess_u_like = 2131361830;
    public static final int have_icon = 2131361977;
    public static final int higher = 2131361893;
    public static final int higherAgreeBtn = 2131361895;
    public static final int higherProgressBar = 2131361894;
    public static final int higherView = 2131361892;
    public static final int historyListView = 2131361844;
    public static final int history_text = 2131362018;
    public static final int holidayAllowanceView = 2131361967;
    public static final int holidayAllowance_line = 2131361968;
    public static final int holliday_allowance_content = 2131361986;
    public static final int holliday_allowance_text = 2131361985;
    public static final int icon_down_company = 2131361814;
    public static final int icon_down_identify = 2131361818;
    public static final int identify = 2131361817;
    public static final int identify_text = 2131361816;
    public static final int identity_listview = 2131361845;
    public static final int image = 2131361870;
    public static final int img01 = 2131361903;
    public static final int img02 = 2131361904;
    public static final int img03 = 2131361907;
    public static final int img04 = 2131361908;
    public static final int indicator = 2131361849;
    public static final int insuranceView = 2131361963;
    public static final int insurance_line = 2131361964;
    public static final int is_me = 2131361937;
    public static final int line = 2131361821;
    public static final int loading = 2131361871;
    public static final int login_forgot_password = 2131361829;
    public static final int login_id = 2131361826;
    public static final int login_login = 2131361828;
    public static final int login_or_register = 2131361869;
    public static final int login_password = 2131361827;
    public static final int login_reg_now = 2131361831;
    public static final int logout_btn = 2131361854;
    public static final int lower = 2131361897;
    public static final int lowerAgreeBtn = 2131361899;
    public static final int lowerProgressBar = 2131361898;
    public static final int lowerView = 2131361896;
    public static final int meal_allowance = 2131361949;
    public static final int meal_have_icon = 2131361951;
    public static final int medical = 2131361996;
    public static final int medicalRL = 2131361994;
    public static final int medicalText = 2131361995;
    public static final int money_rl = 2131362005;
    public static final int myMessageListView = 2131361833;
    public static final int my_choice = 2131361938;
    public static final int my_message_rl = 2131361864;
    public static final int nation_vacationRL = 2131362040;
    public static final int nation_vacation_content = 2131362042;
    public static final int nation_vacation_from = 2131362043;
    public static final int nation_vacation_text = 2131362041;
    public static final int neverBtn = 2131361889;
    public static final int neverView = 2131361885;
    public static final int new_version_name = 2131361797;
    public static final int new_version_rl = 2131361796;
    public static final int no_company_img = 2131361974;
    public static final int no_such_company = 2131361975;
    public static final int ok_btn = 2131361853;
    public static final int our_story_list = 2131361834;
    public static final int our_story_rl = 2131361860;
    public static final int our_story_text = 2131361861;
    public static final int overTimeMoney = 2131362000;
    public static final int overTimeMoneyContent = 2131362001;
    public static final int overTimeRL = 2131361877;
    public static final int overtime_text = 2131361879;
    public static final int pager = 2131361848;
    public static final int pandaria_titlebar_back = 2131362036;
    public static final int past_time = 2131361939;
    public static final int phone_ll = 2131361835;
    public static final int probation_salary_content = 2131362014;
    public static final int progress_dialog_image = 2131361855;
    public static final int publish = 2131361823;
    public static final int publish_area = 2131361820;
    public static final int publish_edit = 2131361822;
    public static final int radio_check = 2131361997;
    public static final int radio_text = 2131361998;
    public static final int radiobutton = 2131361942;
    public static final int radiogroup = 2131361886;
    public static final int rateScore = 2131361941;
    public static final int realtabcontent = 2131361832;
    public static final int recessivityBenefits = 2131361804;
    public static final int reddot_icon = 2131361944;
    public static final int registraion_join = 2131361839;
    public static final int registraion_login = 2131361840;
    public static final int registraion_password = 2131361837;
    public static final int registraion_password_again = 2131361838;
    public static final int registraion_phone_num = 2131361836;
    public static final int reply_content = 2131361935;
    public static final int reply_count = 2131361847;
    public static final int retry_button = 2131362004;
    public static final int rightRL = 2131361971;
    public static final int rmbMonthText = 2131361982;
    public static final int rmbMonthTv = 2131361981;
    public static final int rmbYearText = 2131361984;
    public static final int rmbYearTv = 2131361983;
    public static final int salaryBottomRL = 2131362015;
    public static final int salaryTopRL = 2131361890;
    public static final int salaryView = 2131361802;
    public static final int salary_section_title = 2131361958;
    /**
     * salary_standar (2131362007) is a view id. R$string has both salary_standar and
     * salary_standard, with other values.
     */
    public static final int salary_standar = 2131362007;
    public static final int salary_standar_content = 2131362008;
    public static final int salary_standar_rl = 2131362006;
    public static final int salary_text = 2131361891;
    public static final int say = 2131362003;
    public static final int scale01 = 2131361901;
    public static final int scale02 = 2131361905;
    public static final int searchHistoryListView = 2131361807;
    public static final int search_hint = 2131361920;
    public static final int search_input = 2131361919;
    public static final int segment_left = 2131362019;
    public static final int segment_right = 2131362020;
    public static final int select_area_ll = 2131361810;
    public static final int select_company_rl = 2131361811;
    public static final int select_identify_rl = 2131361815;
    public static final int sender_name = 2131361873;
    public static final int share_center_view = 2131362021;
    public static final int sometimeBtn = 2131361888;
    public static final int sometimeView = 2131361884;
    public static final int start = 2131361858;
    public static final int storyReplyListView = 2131361846;
    public static final int story_cover = 2131361900;
    public static final int story_img = 2131361862;
    public static final int supplement = 2131361993;
    public static final int supplementRL = 2131361991;
    public static final int supplementText = 2131361992;
    public static final int tab_icon = 2131361943;
    public static final int text_empty_title = 2131362026;
    public static final int text_ll = 2131361987;
    public static final int title = 2131361850;
    public static final int titleView = 2131361800;
    public static final int titlebar_back = 2131362029;
    public static final int titlebar_left = 2131362030;
    public static final int titlebar_mid = 2131362032;
    public static final int titlebar_right = 2131362031;
    public static final int titlebar_right_img = 2131362033;
    public static final int titlebar_title = 2131362027;
    public static final int top = 2131361859;
    public static final int top_line = 2131361970;
    public static final int top_rl = 2131361872;
    public static final int topline = 2131361999;
    public static final int total_vacation = 2131362038;
    public static final int total_vacation_content = 2131362039;
    public static final int unread_flag = 2131361931;
    public static final int unread_flag_img = 2131361866;
    public static final int unspecial_rl = 2131361841;
    public static final int unspecial_tv = 2131361842;
    public static final int update_to_new_version = 2131361798;
    public static final int vacationView = 2131361965;
    public static final int vacation_line = 2131361966;
    public static final int vacation_text = 2131362037;
    public static final int view_pager = 2131361825;
    public static final int wechat = 2131362023;
    public static final int wechat_circle = 2131362025;
    public static final int wechat_circle_rl = 2131362024;
    public static final int wechat_rl = 2131362022;
    public static final int work_time_content = 2131361960;
    public static final int work_time_text = 2131361959;
    /**
     * The xlistview_footer_* and xlistview_header_* ids run 2131361910 to 2131361918, footer
     * first. In this name-sorted list, the progressbar, hint and text entries appear out of id
     * order.
     */
    public static final int xlistview_footer_content = 2131361910;
    public static final int xlistview_footer_hint_textview = 2131361912;
    public static final int xlistview_footer_progressbar = 2131361911;
    public static final int xlistview_header_arrow = 2131361917;
    public static final int xlistview_header_content = 2131361913;
    public static final int xlistview_header_hint_textview = 2131361915;
    public static final int xlistview_header_progressbar = 2131361918;
    public static final int xlistview_header_text = 2131361914;
    public static final int xlistview_header_time = 2131361916;
}
