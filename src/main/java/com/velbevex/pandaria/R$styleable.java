package com.velbevex.pandaria;

public final class R$styleable {
    /**
     * Each index constant is the position of its attribute in the array with the same prefix. For
     * example, ClippingImageView_borderColorResId is 2 because ClippingImageView[2] is
     * R$attr.borderColorResId. Moving an array entry means renumbering the matching constant.
     */
    public static final int ClippingImageView_borderColorResId = 2;
    public static final int ClippingImageView_clipType = 0;
    public static final int ClippingImageView_roundCornerPercentage = 1;
    public static final int ImagePasswordEditText_passwordImage = 0;
    public static final int OverTimeCircleView_circleHeight = 1;
    public static final int OverTimeCircleView_circleTextSize = 4;
    public static final int OverTimeCircleView_circleWidth = 0;
    public static final int OverTimeCircleView_emptyCircleColor = 3;
    public static final int OverTimeCircleView_fillCircleColor = 2;
    public static final int SalaryProgressbar_barHeight = 1;
    public static final int SalaryProgressbar_barWidth = 0;
    public static final int SalaryProgressbar_emptyBarColor = 3;
    public static final int SalaryProgressbar_fillBarColor = 2;
    public static final int scaledLayout_heightScale = 1;
    public static final int scaledLayout_widthScale = 0;
    /**
     * Every array lists its attribute ids in ascending order; OverTimeCircleView, for instance,
     * runs 2130771976 to 2130771980. The index constants above follow that order, not name order.
     */
    public static final int[] ClippingImageView = {R$attr.clipType, R$attr.roundCornerPercentage, R$attr.borderColorResId};
    public static final int[] ImagePasswordEditText = {R$attr.passwordImage};
    public static final int[] OverTimeCircleView = {R$attr.circleWidth, R$attr.circleHeight, R$attr.fillCircleColor, R$attr.emptyCircleColor, R$attr.circleTextSize};
    public static final int[] SalaryProgressbar = {R$attr.barWidth, R$attr.barHeight, R$attr.fillBarColor, R$attr.emptyBarColor};
    public static final int[] scaledLayout = {R$attr.widthScale, R$attr.heightScale};
}
