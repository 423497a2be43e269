/*
 * Captcha failure kinds, each paired with a fixed camelCase string exposed as value.
 */
package com.mimezo.events;

public enum CaptchaFailureType {
    RequestUnknownServerError("requestUnknownServerError"),

    SendUnknownServerError("sendUnknownServerError"),

    VerificationEmpty("verificationEmpty"),
    ;

    public final String value;

    private CaptchaFailureType(String value) {
        this.value = value;
    }
}
