/*
 * Analytics event for a received auth link that records whether the app was installed. It builds
 * on CaptchaEvent but passes a UaePassEventType to the parent constructor.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.core4.ToStringHelper;

/**
 * Event fired when the auth link is received.
 */
public final class UaePassAuthLinkReceivedEvent extends CaptchaEvent {
    public final boolean appInstalled;
    public final AnalyticsProperties properties;

    public UaePassAuthLinkReceivedEvent(boolean appInstalled) {
        super(UaePassEventType.AuthLinkReceived);
        this.appInstalled = appInstalled;
        // properties is the parent's baseParams instance, so app_installed is added to that shared
        // map rather than a copy.
        AnalyticsProperties mapProjection = this.baseParams;
        mapProjection.put("app_installed", appInstalled);
        this.properties = mapProjection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the installed flag is compared. The parent's event type and map play no part.
        return (obj instanceof UaePassAuthLinkReceivedEvent) && this.appInstalled == ((UaePassAuthLinkReceivedEvent) obj).appInstalled;
    }

    public final int hashCode() {
        return this.appInstalled ? 1231 : 1237;
    }

    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("UaePassAuthLinkReceivedEvent(appInstalled="), this.appInstalled, ')');
    }

    @Override
    public final AnalyticsProperties getParams() {
        return this.properties;
    }
}
