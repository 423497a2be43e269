/*
 * macOS session kind under AppleBrand, with its own icon and raw resource ids and the shared
 * MAC_OS instance.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class MacOsSession extends SessionType {
    public static final MacOsSession MAC_OS = new MacOsSession(AppleBrand.INSTANCE, R.drawable.ic_mac_30, R.raw.ic_session_mac_30_lottie);

    public MacOsSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Any two MacOsSession objects compare equal, so the constant hash is consistent.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MacOsSession);
    }

    public int hashCode() {
        return -217684547;
    }

    public String toString() {
        return "MacOS";
    }
}
