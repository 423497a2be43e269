/*
 * Singleton TextSource whose toString is Checking; its label and text are delegated to Serializer.
 */
package com.mimezo.createchat;

import com.mimezo.tl.helper.Serializer;

public final class CheckingState implements TextSource {
    public static final CheckingState INSTANCE = new CheckingState();

    @Override
    public final String getLabel() {
        return Serializer.labelOf(this);
    }

    @Override
    public final boolean equals(Object o) {
        // Any CheckingState counts as equal, matching the constant hash, so extra instances behave
        // like INSTANCE.
        return o == this || (o instanceof CheckingState);
    }

    @Override
    public final String getText() {
        return Serializer.textOf(this);
    }

    @Override
    public final int hashCode() {
        return -929117710;
    }

    @Override
    public final String toString() {
        return "Checking";
    }
}
