/*
 * Android session kind under GoogleBrand, with its own drawable icon and raw resource ids, and a
 * shared ANDROID instance.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class AndroidSession extends SessionType {
    public static final AndroidSession ANDROID = new AndroidSession(GoogleBrand.INSTANCE, R.drawable.ic_android_30, R.raw.ic_session_android_30_lottie);

    public AndroidSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Any AndroidSession equals any other whatever its constructor arguments, so one fixed hash
     * code stays consistent.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AndroidSession);
    }

    public int hashCode() {
        return -427386311;
    }

    public String toString() {
        return "Android";
    }
}
