package com.velbevex.framework;

/**
 * Layout resource ids for the xlistview footer and header.
 */
public final class R$layout {


    public static final int jkframe_xlistview_footer = 0x7f030023;

    public static final int jkframe_xlistview_header = 0x7f030024;
}
