/*
 * Ubuntu session kind under LinuxBrand, with its own icon and raw resource ids and a shared UBUNTU
 * instance.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class UbuntuSession extends SessionType {
    public static final UbuntuSession UBUNTU = new UbuntuSession(LinuxBrand.INSTANCE, R.drawable.ic_ubuntu_30, R.raw.ic_session_ubuntu_30_lottie);

    public UbuntuSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Any UbuntuSession equals any other whatever its brand or ids, so the constant hash stays
     * consistent.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UbuntuSession);
    }

    public int hashCode() {
        return 2072237533;
    }

    public String toString() {
        return "Ubuntu";
    }
}
