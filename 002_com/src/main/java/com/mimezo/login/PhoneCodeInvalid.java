/*
 * Stateless sign-up issue for a wrong code, exposed as the INSTANCE singleton. Its title is the
 * InvalidCode string, and applying it or building its dialog goes through the shared Serializer
 * helpers.
 */
package com.mimezo.login;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;

public final class PhoneCodeInvalid implements SignUpIssue {
    public static final PhoneCodeInvalid INSTANCE = new PhoneCodeInvalid();

    @Override
    public final String getTitle() {
        return Strings2.getString(R.string.InvalidCode);
    }

    @Override
    public final void apply(AuthFragment host) {
        com.mimezo.tl.helper.Serializer.apply(this, host);
    }

    @Override
    public final io.sentry.internal.debugmeta.c createDialog(BaseFragment fragment) {
        return com.mimezo.tl.helper.Serializer.createDialog(this, fragment);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by type only, which matches the constant hash below.
        if (this == other) return true;
        if (!(other instanceof PhoneCodeInvalid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1127611501;
    }

    @Override
    public final String toString() {
        return "PhoneCodeInvalid";
    }
}
