package com.velbevex.pandaria.common.util;

import com.google.common.base.Objects;

public final class StringUtils {
  /**
   * Null-safe; two nulls are equal.
   */
  public static boolean equals(String a, String b) {
    return Objects.equal(a, b);
  }
}
