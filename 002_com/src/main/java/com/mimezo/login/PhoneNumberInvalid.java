/*
 * Login error carrying one phone number, compared and hashed on that number alone. createDialog
 * fills a c on the parent activity with the Sorry title, the InvalidPhoneNumber message and two
 * labelled entries. apply hands the error to Serializer together with the ErrorHandler.
 */
package com.mimezo.login;

import android.content.Context;

import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.FragmentActionListener;
import io.sentry.internal.debugmeta.c;

public final class PhoneNumberInvalid implements LoginError {
    public final String phoneNumber;

    public PhoneNumberInvalid(String phoneNumber) {
        // phoneNumber must be non-null, which lets hashCode call phoneNumber.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void apply(ErrorHandler target) {
        Serializer.apply(this, target);
    }

    @Override
    public final c createDialog(BaseFragment fragment2) {
        // fragment is checked for null before its parent activity is used as the dialog context.
        Intrinsics.checkNotNullParameter(fragment2, "fragment");
        // Built on the parent activity with no theme override; title and message are then set on
        // b_3 as an AlertDialog.
        c debugMetaHolder = new c((Context) fragment2.getParentActivity(), (Theme) null);
        String str = Strings2.getString(R.string.Sorry);
        ((AlertDialog) debugMetaHolder.b_3).title = str;
        String str2 = Strings2.getString(R.string.InvalidPhoneNumber);
        ((AlertDialog) debugMetaHolder.b_3).message = str2;
        // Help is paired with a FragmentActionListener holding the fragment, 12 and this error; OK
        // passes null as its listener.
        debugMetaHolder.U(Strings2.getString(R.string.Help), new FragmentActionListener(fragment2, 12, this));
        debugMetaHolder.V(Strings2.getString(R.string.OK), null);
        return debugMetaHolder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumberInvalid)) {
            return false;
        }
        PhoneNumberInvalid phoneNumberInvalid = (PhoneNumberInvalid) other;
        // Equality and hashCode both use only phoneNumber, so two errors for the same number are
        // interchangeable as keys.
        return Intrinsics.areEqual(this.phoneNumber, phoneNumberInvalid.phoneNumber);
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("PhoneNumberInvalid(phoneNumber="), this.phoneNumber, ')');
    }
}
