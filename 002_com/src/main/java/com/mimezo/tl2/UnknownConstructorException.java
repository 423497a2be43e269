/*
 * Checked exception for a constructor id that has no decoder. Its message gives the id and the
 * expected ids in hex.
 */
package com.mimezo.tl2;

import kotlin.collections.ArraysKt;

public final class UnknownConstructorException extends Exception {
     public final int constructorId;

    public UnknownConstructorException(int constructorId, int[] knownConstructors) {
        // toHexString is unsigned, so id -1 prints as 0xffffffff, and an empty expected array
        // leaves the list blank.
        super("Unknown constructor: 0x" + Integer.toHexString(constructorId) +
                " expected one of " + ArraysKt.joinToString(knownConstructors, ", ", "", "", -1, "...", value -> "0x" + Integer.toHexString(value)));
        this.constructorId = constructorId;
    }
}
