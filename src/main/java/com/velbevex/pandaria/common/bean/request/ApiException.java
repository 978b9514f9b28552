/*
 * An unchecked exception carrying a ReasonCode and an optional reason text, with shared prebuilt
 * instances for common failures.
 */
package com.velbevex.pandaria.common.bean.request;

public class ApiException extends RuntimeException {

    /**
     * These instances are built once when the class loads, so any stack trace they hold comes from
     * that point, not from where they are thrown.
     */
    public static final ApiException UNKNOWN_ERROR = new ApiException(ReasonCode.UNKNOWN);
    public static final ApiException DECRYPTION_ERROR = new ApiException(ReasonCode.DECRYPTION_FAILURE);
    public static final ApiException GSON_ERROR = new ApiException(ReasonCode.GSON_ERROR);

    public static enum ReasonCode {
        UNKNOWN,
        GSON_ERROR,
        INTERNAL,
        NOT_AUTHORIZED,
        INVALID_SESSION,
        DECRYPTION_FAILURE,
        INVALID_PARAMETER,
        REQUEST_FORMAT_ERROR
    }

    private static final long serialVersionUID = 1L;

    private final ReasonCode reasonCode;
    private final String reason;

    public ApiException(ReasonCode reasonCode) {
        // Leaves reason null, which toString then prints as the text null.
        this(reasonCode, null);
    }

    public ApiException(ReasonCode reasonCode, String reason) {
        super();
        this.reasonCode = reasonCode;
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public ReasonCode getReasonCode() {
        return reasonCode;
    }

    @Override
    public String toString() {
        // With no reason this yields, for example, INVALID_PARAMETER,null; the superclass message
        // stays null because super() is called without one.
        return reasonCode + "," + reason;
    }
}
