/*
 * Converts between strings and UTF-8 bytes. Null or empty input in either direction returns null
 * rather than an empty result, unlike Base64Codec, which returns empty arrays.
 */
package com.velbevex.pandaria.common.util;

import com.google.common.base.Strings;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class Utf8Codec {
  public static final Charset UTF8 = Charset.forName("UTF-8");

  public static final String decodeUtf8(byte[] bytes) {
    String utf8String = null;
    if ((bytes != null) && (bytes.length != 0)) {
      try {
        utf8String = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Falls back to the platform default charset if UTF-8 is reported as unsupported.
        utf8String = new String(bytes);
      }
    }
    return utf8String;
  }

  public static final byte[] encodeUtf8(String text) {
    byte[] textBytes = null;
    if (!Strings.isNullOrEmpty(text)) {
      try {
        textBytes = text.getBytes("UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Uses the same default-charset fallback for encoding.
        textBytes = text.getBytes();
      }
    }
    return textBytes;
  }
}
