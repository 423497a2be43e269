/*
 * Sign-up issue carrying free-form errorText, shown as the ErrorOccurred string followed by the
 * text on a new line. apply and createDialog pass this issue to Serializer, and equality uses
 * errorText alone.
 */
package com.mimezo.login;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;
import io.sentry.internal.debugmeta.c;

public final class UnknownError implements SignUpIssue {
    public final String errorText;

    public UnknownError(String errorText) {
        this.errorText = errorText;
    }

    @Override
    public final String getTitle() {
        // For errorText "timeout" the title is the ErrorOccurred text, a newline, then timeout; a
        // null errorText is appended as "null".
        return Strings2.getString(R.string.ErrorOccurred) + "\n" + this.errorText;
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
        if (!(other instanceof UnknownError)) {
            return false;
        }
        UnknownError unknownError = (UnknownError) other;
        // areEqual treats two null texts as equal.
        return Intrinsics.areEqual(this.errorText, unknownError.errorText);
    }

    @Override
    public final int hashCode() {
        return this.errorText.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("UnknownError(errorText="), this.errorText, ')');
    }
}
