/*
 * Desktop session kind under OtherBrand, using the desktop icon and raw resource ids, shared as
 * DESKTOP_OTHER.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class DesktopOtherSession extends SessionType {
    public static final DesktopOtherSession DESKTOP_OTHER = new DesktopOtherSession(OtherBrand.INSTANCE, R.drawable.ic_desktop_30, R.raw.ic_session_desktop_30_lottie);

    public DesktopOtherSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Compares by class only; the brand and ids passed to the constructor play no part in equality
     * or hashing.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof DesktopOtherSession);
    }

    public int hashCode() {
        return -467920182;
    }

    public String toString() {
        return "DesktopOther";
    }
}
