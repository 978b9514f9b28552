package com.velbevex.framework;

/**
 * Attribute ids. ClippingImageView in R$styleable lists three of them in its own order.
 */
public final class R$attr {

    public static final int clipType = 0x7f010001;
    public static final int borderColorResId = 0x7f010003;
    public static final int passwordImage = 0x7f010000;
    public static final int roundCornerPercentage = 0x7f010002;
}
