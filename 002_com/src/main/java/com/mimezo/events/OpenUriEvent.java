/*
 * Records opening a uri, passing the uri itself to OpenEvent as the event name and adding the
 * source to the inherited properties. getParams returns that same properties object. equals,
 * hashCode and toString cover uri and source; source may be null and then hashes to 0, while uri's
 * hash is taken directly.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import kotlin.jvm.internal.Intrinsics;

public final class OpenUriEvent extends OpenEvent {
    public final AnalyticsProperties params;

    public final String uri;

    public final String source;

    public OpenUriEvent(String uri, String source) {
        super(uri);
        this.uri = uri;
        this.source = source;
        // Refers to the inherited params object, so "source" is added next to whatever OpenEvent
        // put there.
        AnalyticsProperties params = super.params;
        params.put("source", source);
        this.params = params;
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OpenUriEvent)) {
            return false;
        }
        OpenUriEvent that = (OpenUriEvent) other;
        if (!Intrinsics.areEqual(this.uri, that.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int uriHash = this.uri.hashCode();
        int sourceHash;
        if (this.source == null) {
            sourceHash = 0;
        } else {
            sourceHash = this.source.hashCode();
        }

        // Example: uri "a" (hash 97) with a null source gives 97 * 31 = 3007.
        return uriHash * 31 + sourceHash;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("OpenUriEvent(uri=").append(this.uri).append(", source=").append(this.source)
                .append(')');
        return append.toString();
    }
}
