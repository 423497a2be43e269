/*
 * State for a known discover URL that still waits for the app config's oauth URL, keeping the
 * expiry to carry into Loaded.
 */
package com.mimezo.discover;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

public final class OauthUrlLoading implements DiscoverState {
    /**
     * Recorded for equality and printing; refreshOauthUrl builds the Loaded config from the
     * controller's configUrl instead of this field.
     */
    public final String discoverUrl;
    /**
     * Copied into the Loaded state once the oauth URL arrives; the constructor sets 0, so that
     * state is refreshed on its first check.
     */
    public final int expires;

    public OauthUrlLoading(String discoverUrl, int expires) {
        Intrinsics.checkNotNullParameter(discoverUrl, "discoverUrl");
        this.discoverUrl = discoverUrl;
        this.expires = expires;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OauthUrlLoading)) {
            return false;
        }
        OauthUrlLoading other = (OauthUrlLoading) o;
        if (!Intrinsics.areEqual(this.discoverUrl, other.discoverUrl)) {
            return false;
        }
        return this.expires == other.expires;
    }

    @Override
    public final int hashCode() {
        return (this.discoverUrl.hashCode() * 31) + this.expires;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OauthUrlLoading(discoverUrl=");
        sb.append(this.discoverUrl);
        sb.append(", expires=");
        return ToStringHelper.appendInt(sb, this.expires, ')');
    }
}
