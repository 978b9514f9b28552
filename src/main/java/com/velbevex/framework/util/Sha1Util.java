/*
 * Hashes text to a 40-character lower-case hex SHA-1 string: 20 digest bytes at two digits each.
 */
package com.velbevex.framework.util;

import com.velbevex.pandaria.common.util.Utf8Codec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha1Util {

    private Sha1Util() {}

    /**
     * @return the lower-case hex SHA-1 of the UTF-8 bytes of text
     */
    public static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(Utf8Codec.encodeUtf8(text))) {
                // Masking with 0xff turns a negative byte into the range 0..255, so e.g. byte -1
                // prints as ff and every byte gives exactly two digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-1, so this case is treated as unreachable and
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
