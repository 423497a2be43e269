/*
 * Web session kind under OtherBrand, using the web icon and raw resource ids, shared as WEB_OTHER.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class WebOtherSession extends SessionType {
    public static final WebOtherSession WEB_OTHER = new WebOtherSession(OtherBrand.INSTANCE, R.drawable.ic_web_30, R.raw.ic_session_web_30_lottie);

    public WebOtherSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Compares by class only, so it never equals DesktopOtherSession despite sharing OtherBrand.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WebOtherSession);
    }

    public int hashCode() {
        return -163983982;
    }

    public String toString() {
        return "WebOther";
    }
}
