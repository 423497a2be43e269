/*
 * Steps of the captcha flow; CaptchaEvent writes a constant's value under the "state" key. The
 * strings mix snake_case and camelCase, so use value rather than the constant name when matching
 * them.
 */
package com.mimezo.events;

public enum CaptchaState {
    RequestVerification("request_verification"),

    PageStarted("pageStarted"),

    PageCommitVisible("pageCommitVisible"),

    PageFinished("pageFinished"),

    SendVerification("send_verification"),

    Retry("retry"),

    Success("success"),

    VerificationFailed("verification_failed"),

    Error("error"),

    Skip("skip"),
    ;

    public final String value;

    private CaptchaState(String value) {
        this.value = value;
    }
}
