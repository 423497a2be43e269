/*
 * Edge session kind under MicrosoftBrand, like WindowsSession, with its own icon and raw resource
 * ids and the shared EDGE instance.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class EdgeSession extends SessionType {
    public static final EdgeSession EDGE = new EdgeSession(MicrosoftBrand.INSTANCE, R.drawable.ic_edge_30, R.raw.ic_session_edge_30_lottie);

    public EdgeSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Any two EdgeSession objects are equal, so the fixed hash is consistent.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EdgeSession);
    }

    public int hashCode() {
        return -1254183373;
    }

    public String toString() {
        return "Edge";
    }
}
