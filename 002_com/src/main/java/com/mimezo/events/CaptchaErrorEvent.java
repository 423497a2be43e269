/*
 * Reports a captcha failure as a CaptchaEvent in the Error state, adding an error type, page url,
 * numeric code and error text to the base properties that already hold "state". The params field
 * points to the same AnalyticsProperties object as baseParams, so both see the added keys. The
 * mask constructor lets callers drop url or code before delegating to the main one, and equals,
 * hashCode and toString cover all four fields.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import kotlin.jvm.internal.Intrinsics;

public final class CaptchaErrorEvent extends CaptchaEvent {
    public final AnalyticsProperties params;

    public final CaptchaErrorType errorType;

    public final String url;

    public final Integer code;

    public final String error;

    public CaptchaErrorEvent(CaptchaErrorType errorType, String url, Integer code, String error) {
        super(CaptchaState.Error);
        this.errorType = errorType;
        this.url = url;
        this.code = code;
        this.error = error;
        // No copy is made: the puts below write into the inherited object, and params becomes
        // another reference to it.
        AnalyticsProperties params = this.baseParams;
        params.put("type", errorType.value);
        params.put("code", code);
        params.put("error", error);
        params.put("url", url);
        this.params = params;
    }

    // Bits 2 and 4 of mask replace url and code with null; error is always null here.
    public CaptchaErrorEvent(CaptchaErrorType errorType, String url, Integer code, int mask) {
        // Example: mask 6 passes both url and code as null, mask 2 keeps code, and bit 1 is never
        // checked, so mask 1 keeps both.
        this(errorType, (mask & 2) != 0 ? null : url, (mask & 4) != 0 ? null : code, (String) null);
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CaptchaErrorEvent)) {
            return false;
        }
        CaptchaErrorEvent that = (CaptchaErrorEvent) other;
        if (this.errorType != that.errorType) {
            return false;
        }
        // areEqual is null-safe, so a null url, code or error matches only another null.
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.errorType.hashCode();
        int errorHash = 0;
        int fieldHash;
        if (this.url == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.url.hashCode();
        }

        // Builds ((typeHash * 31 + urlHash) * 31 + codeHash) * 31 + errorHash, each null counting
        // as 0; with all three null the result is typeHash * 29791.
        result = (result * 31 + fieldHash) * 31;
        if (this.code == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.code.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.error != null) {
            errorHash = this.error.hashCode();
        }

        return result + errorHash;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("CaptchaErrorEvent(errorType=").append(this.errorType).append(", url=")
                .append(this.url).append(", code=").append(this.code).append(", error=").append(this.error).append(')');
        return append.toString();
    }
}
