/*
 * Shared non-loading state that ExpandButton picks when opened is true and loading is false;
 * isOpened is answered by Serializer.
 */
package com.mimezo.transcribe;

import com.mimezo.tl.helper.Serializer;

public final class OpenedState implements ExpandState {
    public static final OpenedState INSTANCE = new OpenedState();

    @Override
    public final boolean isOpened() {
        return Serializer.isOpened(this);
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    /**
     * Equality depends on the type alone, and the fixed hash keeps every instance consistent with
     * it.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        return o instanceof OpenedState;
    }

    @Override
    public final int hashCode() {
        return 761388073;
    }

    @Override
    public final String toString() {
        return "Opened";
    }
}
