/*
 * Value object that carries a whole list diff as one kind of list change. Equality and hashing
 * both delegate to the wrapped diff, and the text form embeds the diff's own string.
 */
package com.mimezo.listops;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.recycler.ListDiff;

public final class DiffChange implements ListChange {
    public final ListDiff diff;

    public DiffChange(ListDiff diff) {
        this.diff = diff;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiffChange)) {
            return false;
        }
        // Intrinsics.areEqual compares the two diffs with null-safe equals semantics.
        return Intrinsics.areEqual(diff, ((DiffChange) obj).diff);
    }

    @Override
    public final int hashCode() {
        return diff.hashCode();
    }

    @Override
    public final String toString() {
        return "Diff(diff=" + diff + ")";
    }
}
