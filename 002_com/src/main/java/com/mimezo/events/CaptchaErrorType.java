/*
 * Kinds of captcha failure; each constant carries the string that CaptchaErrorEvent writes under
 * the "type" key.
 */
package com.mimezo.events;

public enum CaptchaErrorType {
    AttachViewError("attachViewError"),

    VerificationFailed("verificationFailed"),

    WebViewProcessCrash("webViewProcessCrash"),

    WebViewSslError("webViewSslError"),

    WebViewHttpError("webViewHttpError"),
    ;

    public final String value;

    private CaptchaErrorType(String value) {
        this.value = value;
    }
}
