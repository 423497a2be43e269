/*
 * A cancel event in the UaePass flow, built on CaptchaEvent with type Cancel. It adds the reason's
 * key to the parent's baseParams map and returns that same map from getParams.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;

public final class UaePassCancelEvent extends CaptchaEvent {

    public final AnalyticsProperties params2;
    public final WebViewAction reason;

    public UaePassCancelEvent(WebViewAction reason) {
        super(UaePassEventType.Cancel);
        this.reason = reason;
        AnalyticsProperties mapProjection = this.baseParams;
        mapProjection.put("reason", reason.key);
        this.params2 = mapProjection;
    }


    @Override
    public AnalyticsProperties getParams() {
        return this.params2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UaePassCancelEvent)) {
            return false;
        }
        // Only the reason is compared, because the event type is Cancel for every instance;
        // hashCode uses the reason alone to match.
        return this.reason == ((UaePassCancelEvent) o).reason;
    }

    public int hashCode() {
        return this.reason.hashCode();
    }

    public String toString() {
        return "UaePassCancelEvent(reason=" + this.reason + ")";
    }
}
