package com.velbevex.pandaria.common.util;

import com.google.common.base.Objects;

public final class ObjectUtils {
  /**
   * Null-safe; two nulls are equal.
   */
  public static boolean equal(Object a, Object b) {
    return Objects.equal(a, b);
  }
}
