/*
 * Version value that is compared, equated and hashed by its int code, while toString returns a
 * fixed string independent of code.
 */
package com.mimezo.core2;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int code;

    public Version() {
        this.code = 131605;
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast runs before the null check, so a non-Version throws ClassCastException and a
        // null reaches checkNotNullParameter, which throws.
        Version other = (Version) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        return this.code - other.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version version = obj instanceof Version ? (Version) obj : null;
        if (version == null) {
            return false;
        }
        return this.code == version.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "2.2.21";
    }
}
