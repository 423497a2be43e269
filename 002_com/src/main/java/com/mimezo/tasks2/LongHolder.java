package com.mimezo.tasks2;

/**
 * Mutable box for one long. value starts at 0 and any holder may change it.
 */
public final class LongHolder {

    public long value;
}
