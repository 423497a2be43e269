package com.mimezo.encoding2;

import java.util.HashMap;

public abstract class EncodingConstants {
    /**
     * Always 0; only the static block below assigns it.
     */
    public static final int TAIL;

    // Assigned here, so TAIL is not a compile-time constant.
    static {
        TAIL = 0;
        new HashMap<>();
    }
}
