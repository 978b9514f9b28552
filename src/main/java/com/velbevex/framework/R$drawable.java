package com.velbevex.framework;

/**
 * Drawable resource id for the xlistview arrow image.
 */
public final class R$drawable {

    public static final int jkframe_xlistview_arrow = 0x7f020064;
}
