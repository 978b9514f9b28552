/*
 * Static checks used by the request validate methods. Each throws ApiException on failure: the
 * require methods use INVALID_PARAMETER with a message built from the argument name, and the
 * assert methods use the reason code and message the caller gives.
 */
package com.velbevex.pandaria.common.util;

import com.google.common.base.Strings;
import com.velbevex.pandaria.common.bean.request.ApiException;

public final class RequestValidator {
  /**
   * Inverts the test, so the caller passes a condition that should be false.
   */
  public static void assertFalse(ApiException.ReasonCode reasonCode, String errorMessage, boolean falseTest) {
    assertTrue(reasonCode, errorMessage, !falseTest);
  }

  public static void assertTrue(ApiException.ReasonCode reasonCode, String errorMessage, boolean trueTest) {
    if (!trueTest) {
      throw new ApiException(reasonCode, errorMessage);
    }
  }

  /**
   * Rejects both null and "", but a string of spaces passes.
   */
  public static void requireNotEmpty(String argment, String value) {
    if (Strings.isNullOrEmpty(value)) {
      throw new ApiException(ApiException.ReasonCode.INVALID_PARAMETER, argment + " should not be empty.");
    }
  }

  public static void requireNotNull(String argment, Object value) {
    if (value == null) {
      throw new ApiException(ApiException.ReasonCode.INVALID_PARAMETER, argment + " should not be null.");
    }
  }
}
