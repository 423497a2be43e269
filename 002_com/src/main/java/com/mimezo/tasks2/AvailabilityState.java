/*
 * Enumerates three availability states, each carrying a fixed int value from 0 to 2.
 */
package com.mimezo.tasks2;

public enum AvailabilityState {
    None(0),
    Enabled(1),
    Disabled(2);

    public static final MapProvider converter = new MapProvider(2);

    public final int value;

    AvailabilityState(int i) {
        this.value = i;
    }
}
