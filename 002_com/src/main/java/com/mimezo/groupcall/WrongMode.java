/*
 * A stateless singleton JoinMode that supplies the texts for a wrong join: a title, a description
 * and a got-it button label, each read from string resources at every call.
 */
package com.mimezo.groupcall;

import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;

public final class WrongMode implements JoinMode {
    public static final WrongMode instance = new WrongMode();


    @Override
    public final String getTitle() {
        return Strings2.getString(R.string.WrongJoinTitle);
    }

    @Override
    public final String getDescription() {
        return Strings2.getString(R.string.WrongJoinDescription);
    }

    @Override
    public final String getButtonText() {
        return Strings2.getString(R.string.GotIt);
    }

    /**
     * Equality depends on type alone, since a WrongMode holds no state; hashCode returns a fixed
     * constant to match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WrongMode)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 761481302;
    }

    @Override
    public final String toString() {
        return "WrongMode";
    }
}
