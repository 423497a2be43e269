/*
 * Exposes one shared StructEncoder instance and, during class initialization, registers with
 * ThemeColors a descriptor assembled from TagAnnotation and TagValue through ByteArrayFormatter.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;
import com.mimezo.wb.ByteArrayFormatter;

public final class NestedClassRegistry2 implements StructEncoder {
    public static final NestedClassRegistry2 INSTANCE = new NestedClassRegistry2();

    static {
        Class<TagAnnotation> type1 = TagAnnotation.class;
        Class<TagAnnotation> type2 = TagAnnotation.class;
        // Built inside out: TagValue(1) is wrapped in annotation-and-tag layers numbered 2 and
        // then 3, and the outermost call adds a third TagAnnotation layer; type1 and type2 both
        // hold TagAnnotation.class.
        ThemeColors.registerDescriptor(ByteArrayFormatter.withAnnotation(TagAnnotation.class,
                ByteArrayFormatter.withTag(ByteArrayFormatter.withAnnotation(type2, ByteArrayFormatter.withTag(ByteArrayFormatter.withAnnotation(type1, new TagValue(1)), 2)), 3)));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
