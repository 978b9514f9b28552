package com.velbevex.framework;

/**
 * String resource ids. Declaration order does not follow value order, so each id must only stay
 * unique.
 */
public final class R$string {

    public static final int jkframe_app_name = 0x7f070000;

    public static final int jkframe_placeholder = 0x7f070001;

    public static final int jkframe_confirm = 0x7f070002;

    public static final int jkframe_cancel = 0x7f070003;

    public static final int jkframe_xlistview_header_hint_normal = 0x7f070004;

    public static final int jkframe_xlistview_header_hint_ready = 0x7f070005;

    public static final int jkframe_xlistview_header_hint_loading = 0x7f070006;

    public static final int jkframe_xlistview_header_last_time = 0x7f070007;

    /**
     * no_more is 0x7f07000c, after fail (0x7f07000b), although it is declared first.
     */
    public static final int jkframe_xlistview_footer_hint_no_more = 0x7f07000c;

    public static final int jkframe_xlistview_footer_hint_normal = 0x7f070008;

    public static final int jkframe_xlistview_footer_hint_ready = 0x7f070009;

    public static final int jkframe_xlistview_footer_hint_success = 0x7f07000a;

    public static final int jkframe_xlistview_footer_hint_fail = 0x7f07000b;
}
