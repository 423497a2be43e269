/*
 * LinkState singleton that prints as LinkInvalidShort; getLabel and getText both delegate to
 * Serializer.
 */
package com.mimezo.createchat;

import com.mimezo.tl.helper.Serializer;

public final class LinkInvalidShort implements LinkState {
    public static final LinkInvalidShort INSTANCE = new LinkInvalidShort();

    @Override
    public final String getLabel() {
        return Serializer.labelOf(this);
    }

    @Override
    public final boolean equals(Object o) {
        // Class-based equality lets any instance stand in for INSTANCE, and the constant hash
        // agrees with it.
        return o == this || (o instanceof LinkInvalidShort);
    }

    @Override
    public final String getText() {
        return Serializer.textOf(this);
    }

    @Override
    public final int hashCode() {
        return -201895107;
    }

    @Override
    public final String toString() {
        return "LinkInvalidShort";
    }
}
