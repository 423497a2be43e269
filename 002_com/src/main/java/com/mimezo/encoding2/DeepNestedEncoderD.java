/*
 * Exposes one shared INSTANCE. When the class initializes, it passes ThemeColors.processMap a map
 * keyed by Protobuf.class, built by nesting mapOf and wrap calls five levels deep.
 */
package com.mimezo.encoding2;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;
import com.mimezo.util.ByteArrayFormatter;

public final class DeepNestedEncoderD implements StructEncoder {
    public static final DeepNestedEncoderD INSTANCE = new DeepNestedEncoderD();

    static {
        // The map is built from the inside out: a tag-1 ProtobufAnnotation sits innermost, and the
        // enclosing wraps add 2, 4, 5 and then 6. The number 3 does not appear in this sequence.
        ThemeColors.processMap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(1)), 2)), 4)),
                5)), 6)));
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
