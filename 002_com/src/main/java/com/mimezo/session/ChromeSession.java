/*
 * Chrome session kind, under GoogleBrand like AndroidSession, with its own icon and raw resource
 * ids and a shared CHROME instance.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class ChromeSession extends SessionType {
    public static final ChromeSession CHROME = new ChromeSession(GoogleBrand.INSTANCE, R.drawable.ic_chrome_30, R.raw.ic_session_chrome_30_lottie);

    public ChromeSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Class-only equality ignores brand and ids, which keeps the fixed hash code consistent.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChromeSession);
    }

    public int hashCode() {
        return 1562365296;
    }

    public String toString() {
        return "Chrome";
    }
}
