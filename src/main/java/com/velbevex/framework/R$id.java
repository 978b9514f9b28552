package com.velbevex.framework;

/**
 * View ids. None and RoundCorner sit at the start of the range, and the xlistview_header_ and
 * footer_ ids follow. Every value must stay unique.
 */
public final class R$id {

    public static final int None = 0x7f0a0000;
    public static final int RoundCorner = 0x7f0a0001;

    public static final int xlistview_header_text = 0x7f0a007a;

    public static final int xlistview_header_progressbar = 0x7f0a007e;

    public static final int xlistview_header_hint_textview = 0x7f0a007b;

    public static final int xlistview_header_time = 0x7f0a007c;

    public static final int xlistview_header_arrow = 0x7f0a007d;

    public static final int xlistview_header_content = 0x7f0a0079;

    public static final int xlistview_footer_content = 0x7f0a0076;

    public static final int  xlistview_footer_progressbar = 0x7f0a0077;

    public static final int  xlistview_footer_hint_textview = 0x7f0a0078;
}
