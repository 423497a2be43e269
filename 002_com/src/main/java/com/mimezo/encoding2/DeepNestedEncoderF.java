/*
 * Exposes one shared INSTANCE. When the class initializes, it passes ThemeColors.processMap a map
 * keyed by Protobuf.class, built by nesting mapOf and wrap calls eight levels deep.
 */
package com.mimezo.encoding2;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;
import com.mimezo.util.ByteArrayFormatter;

public final class DeepNestedEncoderF implements StructEncoder {
    public static final DeepNestedEncoderF INSTANCE = new DeepNestedEncoderF();

    static {
        // This runs once, at class initialization, and after INSTANCE is created, because INSTANCE
        // is declared first. The map is built from the inside out: a tag-1 annotation sits
        // innermost, and the wraps add 2 through 8 in ascending order.
        ThemeColors.processMap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(1)), 2)), 3)),
                4)), 5)), 6)), 7)), 8)));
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
