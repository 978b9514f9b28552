/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes such text back, using a
 * 64-char alphabet and a reverse lookup table indexed by char. Null or empty input gives an empty
 * result in both directions. Decoding skips chars outside the alphabet and returns null when the
 * count of the remaining chars is not a multiple of 4.
 */
package com.velbevex.pandaria.common.util;

import java.util.Arrays;

public final class Base64Codec {
  private static final String[] PADDING        = new String[] { "", "=", "==", "===" };

  private static final char[]   ALPHABET       = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                                                   .toCharArray();

  /**
   * Has one slot for every possible char value, so any char can index it directly; -1 marks a char
   * that is not in the alphabet.
   */
  private static final int[]    DECODE_TABLE   = new int[Character.MAX_VALUE + 1];

  static {
    Arrays.fill(DECODE_TABLE, -1);

    for (int i = 0, length = ALPHABET.length; i < length; i++) {
      DECODE_TABLE[ALPHABET[i]] = i;
    }
    // '=' decodes as 0, so padding counts toward groups of 4 and adds only zero bits.
    DECODE_TABLE['='] = 0;
  }

  private static char[] encodeToChars(byte[] bytes) {
    char[] result;
    int numBytes = (bytes != null) ? bytes.length : 0;
    if (numBytes == 0) {
      result = new char[0];
    } else {
      int lengthMod3 = numBytes % 3;
      // For example, 5 bytes give 4 chars for the first 3 bytes, and the 2 leftover bytes add one
      // padded group, 8 chars in total.
      int numStringChars = (numBytes - lengthMod3) / 3 * 4;
      result = new char[numStringChars + ((lengthMod3 == 0) ? 0 : 4)];

      int numCombined = 0;
      int i = 0;
      int j = 0;
      int numeral;
      for (int limit = numBytes - lengthMod3; i < limit; i++) {
        // The two i++ in this line plus the loop's own i++ move i forward by 3 for each group.
        numeral = (bytes[i++] & 0xFF) << 16 | (bytes[i++] & 0xFF) << 8 | (bytes[i] & 0xFF);

        result[j++] = ALPHABET[(numeral >>> 18 & 0x3F)];
        result[j++] = ALPHABET[(numeral >>> 12 & 0x3F)];
        result[j++] = ALPHABET[(numeral >>> 6 & 0x3F)];
        result[j++] = ALPHABET[(numeral & 0x3F)];
      }

      if (lengthMod3 > 0) {
        i = numBytes - lengthMod3;
        // Leftover bytes are packed into an 18-bit value, the first byte at bits 10 to 17 and the
        // second at bits 2 to 9, so the low bits are zero. The value is then cut into three 6-bit
        // chars.
        numCombined = (bytes[i] & 0xFF) << 10;

        if (lengthMod3 == 2) {
          numCombined |= (bytes[(numBytes - 1)] & 0xFF) << 2;
        }
        result[(result.length - 4)] = ALPHABET[(numCombined >> 12)];
        result[(result.length - 3)] = ALPHABET[(numCombined >>> 6 & 0x3F)];
        // With a single leftover byte only two chars carry data, and the last two are '='.
        result[(result.length - 2)] = ((lengthMod3 == 2) ? ALPHABET[(numCombined & 0x3F)] : '=');

        result[(result.length - 1)] = '=';
      }
    }
    return result;
  }

  /**
   * Gives the same output as encodeToString.
   */
  public static final String encodeToText(byte[] bytes) {
    return new String(encodeToChars(bytes));
  }

  public static final String encodeToString(byte[] bytes) {
    return new String(encodeToChars(bytes));
  }

  public static final byte[] decodeToBytes(String base64) {
    byte[] result;
    int numBase64 = (base64 != null) ? base64.length() : 0;
    if (numBase64 == 0) {
      result = new byte[0];
    } else {
      int numExcessChars = 0;
      for (int i = 0; i < numBase64; i++) {
        // Counts every char that is not in the alphabet; the decode loop below skips these chars.
        if (DECODE_TABLE[base64.charAt(i)] < 0) {
          numExcessChars++;
        }
      }
      if ((numBase64 - numExcessChars) % 4 != 0) {
        return null;
      }
      // count the '=' padding in the trailing run of chars whose decoded value is not positive
      int pad = 0;
      // Walks back from the end over chars whose table value is 0 or -1, counting each '='. It
      // stops at the first char with a positive value and never looks at index 0.
      for (int j = numBase64; j > 1;) {
        j--;
        if (DECODE_TABLE[base64.charAt(j)] > 0)
          break;
        if (base64.charAt(j) == '=')
          pad++;
      }
      // Every 4 usable chars give 3 bytes, less one byte per '='. For "TWE=", 4 chars give 24
      // bits, so 3 bytes, minus 1 pad leaves 2.
      int trueLength = ((numBase64 - numExcessChars) * 6 >> 3) - pad;
      result = new byte[trueLength];
      int byteIndex = 0;
      for (int i = 0; byteIndex < trueLength;) {
        int combined = 0;
        // Collects exactly 4 valid chars into a 24-bit value, with the first char in the top 6
        // bits. A skipped char undoes the counter increment.
        for (int charCount = 0; charCount < 4; i++) {
          int thisChar = DECODE_TABLE[base64.charAt(i)];
          if (thisChar >= 0) {
            combined |= thisChar << 18 - charCount * 6;
          } else {
            charCount--;
          }
          charCount++;
        }
        // Writes up to 3 bytes and stops at trueLength, so the padding bits are dropped.
        result[(byteIndex++)] = (byte)(combined >> 16);
        if (byteIndex < result.length) {
          result[(byteIndex++)] = (byte)(combined >> 8);
          if (byteIndex < result.length)
            result[(byteIndex++)] = (byte)combined;
        }
      }
    }
    return result;
  }
}
