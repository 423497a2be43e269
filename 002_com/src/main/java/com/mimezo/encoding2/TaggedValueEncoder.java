/*
 * Exposes one shared INSTANCE. When the class initializes, it passes ThemeColors.processMap a
 * single map from Protobuf.class to a tag-1 ProtobufAnnotation.
 */
package com.mimezo.encoding2;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;
import com.mimezo.util.ByteArrayFormatter;

public final class TaggedValueEncoder implements StructEncoder {
    public static final TaggedValueEncoder INSTANCE = new TaggedValueEncoder();

    static {
        ThemeColors.processMap(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(1)));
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
