package com.mimezo.encoding2;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;
import com.mimezo.util.ByteArrayFormatter;

/**
 * Stateless, so every caller shares the single INSTANCE.
 */
public final class NestedTagEncoderH implements StructEncoder {
    public static final NestedTagEncoderH INSTANCE = new NestedTagEncoderH();

    static {
        // Tag 1 is wrapped with 2 and then 3, innermost first, and the result goes to processMap.
        ThemeColors.processMap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
