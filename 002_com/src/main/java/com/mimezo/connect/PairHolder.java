/*
 * Holds a CallbackRef and a TaggedHolder together in two final fields set once by the constructor;
 * it has no behaviour of its own.
 */
package com.mimezo.connect;

import com.mimezo.location.CallbackRef;
import com.mimezo.pe.TaggedHolder;

public final class PairHolder {
    public final CallbackRef first;
    public final TaggedHolder second;

    public PairHolder(CallbackRef first, TaggedHolder second) {
        this.first = first;
        this.second = second;
    }
}
