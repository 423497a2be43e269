/*
 * The account-linking result event of the UaePass flow, built on CaptchaEvent with type
 * LinkAccountResult. It adds the outcome's name under the result key to the parent's baseParams
 * map and returns that map from getParams.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;

public final class UaePassLinkAccountResultEvent extends CaptchaEvent {

    public final AnalyticsProperties params4;
    public final LinkAccountOutcome result;

    public UaePassLinkAccountResultEvent(LinkAccountOutcome result) {
        super(UaePassEventType.LinkAccountResult);
        this.result = result;
        AnalyticsProperties mapProjection = this.baseParams;
        mapProjection.put("result", result.eventName);
        this.params4 = mapProjection;
    }


    @Override
    public AnalyticsProperties getParams() {
        return this.params4;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UaePassLinkAccountResultEvent)) {
            return false;
        }
        // Only the outcome is compared, and hashCode uses it alone, because the event type is the
        // same for every instance.
        return this.result == ((UaePassLinkAccountResultEvent) o).result;
    }

    public int hashCode() {
        return this.result.hashCode();
    }

    public String toString() {
        return "UaePassLinkAccountResultEvent(type=" + this.result + ")";
    }
}
