/*
 * A stateless singleton JoinMode that supplies the texts for a denied join: a title, a description
 * and a try-again button label, each read from string resources at every call.
 */
package com.mimezo.groupcall;

import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;

public final class DeniedMode implements JoinMode {
    public static final DeniedMode instance = new DeniedMode();


    @Override
    public final String getTitle() {
        return Strings2.getString(R.string.DeniedJoinTitle);
    }

    @Override
    public final String getDescription() {
        return Strings2.getString(R.string.DeniedJoinDescription);
    }

    @Override
    public final String getButtonText() {
        return Strings2.getString(R.string.TryAgain);
    }

    /**
     * Equality depends on type alone, since a DeniedMode holds no state; hashCode returns a fixed
     * constant to match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DeniedMode)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1669563704;
    }

    @Override
    public final String toString() {
        return "DeniedMode";
    }
}
