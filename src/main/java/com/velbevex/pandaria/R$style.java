package com.velbevex.pandaria;

/**
 * Style ids: 52 values fill 2131296256 to 2131296307 without a gap, listed by name. basetheme
 * holds the lowest and pandaria_discuss_tab_list_item_bottom_style the highest.
 */
public final class R$style {
    public static final int Animation_ListDialog = 2131296262;
    /**
     * apptheme (2131296257) and apptheme_swipeback (2131296259) are separate themes, and choosing
     * one does not apply the other.
     */
    public static final int apptheme = 2131296257;
    public static final int apptheme_swipeback = 2131296259;
    public static final int basetheme = 2131296256;
    public static final int company_section_chapter_style = 2131296295;
    public static final int company_section_img_text_style = 2131296296;
    public static final int company_section_style = 2131296294;
    public static final int insurance_view_blue_big_textview_style = 2131296298;
    public static final int insurance_view_textview_style = 2131296297;
    public static final int pandaria_abslistview = 2131296258;
    public static final int pandaria_avatar = 2131296287;
    public static final int pandaria_blue_bigtext_style = 2131296302;
    public static final int pandaria_circle_icon_text_style = 2131296303;
    public static final int pandaria_circle_layout_style = 2131296304;
    public static final int pandaria_company_line_gray_style = 2131296299;
    public static final int pandaria_content_button = 2131296290;
    public static final int pandaria_dialog = 2131296260;
    public static final int pandaria_dialog_list = 2131296263;
    public static final int pandaria_discuss_tab_list_item_bottom_style = 2131296307;
    public static final int pandaria_discuss_tab_list_item_top_style = 2131296306;
    public static final int pandaria_icon = 2131296288;
    public static final int pandaria_line_gray = 2131296289;
    public static final int pandaria_list_item = 2131296291;
    public static final int pandaria_main = 2131296264;
    public static final int pandaria_main_gray = 2131296265;
    public static final int pandaria_nav_button = 2131296283;
    public static final int pandaria_nav_button_back = 2131296285;
    public static final int pandaria_radio_button_style = 2131296305;
    public static final int pandaria_shallow_small_text_style = 2131296301;
    public static final int pandaria_shallow_text_style = 2131296300;
    public static final int pandaria_share_dialog = 2131296261;
    public static final int pandaria_text_as = 2131296282;
    public static final int pandaria_text_as_title = 2131296281;
    public static final int pandaria_text_base_input = 2131296266;
    public static final int pandaria_text_black = 2131296274;
    public static final int pandaria_text_black_big = 2131296278;
    public static final int pandaria_text_dialog = 2131296279;
    public static final int pandaria_text_dialog_button = 2131296280;
    public static final int pandaria_text_gray = 2131296272;
    public static final int pandaria_text_gray_big = 2131296275;
    public static final int pandaria_text_gray_title = 2131296276;
    public static final int pandaria_text_green = 2131296273;
    public static final int pandaria_text_green_big = 2131296277;
    public static final int pandaria_text_input = 2131296267;
    public static final int pandaria_text_input_black = 2131296268;
    public static final int pandaria_text_radio = 2131296269;
    public static final int pandaria_text_white = 2131296270;
    public static final int pandaria_text_white_hint = 2131296271;
    public static final int pandaria_title_image = 2131296284;
    public static final int pandaria_titlebar_button_back = 2131296286;
    public static final int star_normal_ratingbar_style = 2131296292;
    /**
     * star_samll_ratingbar_style is the resource name as spelled, separate from
     * star_normal_ratingbar_style (2131296292).
     */
    public static final int star_samll_ratingbar_style = 2131296293;
}
