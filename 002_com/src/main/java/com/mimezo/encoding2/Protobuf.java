/*
 * Declares an annotation type with no elements; ProtobufAnnotation implements it to carry an
 * integer tag.
 */
package com.mimezo.encoding2;

public @interface Protobuf {
}
