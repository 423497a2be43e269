/*
 * Sign-up issue for a phone number; getTitle formats the ChangePhoneNumberOccupied string with the
 * number and the app name. apply and createDialog both pass this issue to Serializer, and equality
 * and hashing use only the number.
 */
package com.mimezo.login;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;
import io.sentry.internal.debugmeta.c;

public final class PhoneNumberOccupied implements SignUpIssue {
    public final String phoneNumber;

    public PhoneNumberOccupied(String phoneNumber) {
        // Null numbers are rejected here, so equals, hashCode and getTitle can rely on a value.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final String getTitle() {
        String appName = Strings2.getAppName();
        // Format arguments go in the order number, then app name.
        return Strings2.formatString(R.string.ChangePhoneNumberOccupied, this.phoneNumber, appName);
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
        if (!(other instanceof PhoneNumberOccupied)) {
            return false;
        }
        PhoneNumberOccupied phoneNumberOccupied = (PhoneNumberOccupied) other;
        return Intrinsics.areEqual(this.phoneNumber, phoneNumberOccupied.phoneNumber);
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("PhoneNumberOccupied(phoneNumber="), this.phoneNumber, ')');
    }
}
