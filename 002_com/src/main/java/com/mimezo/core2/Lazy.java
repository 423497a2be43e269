/*
 * Single-method contract for a value produced on demand by getValue.
 */
package com.mimezo.core2;

public interface Lazy {
    Object getValue();
}
