/*
 * Loading state that also carries the opened flag; ExpandButton builds a fresh one for each
 * loading update, so it is compared by value rather than by identity.
 */
package com.mimezo.transcribe;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class LoadingState implements ExpandState {
    public final boolean opened;

    public LoadingState(boolean opened) {
        this.opened = opened;
    }

    @Override
    public final boolean isOpened() {
        return Serializer.isOpened(this);
    }

    @Override
    public final boolean isLoading() {
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LoadingState))
            return false;
        LoadingState that = (LoadingState) o;
        return this.opened == that.opened;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so states that
        // are equal also hash alike.
        return this.opened ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("Loading(opened="), this.opened, ')');
    }
}
