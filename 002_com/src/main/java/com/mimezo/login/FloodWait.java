/*
 * A stateless sign-up issue for the flood-wait case, used through its single INSTANCE. getTitle
 * reads a localized string, and applyTo and resolve pass this issue to Serializer.
 */
package com.mimezo.login;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;
import com.mimezo.tl.helper.Serializer;

public final class FloodWait implements SignUpIssue {

    public static final FloodWait INSTANCE = new FloodWait();

    @Override // com.mimezo.login.SignUpIssue
    public final String getTitle() {
        return Strings2.getString(R.string.FloodWait);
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
        // Equality depends only on the type, so every instance agrees with the constant hashCode.
        return obj instanceof FloodWait;
    }

    @Override
    public final int hashCode() {
        return -689847332;
    }

    @Override
    public final String toString() {
        return "FloodWait";
    }
}
