/*
 * Holds up to ten integer settings keyed by ids 0 to 9, with present recording which ids were set;
 * set ignores any id outside that range.
 */
package com.mimezo.hpack;

import kotlin.jvm.internal.Intrinsics;

public final class Settings2 {
    public int present;
    public final int[] values = new int[10];

    public final int getInitialWindowSize() {
        // Falls back to 65535 when id 4 was never set.
        if ((this.present & 16) != 0) {
            return this.values[4];
        }
        return 65535;
    }

    /**
     * Copies only the ids marked present in other, overwriting those ids here and keeping the
     * rest.
     */
    public final void merge(Settings2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        for (int i = 0; i < 10; i++) {
            int bit = 1 << i;
            if ((other.present & bit) != 0) {
                int value = other.values[i];
                set(i, value);
            }
        }
    }

    public final void set(int id, int value) {
        if (id >= 0 && id < this.values.length) {
            this.present = (1 << id) | this.present;
            this.values[id] = value;
        }
    }
}
