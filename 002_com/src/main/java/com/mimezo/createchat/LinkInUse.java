/*
 * Singleton LinkState whose toString is LinkInUse, with label and text delegated to Serializer.
 */
package com.mimezo.createchat;

import com.mimezo.tl.helper.Serializer;

public final class LinkInUse implements LinkState {
    public static final LinkInUse INSTANCE = new LinkInUse();

    @Override
    public final String getLabel() {
        return Serializer.labelOf(this);
    }

    @Override
    public final boolean equals(Object o) {
        // A type check instead of identity, so any instance equals INSTANCE and shares its
        // constant hash.
        return o == this || (o instanceof LinkInUse);
    }

    @Override
    public final String getText() {
        return Serializer.textOf(this);
    }

    @Override
    public final int hashCode() {
        return 1104198314;
    }

    @Override
    public final String toString() {
        return "LinkInUse";
    }
}
