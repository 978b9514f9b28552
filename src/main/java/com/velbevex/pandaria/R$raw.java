package com.velbevex.pandaria;

public final class R$raw {
    /**
     * jkframe_api_meta and jkframe_api_meta_xsd are two separate raw files, 2131034112 and
     * 2131034113.
     */
    public static final int jkframe_api_meta = 2131034112;
    public static final int jkframe_api_meta_xsd = 2131034113;
}
