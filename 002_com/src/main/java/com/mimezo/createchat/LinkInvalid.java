/*
 * LinkState singleton printing as LinkInvalid; Serializer produces its label and text from the
 * instance.
 */
package com.mimezo.createchat;

import com.mimezo.tl.helper.Serializer;

public final class LinkInvalid implements LinkState {
    public static final LinkInvalid INSTANCE = new LinkInvalid();

    @Override
    public final String getLabel() {
        return Serializer.labelOf(this);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is by class alone, consistent with the constant returned from hashCode.
        return o == this || (o instanceof LinkInvalid);
    }

    @Override
    public final String getText() {
        return Serializer.textOf(this);
    }

    @Override
    public final int hashCode() {
        return 307607679;
    }

    @Override
    public final String toString() {
        return "LinkInvalid";
    }
}
