package com.velbevex.framework;

/**
 * Each index constant is a position in its array, not an attribute id.
 */
public final class R$styleable {
    public static final int[] ClippingImageView = {
            0x7f010001, 0x7f010002, 0x7f010003
    };
    /**
     * Index 0 is 0x7f010001 (clipType), 1 is 0x7f010002 (roundCornerPercentage) and 2 is
     * 0x7f010003 (borderColorResId).
     */
    public static final int ClippingImageView_clipType = 0;

    public static final int ClippingImageView_borderColorResId = 2;

    public static final int ClippingImageView_roundCornerPercentage = 1;

    public static final int[] ImagePasswordEditText = {
            0x7f010000
    };
    public static final int ImagePasswordEditText_passwordImage = 0;
}
