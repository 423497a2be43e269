/*
 * Singleton LinkState printed as LinkInvalidStartNumber, whose label and text are supplied by
 * Serializer from this instance.
 */
package com.mimezo.createchat;

import com.mimezo.tl.helper.Serializer;

public final class LinkInvalidStartNumber implements LinkState {
    public static final LinkInvalidStartNumber INSTANCE = new LinkInvalidStartNumber();

    @Override
    public final String getLabel() {
        return Serializer.labelOf(this);
    }

    @Override
    public final boolean equals(Object o) {
        // Equal to any object of this class, matching a hash that never varies between instances.
        return o == this || (o instanceof LinkInvalidStartNumber);
    }

    @Override
    public final String getText() {
        return Serializer.textOf(this);
    }

    @Override
    public final int hashCode() {
        return 37368908;
    }

    @Override
    public final String toString() {
        return "LinkInvalidStartNumber";
    }
}
