package com.velbevex.pandaria;

/**
 * Attribute ids read through the arrays in R$styleable. They are listed by name but numbered in
 * runs per array: passwordImage 2130771968, clipType to borderColorResId 2130771969 to 2130771971,
 * barWidth to emptyBarColor 2130771972 to 2130771975, circleWidth to circleTextSize 2130771976 to
 * 2130771980, and widthScale and heightScale 2130771981 and 2130771982.
 */
public final class R$attr {
    public static final int barHeight = 2130771973;
    public static final int barWidth = 2130771972;
    public static final int borderColorResId = 2130771971;
    public static final int circleHeight = 2130771977;
    public static final int circleTextSize = 2130771980;
    public static final int circleWidth = 2130771976;
    public static final int clipType = 2130771969;
    public static final int emptyBarColor = 2130771975;
    public static final int emptyCircleColor = 2130771979;
    public static final int fillBarColor = 2130771974;
    public static final int fillCircleColor = 2130771978;
    public static final int heightScale = 2130771982;
    public static final int passwordImage = 2130771968;
    public static final int roundCornerPercentage = 2130771970;
    public static final int widthScale = 2130771981;
}
