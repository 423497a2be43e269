/*
 * Firefox session kind under FirefoxBrand, with its own icon and raw resource ids and the shared
 * FIREFOX instance.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class FirefoxSession extends SessionType {
    public static final FirefoxSession FIREFOX = new FirefoxSession(FirefoxBrand.INSTANCE, R.drawable.ic_firefox_30, R.raw.ic_session_firefox_30_lottie);

    public FirefoxSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Class-only equality; constructor arguments are ignored, so the fixed hash stays consistent.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FirefoxSession);
    }

    public int hashCode() {
        return -415447389;
    }

    public String toString() {
        return "Firefox";
    }
}
