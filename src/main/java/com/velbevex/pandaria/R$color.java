package com.velbevex.pandaria;

/**
 * Color ids are compile-time constants, so each class that uses one carries its own copy of the
 * number. When the resources are renumbered, every such class must be recompiled along with this
 * one, or it keeps the old id.
 */
public final class R$color {
    /**
     * Fields are sorted by name, not by id. The lowest ids are white 2131099648 and black
     * 2131099649, and the highest is company_city_bg 2131099684, so neighbours in this list are
     * not neighbours by id.
     */
    public static final int announce_bg_color = 2131099669;
    public static final int black = 2131099649;
    public static final int blue = 2131099652;
    public static final int blue_text = 2131099671;
    public static final int business_concerned_color = 2131099676;
    public static final int company_city_bg = 2131099684;
    public static final int company_line = 2131099666;
    public static final int dark_blue_text = 2131099672;
    public static final int deep_black = 2131099660;
    public static final int discuss_reply_passtime = 2131099673;
    public static final int gray_bg = 2131099658;
    public static final int gray_line = 2131099659;
    public static final int gray_text = 2131099657;
    public static final int green = 2131099650;
    public static final int green_text = 2131099654;
    public static final int input_line_color = 2131099674;
    public static final int last_introduct_bg_color = 2131099679;
    public static final int last_introduct_text_color = 2131099680;
    public static final int leaving_staff_color = 2131099677;
    public static final int logout_cancel_color = 2131099683;
    public static final int logout_hint = 2131099681;
    public static final int logout_text_color = 2131099682;
    public static final int orange_circle = 2131099667;
    /**
     * ovettime_circle_text is the resource name as spelled, and a reference must use that
     * spelling.
     */
    public static final int ovettime_circle_text = 2131099662;
    public static final int purple_progressbar = 2131099663;
    public static final int radion_text = 2131099668;
    public static final int red = 2131099651;
    public static final int register_blue_color = 2131099678;
    public static final int salary_progressbar_bg = 2131099664;
    public static final int section_bg = 2131099665;
    public static final int shallow_black = 2131099661;
    public static final int student_color = 2131099675;
    public static final int titlebar_shadow = 2131099670;
    public static final int transparent = 2131099653;
    public static final int white = 2131099648;
    public static final int white_hint_text = 2131099656;
    public static final int white_text = 2131099655;
}
