/*
 * Immutable pair of the discover URL and the oauth URL, with a copy helper and value equality over
 * both strings.
 */
package com.mimezo.discover;

import com.mimezo.datautil.DataClassUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverConfig {
    public final String discoverUrl;
    public final String oauthUrl;

    public DiscoverConfig(String discoverUrl, String oauthUrl) {
        Intrinsics.checkNotNullParameter(discoverUrl, "discoverUrl");
        this.discoverUrl = discoverUrl;
        this.oauthUrl = oauthUrl;
    }

    /**
     * Builds a copy where each set mask bit keeps the old field: bit 1 keeps discoverUrl, bit 2
     * keeps oauthUrl, and clear bits take the argument. With mask 1, as refreshOauthUrl passes,
     * the result has the old discoverUrl and the given oauthUrl.
     */
    public static DiscoverConfig copy$default(DiscoverConfig config, String discoverUrlCopy, String oauthUrlCopy, int mask) {
        if ((mask & 1) != 0) {
            discoverUrlCopy = config.discoverUrl;
        }
        String newOauthUrl = (mask & 2) != 0 ? config.oauthUrl : oauthUrlCopy;
        // Dereferences config so a null config fails here even when no mask bit is set.
        config.getClass();
        Intrinsics.checkNotNullParameter(discoverUrlCopy, "discoverUrl");
        return new DiscoverConfig(discoverUrlCopy, newOauthUrl);
    }

    /**
     * Equal only when both URLs match, each compared null-safely.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiscoverConfig)) {
            return false;
        }
        DiscoverConfig other = (DiscoverConfig) o;
        if (!Intrinsics.areEqual(this.discoverUrl, other.discoverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oauthUrl, other.oauthUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.discoverUrl.hashCode() * 31;
        // oauthUrl may be null after construction; it then hashes as 0.
        return (this.oauthUrl == null ? 0 : this.oauthUrl.hashCode()) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscoverConfig(discoverUrl=");
        sb.append(this.discoverUrl);
        sb.append(", oauthUrl=");
        return DataClassUtils.appendValue(sb, this.oauthUrl, ')');
    }
}
