/*
 * iPad session kind under AppleBrand, with its own icon and raw resource ids and the shared IPAD
 * instance.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class IpadSession extends SessionType {
    public static final IpadSession IPAD = new IpadSession(AppleBrand.INSTANCE, R.drawable.ic_ipad_30, R.raw.ic_session_ipad_30_lottie);

    public IpadSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Any IpadSession equals any other, regardless of constructor arguments, keeping the fixed
     * hash valid.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IpadSession);
    }

    public int hashCode() {
        return -1254052864;
    }

    public String toString() {
        return "Ipad";
    }
}
