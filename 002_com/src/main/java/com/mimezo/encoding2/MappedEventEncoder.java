/*
 * Hands Sink.accept a four-level property map once, at class initialization. INSTANCE is created
 * first because static initializers run in textual order.
 */
package com.mimezo.encoding2;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.props.PropertyMaps;
import com.mimezo.support.Sink;

public final class MappedEventEncoder implements StructEncoder {
    public static final MappedEventEncoder INSTANCE = new MappedEventEncoder();

    static {
        // Working outward from ProtobufAnnotationValue(1), each PropertyMaps.nested call adds the
        // next number: 2, 3, then 4.
        Sink.accept(
                PropertyMaps.of(ProtobufAnnotation.class, PropertyMaps.nested(
                PropertyMaps.of(ProtobufAnnotation.class, PropertyMaps.nested(
                PropertyMaps.of(ProtobufAnnotation.class, PropertyMaps.nested(
                PropertyMaps.of(ProtobufAnnotation.class, new ProtobufAnnotationValue(1)),
                2)),
                3)),
                4)));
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
