/*
 * Logs that the captcha page reached the PageCommitVisible state, adding the page url to the base
 * "captcha" properties that already carry "state". params and baseParams refer to the same object,
 * so getParams returns the base entries plus "url". Equality and hashing look only at url.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import kotlin.jvm.internal.Intrinsics;

public final class CaptchaPageCommitVisibleEvent extends CaptchaEvent {
    public final AnalyticsProperties params;

    public final String url;

    public CaptchaPageCommitVisibleEvent(String url) {
        super(CaptchaState.PageCommitVisible);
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
        if (!(other instanceof CaptchaPageCommitVisibleEvent)) {
            return false;
        }
        CaptchaPageCommitVisibleEvent that = (CaptchaPageCommitVisibleEvent) other;
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null url hashes to 0, consistent with equals, which accepts two null urls as equal.
        return this.url == null ? 0 : this.url.hashCode();
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("CaptchaPageCommitVisibleEvent(url=").append(this.url).append(')');
        return append.toString();
    }
}
