/*
 * Analytics event for a failed captcha check. It adds the error text to the parent's base
 * parameters, and that error text is the only field used for equality and hashing.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event fired when captcha verification fails.
 */
public final class CaptchaVerificationFailedEvent extends CaptchaEvent {
    public final String error;
    public final AnalyticsProperties properties;

    public CaptchaVerificationFailedEvent(String error) {
        super(CaptchaState.VerificationFailed);
        this.error = error;
        // This keeps the parent's baseParams instance rather than a new map, so the error entry is
        // added to that shared object.
        AnalyticsProperties mapProjection = this.baseParams;
        mapProjection.put("error", error);
        this.properties = mapProjection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptchaVerificationFailedEvent)) {
            return false;
        }
        // The comparison is null-safe, so two events that both have a null error are equal.
        return Intrinsics.areEqual(this.error, ((CaptchaVerificationFailedEvent) obj).error);
    }

    public final int hashCode() {
        String str = this.error;
        // A null error hashes to 0, the same as the empty string.
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        return "CaptchaVerificationFailedEvent(error=" + this.error + ")";
    }

    @Override
    public final AnalyticsProperties getParams() {
        return this.properties;
    }
}
