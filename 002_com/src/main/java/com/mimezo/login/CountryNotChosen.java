/*
 * A stateless sign-up issue for when no country has been picked, used through its single INSTANCE.
 * getTitle reads a localized string, and applyTo and resolve both pass this issue on to
 * Serializer.
 */
package com.mimezo.login;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;
import com.mimezo.tl.helper.Serializer;

public final class CountryNotChosen implements SignUpIssue {

    public static final CountryNotChosen INSTANCE = new CountryNotChosen();

    @Override // com.mimezo.login.SignUpIssue
    public final String getTitle() {
        return Strings2.getString(R.string.ChooseCountry);
    }

    @Override
    public final void applyTo(ErrorTarget target) {
        Serializer.applyError(this, target);
    }

    @Override
    public final io.sentry.internal.debugmeta.c resolve(BaseFragment fragment) {
        return Serializer.resolveError(this, fragment);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the type, so any CountryNotChosen equals INSTANCE, which
        // matches the constant hashCode.
        return obj instanceof CountryNotChosen;
    }

    @Override
    public final int hashCode() {
        return 1179599814;
    }

    @Override
    public final String toString() {
        return "CountryNotChosen";
    }
}
