/*
 * Windows session kind under MicrosoftBrand, with the Microsoft icon, its own raw resource id and
 * a shared WINDOWS instance.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class WindowsSession extends SessionType {
    public static final WindowsSession WINDOWS = new WindowsSession(MicrosoftBrand.INSTANCE, R.drawable.ic_microsoft_30, R.raw.ic_session_windows_30_lottie);

    public WindowsSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Class-only equality ignores constructor arguments, which keeps the fixed hash code
     * consistent.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WindowsSession);
    }

    public int hashCode() {
        return 1783498317;
    }

    public String toString() {
        return "Windows";
    }
}
