package com.velbevex.pandaria;

/**
 * Eighteen dimension ids fill 2131230720 to 2131230737 without a gap, listed by name.
 * submit_margin holds the lowest and company_name_largest_width the highest.
 */
public final class R$dimen {
    public static final int avatar_size = 2131230724;
    public static final int company_attribute_height = 2131230734;
    public static final int company_detail_fourteen_padding = 2131230736;
    public static final int company_detail_twelve_padding = 2131230735;
    /**
     * company_image_heigth is the resource's own spelling, so a reference spelled "height" would
     * not compile.
     */
    public static final int company_image_heigth = 2131230733;
    public static final int company_name_largest_width = 2131230737;
    public static final int font_big_size = 2131230728;
    public static final int font_center_size = 2131230729;
    public static final int font_larger_size = 2131230727;
    public static final int font_largest_size = 2131230731;
    public static final int font_normal_size = 2131230726;
    public static final int font_title_size = 2131230730;
    public static final int line_spacing = 2131230721;
    public static final int list_item_height = 2131230723;
    public static final int loading_progress_size = 2131230725;
    public static final int spacing = 2131230722;
    public static final int submit_margin = 2131230720;
    public static final int titlebar_height = 2131230732;
}
