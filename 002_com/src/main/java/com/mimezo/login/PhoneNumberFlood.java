/*
 * Represents the phone-number-flood sign-up issue as a stateless singleton. It gives a localized
 * title and sends showing and dialog building through Serializer.
 */
package com.mimezo.login;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;
import com.mimezo.tl.helper.Serializer;

public final class PhoneNumberFlood implements SignUpIssue {
    public static final PhoneNumberFlood INSTANCE = new PhoneNumberFlood();

    @Override
    public String getTitle() {
        return Strings2.getString(R.string.PhoneNumberFlood);
    }

    @Override
    public void apply(ErrorHandler target) {
        // Routes through the shared issue display rather than acting on the target directly.
        Serializer.showIssue(this, target);
    }

    @Override
    public io.sentry.internal.debugmeta.c createDialog(BaseFragment fragment) {
        return Serializer.buildDialog((SignUpIssue)this, fragment);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneNumberFlood)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1468188034;
    }

    @Override
    public String toString() {
        return "PhoneNumberFlood";
    }
}
