/*
 * Safari session kind under AppleBrand, with its own icon and raw resource ids and a shared SAFARI
 * instance.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class SafariSession extends SessionType {
    public static final SafariSession SAFARI = new SafariSession(AppleBrand.INSTANCE, R.drawable.ic_safari_30, R.raw.ic_session_safari_30_lottie);

    public SafariSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Equality checks the class alone and ignores constructor arguments, so one fixed hash code is
     * consistent.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SafariSession);
    }

    public int hashCode() {
        return 2013596278;
    }

    public String toString() {
        return "Safari";
    }
}
