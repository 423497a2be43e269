/*
 * Event carrying whether the network is connected, routed under one shared SimpleEventKey.
 * Receivers subscribed with KEY get every post, whether the flag is true or false.
 */
package com.mimezo.events2;

import com.mimezo.core4.ToStringHelper;

public final class OnNetworkConnectionChanged implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final boolean connected;

    public OnNetworkConnectionChanged(boolean connected) {
        this.connected = connected;
    }

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnNetworkConnectionChanged)) {
            return false;
        }
        // Two events are equal exactly when their flags match.
        return this.connected == ((OnNetworkConnectionChanged) obj).connected;
    }

    @Override
    public int hashCode() {
        if (this.connected) {
            // 1231 for true and 1237 for false are the values Boolean.hashCode returns, so the
            // hash agrees with equals.
            return 1231;
        }
        return 1237;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("OnNetworkConnectionChanged(connected="), this.connected, ')');
    }
}
