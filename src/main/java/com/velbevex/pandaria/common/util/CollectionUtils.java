package com.velbevex.pandaria.common.util;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtils {
  /**
   * Null counts as empty.
   */
  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }
}
