/*
 * Value object for a username check outcome that carries the name found free. As a TextSource, its
 * label and text come from Serializer, and equality and hashing rest on the username alone.
 */
package com.mimezo.createchat;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableUsername implements TextSource {
    public final String username;

    public AvailableUsername(String username) {
        this.username = username;
    }

    @Override
    public final String getLabel() {
        return Serializer.labelOf(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AvailableUsername)) return false;
        // Null-safe comparison, so two instances with null usernames are equal.
        return Intrinsics.areEqual(this.username, ((AvailableUsername) obj).username);
    }

    @Override
    public final String getText() {
        return Serializer.textOf(this);
    }

    @Override
    public final int hashCode() {
        return this.username.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("Available(username="), this.username, ')');
    }
}
