/*
 * Auth issue that records which phone number was refused. Applying it uses the shared Serializer
 * helper, but its dialog is built here: a "Sorry" title, the BannedPhoneNumber message and two
 * labelled actions. Equality, hash and string form depend only on the phone number.
 */
package com.mimezo.login;

import android.content.Context;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.R;
import com.mimezo.clicks.Theme;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.FragmentClickAction;

public final class PhoneNumberBanned implements AuthIssue {
    public final String phoneNumber;

    public PhoneNumberBanned(String phoneNumber) {
        // A null number is rejected immediately, so hashCode and toString can rely on it being
        // present.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void apply(AuthFragment host) {
        com.mimezo.tl.helper.Serializer.apply(this, host);
    }

    @Override
    public final io.sentry.internal.debugmeta.c createDialog(BaseFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The dialog is bound to the fragment's parent activity and gets no theme.
        Context context = (Context) fragment.getParentActivity();
        io.sentry.internal.debugmeta.c dialog = new io.sentry.internal.debugmeta.c(context, (Theme) null);
        String title = Strings2.getString(R.string.Sorry);
        ((com.mimezo.ui.ActionBar.AlertDialog) dialog.b_3).title = title;
        String description = Strings2.getString(R.string.BannedPhoneNumber);
        ((com.mimezo.ui.ActionBar.AlertDialog) dialog.b_3).message = description;
        String help = Strings2.getString(R.string.Help);
        // Together with the fragment and this issue, code 11 makes up the action attached to the
        // Help label.
        int w = 11;
        FragmentClickAction action = new FragmentClickAction(fragment, w, this);
        dialog.U(help, action);
        String ok = Strings2.getString(R.string.OK);
        // The OK label is attached with no action.
        dialog.V(ok, null);
        return dialog;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumberBanned)) {
            return false;
        }
        PhoneNumberBanned that = (PhoneNumberBanned) other;
        // Two instances are equal exactly when their phone numbers are equal.
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as PhoneNumberBanned(phoneNumber=…) with the stored number inside.
        return com.mimezo.tl.helper.Serializer.appendAndClose(new StringBuilder("PhoneNumberBanned(phoneNumber="), this.phoneNumber, ')');
    }
}
