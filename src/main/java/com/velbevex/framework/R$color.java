package com.velbevex.framework;

/**
 * Color resource ids. Each value must stay unique within this class.
 */
public final class R$color {

    public static final int black = 0x7f060001;
    public static final int blue = 0x7f060004;
    public static final int green = 0x7f060002;
    public static final int red = 0x7f060003;
    public static final int transparent = 0x7f060005;
    public static final int white = 0x7f060000;
}
