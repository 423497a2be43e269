/*
 * Immutable value pairing an Intent with an account id, with equals, hashCode and toString built
 * over both fields.
 */
package com.mimezo.chatui;

import android.content.Intent;

import com.mimezo.core4.ToStringHelper;

public final class PasscodeSaveState {
    public final Intent intent;
    public final int accountId;

    public PasscodeSaveState(int account, Intent intent) {
        this.intent = intent;
        this.accountId = account;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PasscodeSaveState)) return false;
        PasscodeSaveState that = (PasscodeSaveState) other;

        // Intent does not override equals, so two distinct Intent objects with the same contents
        // compare as unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(intent, that.intent)) return false;

        return accountId == that.accountId;
    }

    @Override
    public final int hashCode() {
        // intent.hashCode() is called directly, so a null intent throws here, while equals accepts
        // null.
        return intent.hashCode() * 31 + accountId;
    }

    @Override
    public final String toString() {
        // The text is labelled account rather than accountId, and the id and closing parenthesis
        // are passed to ToStringHelper.finish.
        return ToStringHelper.finish(new StringBuilder("PasscodeSaveState(intent=").append(intent).append(", account="), accountId,
                ')');
    }
}
