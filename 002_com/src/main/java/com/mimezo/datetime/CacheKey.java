/*
 * Wraps an array of values as a key compared element by element, with the hash computed lazily
 * from the non-null elements and cached in hash.
 */
package com.mimezo.datetime;

import java.util.Arrays;

public final class CacheKey {
    public final Object[] values;
    public int hash;

    public CacheKey(Object... values) {
        this.values = values;
    }

    @Override
    public final boolean equals(Object other) {
        return Arrays.equals(this.values, ((CacheKey) other).values);
    }

    @Override
    public final int hashCode() {
        // Zero doubles as the not-yet-computed marker, so a key whose values hash to 0 is
        // recomputed on every call; null elements are skipped.
        if (this.hash == 0) {
            int rc = 0;
            for (Object o : this.values) {
                if (o != null) {
                    rc = 7 * rc + o.hashCode();
                }
            }
            this.hash = rc;
        }
        return this.hash;
    }
}
