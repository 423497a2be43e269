/*
 * Exposes one shared INSTANCE. When the class initializes, it passes ThemeColors.processMap a map
 * keyed by Protobuf.class, nested three levels deep.
 */
package com.mimezo.encoding2;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;
import com.mimezo.util.ByteArrayFormatter;

public final class TaggedValueEncoderC implements StructEncoder {
    public static final TaggedValueEncoderC INSTANCE = new TaggedValueEncoderC();

    static {
        // The map is built from the inside out: a tag-3 ProtobufAnnotation sits innermost, then
        // wrap adds 4 and finally 5.
        ThemeColors.processMap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class,
                ByteArrayFormatter.wrap(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(3)), 4)), 5)));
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
