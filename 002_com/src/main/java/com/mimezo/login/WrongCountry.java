/*
 * Stateless sign-up issue titled with the WrongCountry string and shared through INSTANCE; apply
 * and createDialog pass it to Serializer.
 */
package com.mimezo.login;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;
import io.sentry.internal.debugmeta.c;

public final class WrongCountry implements SignUpIssue {
    /**
     * Other instances can still be made through the implicit public constructor, and they behave
     * the same.
     */
    public static final WrongCountry INSTANCE = new WrongCountry();

    @Override
    public final String getTitle() {
        return Strings2.getString(R.string.WrongCountry);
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
        // Any WrongCountry equals any other, so hashCode returns one fixed constant and toString
        // returns a fixed name.
        return other instanceof WrongCountry;
    }

    @Override
    public final int hashCode() {
        return -1533150400;
    }

    @Override
    public final String toString() {
        return "WrongCountry";
    }
}
