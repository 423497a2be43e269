/*
 * Hands Sink.accept, once at class initialization, a property map in which PropertyMaps.nested
 * wraps an inner map holding ProtobufAnnotationValue(1) together with the number 2; INSTANCE is
 * the shared encoder.
 */
package com.mimezo.encoding2;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.props.PropertyMaps;
import com.mimezo.support.Sink;

public final class PairEncoder implements StructEncoder {
    public static final PairEncoder INSTANCE = new PairEncoder();

    static {
        Sink.accept(
                PropertyMaps.of(ProtobufAnnotation.class, PropertyMaps.nested(
                PropertyMaps.of(ProtobufAnnotation.class, new ProtobufAnnotationValue(1)),
                2)));
    }

    // A null value fails with a NullPointerException, any other value with a ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // For a non-null context that is not an EncoderContext, this cast throws
            // ClassCastException first.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
