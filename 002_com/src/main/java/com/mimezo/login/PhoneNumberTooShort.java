/*
 * Login error for a phone number paired with a country name; both are required and both are part
 * of equality and hashing. createDialog builds a c on the parent activity titled
 * WrongNumberFormat. Its message is the ShortNumberInfo string, formatted with the country name
 * and number and then passed through MessageFormatter. apply passes the error and handler to
 * Serializer.
 */
package com.mimezo.login;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.support.MessageFormatter;
import com.mimezo.support.Strings2;
import io.sentry.internal.debugmeta.c;

public final class PhoneNumberTooShort implements LoginError {
    public final String countryName;
    public final String phoneNumber;

    public PhoneNumberTooShort(String countryName, String phoneNumber) {
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.countryName = countryName;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void apply(ErrorHandler target) {
        Serializer.apply(this, target);
    }

    @Override
    public final c createDialog(BaseFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        c debugMetaHolder = new c((Context) fragment.getParentActivity(), (Theme) null);
        String str = Strings2.getString(R.string.WrongNumberFormat);
        ((AlertDialog) debugMetaHolder.b_3).title = str;
        // Format order is country name first, number second.
        String info = Strings2.formatString(R.string.ShortNumberInfo, this.countryName, this.phoneNumber);
        Intrinsics.checkNotNullParameter(info, "str");
        // The formatted text goes to MessageFormatter.format with a null second argument, and its
        // SpannableStringBuilder result, not the plain string, becomes the message.
        SpannableStringBuilder formatted = MessageFormatter.format(info, null);
        ((AlertDialog) debugMetaHolder.b_3).message = formatted;
        // Unlike PhoneNumberInvalid, no entries are added before the c is returned.
        return debugMetaHolder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumberTooShort)) {
            return false;
        }
        PhoneNumberTooShort phoneNumberTooShort = (PhoneNumberTooShort) other;
        if (!Intrinsics.areEqual(this.countryName, phoneNumberTooShort.countryName)) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneNumber, phoneNumberTooShort.phoneNumber);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-based combination: with a countryName hash of 2 and a phoneNumber hash
        // of 5, the hash is 5 + 2 * 31 = 67.
        return this.phoneNumber.hashCode() + (this.countryName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhoneNumberTooShort(countryName=");
        sb.append(this.countryName);
        sb.append(", phoneNumber=");
        return Serializer.appendAndClose(sb, this.phoneNumber, ')');
    }
}
