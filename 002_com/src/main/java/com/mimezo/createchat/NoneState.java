/*
 * Singleton TextSource whose toString is None. State's constructor uses it as the starting
 * username state, and Serializer supplies its label and text.
 */
package com.mimezo.createchat;

import com.mimezo.tl.helper.Serializer;

public final class NoneState implements TextSource {
    public static final NoneState INSTANCE = new NoneState();

    @Override
    public final String getLabel() {
        return Serializer.labelOf(this);
    }

    @Override
    public final boolean equals(Object o) {
        // The class check lets any instance equal INSTANCE, in line with the constant hash.
        return o == this || (o instanceof NoneState);
    }

    @Override
    public final String getText() {
        return Serializer.textOf(this);
    }

    @Override
    public final int hashCode() {
        return -1147859120;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
