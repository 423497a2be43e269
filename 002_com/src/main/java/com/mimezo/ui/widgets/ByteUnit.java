/*
 * Byte size units, each holding a display symbol and its size in bytes; each step is 1024 times
 * the one before.
 */
package com.mimezo.ui.widgets;

import io.sentry.hints.CompanionObject;

public enum ByteUnit {
    BYTES("B", 1),
    KB("KB", 1024),
    MB("MB", 1048576),
    GB("GB", 1073741824),
    /**
     * Needs the L suffix, because 1024^4 = 1099511627776 is beyond int range.
     */
    TB("TB", 1099511627776L);

    public static final CompanionObject Companion = new CompanionObject(19);
    public final long multiplier;
    public final String symbol;

    ByteUnit(String str, long j) {
        this.symbol = str;
        this.multiplier = j;
    }
}
