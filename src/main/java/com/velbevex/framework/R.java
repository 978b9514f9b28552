package com.velbevex.framework;

public final class R {

    /**
     * Attribute ids. ClippingImageView in R.styleable lists three of them in its own order.
     */
    public static final class attr {

        public static final int clipType = 0x7f010001;
        public static final int borderColorResId = 0x7f010003;
        public static final int passwordImage = 0x7f010000;
        public static final int roundCornerPercentage = 0x7f010002;
    }

    /**
     * Color resource ids. Each value must stay unique within this class.
     */
    public static final class color {

        public static final int black = 0x7f060001;
        public static final int blue = 0x7f060004;
        public static final int green = 0x7f060002;
        public static final int red = 0x7f060003;
        public static final int transparent = 0x7f060005;
        public static final int white = 0x7f060000;
    }

    /**
     * Drawable resource id for the xlistview arrow image.
     */
    public static final class drawable {

        public static final int jkframe_xlistview_arrow = 0x7f020064;
    }

    /**
     * View ids. None and RoundCorner sit at the start of the range, and the xlistview_header_ and
     * footer_ ids follow. Every value must stay unique.
     */
    public static final class id {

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

    /**
     * Layout resource ids for the xlistview footer and header.
     */
    public static final class layout {


        public static final int jkframe_xlistview_footer = 0x7f030023;

        public static final int jkframe_xlistview_header = 0x7f030024;
    }

    /**
     * Raw resource ids for the api meta file and its xsd.
     */
    public static final class raw {
        public static final int jkframe_api_meta = 0x7f050000;
        public static final int jkframe_api_meta_xsd = 0x7f050001;
    }

    /**
     * String resource ids. Declaration order does not follow value order, so each id must only stay
     * unique.
     */
    public static final class string {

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

    /**
     * Each index constant is a position in its array, not an attribute id.
     */
    public static final class styleable {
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
}
