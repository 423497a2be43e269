/*
 * Opera session kind under OperaBrand, with its own icon and raw resource ids and the shared OPERA
 * instance.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class OperaSession extends SessionType {
    public static final OperaSession OPERA = new OperaSession(OperaBrand.INSTANCE, R.drawable.ic_opera_30, R.raw.ic_session_opera_30_lottie);

    public OperaSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Compares by class only, which keeps the fixed hash consistent with equals.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OperaSession);
    }

    public int hashCode() {
        return -215387619;
    }

    public String toString() {
        return "Opera";
    }
}
