/*
 * One of the LinkState singletons, printed as LinkInvalidLong, with its label and text obtained
 * from Serializer.
 */
package com.mimezo.createchat;

import com.mimezo.tl.helper.Serializer;

public final class LinkInvalidLong implements LinkState {
    public static final LinkInvalidLong INSTANCE = new LinkInvalidLong();

    @Override
    public final String getLabel() {
        return Serializer.labelOf(this);
    }

    @Override
    public final boolean equals(Object o) {
        // Every LinkInvalidLong is equal to every other, so comparing against INSTANCE works for
        // any copy.
        return o == this || (o instanceof LinkInvalidLong);
    }

    @Override
    public final String getText() {
        return Serializer.textOf(this);
    }

    @Override
    public final int hashCode() {
        return 131832731;
    }

    @Override
    public final String toString() {
        return "LinkInvalidLong";
    }
}
