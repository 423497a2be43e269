/*
 * Interface with one accessor that returns an int value.
 */
package com.mimezo.encoding2;

public interface Valued {
    int getValue();
}
