/*
 * Immutable snapshot of an AdapterRegistry's adapters, overrides and extras; a value of the wrong
 * type throws ClassCastException.
 */
package com.mimezo.support;

public final class Descriptor {
    public final Kind kind;
    public final Integer index;
    public final LongStats longStats;

    public Descriptor(AdapterRegistry registry) {
        kind = (Kind) registry.adapters;
        index = (Integer) registry.overrides;
        longStats = (LongStats) registry.extras;
    }
}
