/*
 * ObjectEncoder subtype with no methods, told apart from StructEncoder by type alone.
 */
package com.mimezo.encoding;

public interface ValueEncoder extends ObjectEncoder {
}
