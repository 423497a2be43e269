/*
 * Exposes one shared StructEncoder instance and, during class initialization, registers with
 * ThemeColors a descriptor assembled from TagAnnotation and TagValue through ByteArrayFormatter.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;
import com.mimezo.wb.ByteArrayFormatter;

public final class NestedClassRegistry1 implements StructEncoder {
    public static final NestedClassRegistry1 INSTANCE = new NestedClassRegistry1();

    static {
        Class<TagAnnotation> type1 = TagAnnotation.class;
        // Built inside out: TagValue(1), then an annotation layer, then tag 2, then the outer
        // TagAnnotation layer; type1 and the literal name the same class.
        ThemeColors.registerDescriptor(ByteArrayFormatter.withAnnotation(TagAnnotation.class, ByteArrayFormatter.withTag(ByteArrayFormatter.withAnnotation(type1, new TagValue(1)), 2)));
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
