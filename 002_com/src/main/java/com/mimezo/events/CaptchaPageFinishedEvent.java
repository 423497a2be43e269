/*
 * Logs that the captcha page finished loading, as a CaptchaEvent in the PageFinished state with
 * the page url put into the inherited properties. params is the same object as baseParams, so it
 * holds both "state" and "url". equals and hashCode depend on url alone.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import kotlin.jvm.internal.Intrinsics;

public final class CaptchaPageFinishedEvent extends CaptchaEvent {
    public final AnalyticsProperties params;

    public final String url;

    public CaptchaPageFinishedEvent(String url) {
        super(CaptchaState.PageFinished);
        this.url = url;
        AnalyticsProperties params = this.baseParams;
        params.put("url", url);
        this.params = params;
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CaptchaPageFinishedEvent)) {
            return false;
        }
        CaptchaPageFinishedEvent that = (CaptchaPageFinishedEvent) other;
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null url gives 0 here, and equals treats two null urls as equal, keeping hashCode
        // consistent with equals.
        return this.url == null ? 0 : this.url.hashCode();
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("CaptchaPageFinishedEvent(url=").append(this.url).append(')');
        return append.toString();
    }
}
