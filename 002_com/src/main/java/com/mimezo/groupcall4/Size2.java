/*
 * Two size levels, each carrying a fixed int value, 0 or 1.
 */
package com.mimezo.groupcall4;

public enum Size2 {
    Small(0),
    Medium(1);

    public final int value;

    Size2(int i) {
        this.value = i;
    }
}
