/*
 * Holds process-wide client settings as public static fields that other code reads: a debug flag,
 * the target server and the server's public key. The server is resolved once, at class load, and
 * Enum.valueOf throws IllegalArgumentException for any property value that is not an exact
 * constant name.
 */
package com.velbevex.pandaria;

import com.velbevex.pandaria.common.api.ApiServerType;

public final class ApiConfig {

    public static boolean debug = false;

    /**
     * Chosen by the system property pandaria.server (PROD, CANARY, DEV, LOCAL); PROD by default.
     */
    public static ApiServerType server = ApiServerType.valueOf(System.getProperty("pandaria.server", "PROD"));

    /**
     * The server's RSA public key, Base64 of its X.509 encoding; the request helper and the device
     * id are encrypted with it.
     */
    public static String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwa3Ig7qfeJz47BTqkTIyKQJxxP0xFZ6Y+ZoLF4gAjfefZ2PrTZU5I+Lv7D1Q2kOj6/1FDUMKNS4XoHDETdxPYyjTdHl8mv7zswAKULmA48LnbmPKD7dpiuMXeh81JHUGgFccbLzHR552KbwYgoOU2ZjO6FVAutE+c0IUfrS3qGQIDAQAB";
}
