package com.mimezo.tl2;

import com.mimezo.regex.d;
import com.mimezo.in.i;

public final class UnknownConstructorException extends Exception {
     public final int constructorId;

    public UnknownConstructorException(int constructorId, int[] knownConstructors) {
        super("Unknown constructor: 0x" + d.e(constructorId) +
                " expected one of " + i.r(knownConstructors, ", ", value -> "0x" + d.e((Integer) value), 30));
        this.constructorId = constructorId;
    }
}
