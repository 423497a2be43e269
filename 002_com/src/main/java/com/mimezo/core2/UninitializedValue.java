/*
 * Identity-compared singleton that marks a lazy value as not yet computed.
 */
package com.mimezo.core2;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
