/*
 * Immutable value wrapping one result string, with equality, hash and text form all decided by
 * that string alone.
 */
package com.mimezo.tasks2;

import com.mimezo.tl.helper.Serializer;

public final class FetchedResult implements FetchResult {
    public final String result;

    public FetchedResult(String str) {
        this.result = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchedResult)) {
            return false;
        }
        // areEqual treats two null results as equal, yet hashCode dereferences result, so hashing
        // needs a non-null string.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.result, ((FetchedResult) obj).result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.append(new StringBuilder("Fetched(result="), this.result, ')');
    }
}
