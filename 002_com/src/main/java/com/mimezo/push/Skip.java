/*
 * Immutable update that carries only a non-null locKey; equality, hashing and the printed form
 * depend on that string alone, so two instances with the same key are equal and hash alike.
 */
package com.mimezo.push;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class Skip implements Update {
    public final String locKey;

    public Skip(String locKey) {
        Intrinsics.checkNotNullParameter(locKey, "locKey");
        this.locKey = locKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Skip)) return false;
        Skip that = (Skip) obj;
        return Intrinsics.areEqual(this.locKey, that.locKey);
    }

    @Override
    public final int hashCode() {
        // Same as the key's own String hash.
        return this.locKey.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendStringAndChar(new StringBuilder("Skip(locKey="), this.locKey, ')');
    }
}
