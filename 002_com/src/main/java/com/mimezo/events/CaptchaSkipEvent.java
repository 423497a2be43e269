/*
 * Analytics event for a skipped captcha check. It records a failure reason and an error text in
 * the map it gets from the parent, and equality and hashing use only those two fields.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event fired when captcha verification is skipped.
 */
public final class CaptchaSkipEvent extends CaptchaEvent {
    public final CaptchaFailureType reason;
    public final String error;
    public final AnalyticsProperties properties;

    public CaptchaSkipEvent(CaptchaFailureType reason, String error) {
        super(CaptchaState.Skip);
        this.reason = reason;
        this.error = error;
        // properties is the parent's baseParams object itself, not a copy, so these puts also
        // change baseParams.
        AnalyticsProperties mapProjection = this.baseParams;
        // reason is dereferenced here, so a null reason fails in the constructor. A null error is
        // stored as is.
        mapProjection.put("reason", reason.value);
        mapProjection.put("error", error);
        this.properties = mapProjection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptchaSkipEvent)) {
            return false;
        }
        CaptchaSkipEvent captchaSkipEvent = (CaptchaSkipEvent) obj;
        // Reasons are compared by identity. The error text is compared null-safely. The properties
        // map is ignored.
        return this.reason == captchaSkipEvent.reason && Intrinsics.areEqual(this.error, captchaSkipEvent.error);
    }

    public final int hashCode() {
        // Only error may be null here. A null error adds 0, while reason must be non-null.
        int iHashCode = this.reason.hashCode() * 31;
        String str = this.error;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "CaptchaSkipEvent(reason=" + this.reason + ", error=" + this.error + ")";
    }

    @Override
    public final AnalyticsProperties getParams() {
        return this.properties;
    }
}
