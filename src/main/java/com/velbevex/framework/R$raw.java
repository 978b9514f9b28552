package com.velbevex.framework;

/**
 * Raw resource ids for the api meta file and its xsd.
 */
public final class R$raw {
    public static final int jkframe_api_meta = 0x7f050000;
    public static final int jkframe_api_meta_xsd = 0x7f050001;
}
