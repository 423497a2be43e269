/*
 * Config state holding a fetched config and the epoch-second time it stops being fresh;
 * DiscoverController posts OnDiscoverConfigLoaded whenever one becomes the current state.
 */
package com.mimezo.discover;

import com.mimezo.messenger.discover.DiscoverConfig;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

public final class Loaded implements ConfigState {
    public final DiscoverConfig config;
    /**
     * Compared against the current time in seconds; 0, as set at startup, counts as already
     * expired.
     */
    public final int expires;

    public Loaded(DiscoverConfig config, int expires) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.expires = expires;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Loaded)) {
            return false;
        }
        Loaded other = (Loaded) o;
        if (!Intrinsics.areEqual(this.config, other.config)) {
            return false;
        }
        return this.expires == other.expires;
    }

    @Override
    public final DiscoverConfig getConfig() {
        return this.config;
    }

    @Override
    public final int hashCode() {
        // 31-based combination of config and expires, the two fields equals compares.
        return (this.config.hashCode() * 31) + this.expires;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Loaded(config=");
        sb.append(this.config);
        sb.append(", expires=");
        return ToStringHelper.appendInt(sb, this.expires, ')');
    }
}
