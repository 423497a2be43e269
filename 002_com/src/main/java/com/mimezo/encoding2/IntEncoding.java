/*
 * Enum with the single constant DEFAULT, which ProtobufAnnotation uses for equality, hashing and
 * text.
 */
package com.mimezo.encoding2;

public enum IntEncoding {
    DEFAULT;
}
