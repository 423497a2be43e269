/*
 * Config state used while a new config is requested, keeping the previous config readable through
 * getConfig; it has no expiry of its own.
 */
package com.mimezo.discover;

import com.mimezo.messenger.discover.DiscoverConfig;

import kotlin.jvm.internal.Intrinsics;

public final class Refreshing implements ConfigState {
    /**
     * refreshOauthUrl may swap in a Refreshing with an updated oauth URL, and
     * loadDiscoverConfigIfNeeded leaves this state alone, so no second request starts.
     */
    public final DiscoverConfig config;

    public Refreshing(DiscoverConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Refreshing)) {
            return false;
        }
        Refreshing other = (Refreshing) o;
        if (!Intrinsics.areEqual(this.config, other.config)) {
            return false;
        }
        return true;
    }

    @Override
    public final DiscoverConfig getConfig() {
        return this.config;
    }

    @Override
    public final int hashCode() {
        // The hash is the config's own, agreeing with equals.
        return this.config.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Refreshing(config=");
        sb.append(this.config);
        sb.append(')');
        return sb.toString();
    }
}
