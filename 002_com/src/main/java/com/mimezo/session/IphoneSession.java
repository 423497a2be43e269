/*
 * iPhone session kind under AppleBrand, with its own icon and raw resource ids and a shared IPHONE
 * instance.
 */
package com.mimezo.session;

import com.mimezo.messenger.R;

public final class IphoneSession extends SessionType {
    public static final IphoneSession IPHONE = new IphoneSession(AppleBrand.INSTANCE, R.drawable.ic_iphone_30, R.raw.ic_session_iphone_30_lottie);

    public IphoneSession(Brand brand, int iconRes, int lottieRes) {
        super(brand, iconRes, lottieRes);
    }

    /**
     * Equality goes by class only, so every IphoneSession shares one hash code without breaking
     * the equals contract.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IphoneSession);
    }

    public int hashCode() {
        return 1741230491;
    }

    public String toString() {
        return "Iphone";
    }
}
