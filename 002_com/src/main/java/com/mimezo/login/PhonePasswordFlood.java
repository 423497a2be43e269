/*
 * Stateless sign-up issue whose title is the PasswordFlood string; one shared object is kept in
 * instance, and apply and createDialog pass it to Serializer.
 */
package com.mimezo.login;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;
import io.sentry.internal.debugmeta.c;

public final class PhonePasswordFlood implements SignUpIssue {
    /**
     * The implicit constructor is public, so other instances can still be created; equals treats
     * them all as the same.
     */
    public static final PhonePasswordFlood instance = new PhonePasswordFlood();

    @Override
    public final String getTitle() {
        return Strings2.getString(R.string.PasswordFlood);
    }

    @Override
    public final void apply(ErrorHandler target) {
        Serializer.apply(this, target);
    }

    @Override
    public final c createDialog(BaseFragment fragment) {
        return Serializer.createDialog(this, fragment);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any PhonePasswordFlood equals any other, so hashCode returns one fixed constant.
        return other instanceof PhonePasswordFlood;
    }

    @Override
    public final int hashCode() {
        return -1269878740;
    }

    @Override
    public final String toString() {
        return "PhonePasswordFlood";
    }
}
