/*
 * An error event in the UaePass flow, built on CaptchaEvent with type Error. It adds the error
 * type name, the error text and the URL to the parent's baseParams map and returns that map from
 * getParams.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class UaePassErrorEvent extends CaptchaEvent {

    public final AnalyticsProperties params3;
    public final UaePassErrorType errorType;
    public final String url;
    public final String error;

    public UaePassErrorEvent(UaePassErrorType errorType, String url, String error) {
        super(UaePassEventType.Error);
        this.errorType = errorType;
        this.url = url;
        this.error = error;
        // params3 is the same map object as baseParams, so the keys added here show through both
        // fields.
        AnalyticsProperties mapProjection = this.baseParams;
        mapProjection.put("type", errorType.eventName);
        mapProjection.put("error", error);
        mapProjection.put("url", url);
        this.params3 = mapProjection;
    }


    @Override
    public AnalyticsProperties getParams() {
        return this.params3;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UaePassErrorEvent)) {
            return false;
        }
        UaePassErrorEvent uaePassErrorEvent = (UaePassErrorEvent) o;
        // The error type is compared by identity, and url and error are compared null-tolerantly.
        if (this.errorType != uaePassErrorEvent.errorType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, uaePassErrorEvent.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, uaePassErrorEvent.error);
    }

    public int hashCode() {
        // Chains errorType, url and error with multiplier 31, with a null string counting as 0.
        // For example, if both strings are null the result is errorType.hashCode() * 961.
        int i = this.errorType.hashCode() * 31;
        String str = this.url;
        int errorHash = 0;
        int result = (i + (str == null ? 0 : str.hashCode())) * 31;
        String errorText = this.error;
        if (errorText != null) {
            errorHash = errorText.hashCode();
        }
        return result + errorHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("UaePassErrorEvent(errorType=");
        sb.append(this.errorType);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", error=");
        return Serializer.appendStringAndChar(sb, this.error, ')');
    }
}
