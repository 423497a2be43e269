/*
 * Exposes one shared StructEncoder instance and, during class initialization, registers with
 * ThemeColors a descriptor assembled from TagAnnotation and TagValue through ByteArrayFormatter.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;
import com.mimezo.wb.ByteArrayFormatter;

public final class NestedClassRegistry6 implements StructEncoder {
    /**
     * Assigned before the static block runs, because static initializers execute in source order.
     */
    public static final NestedClassRegistry6 INSTANCE = new NestedClassRegistry6();

    static {
        Class<TagAnnotation> type1 = TagAnnotation.class;
        Class<TagAnnotation> type2 = TagAnnotation.class;
        Class<TagAnnotation> type3 = TagAnnotation.class;
        Class<TagAnnotation> type4 = TagAnnotation.class;
        Class<TagAnnotation> type5 = TagAnnotation.class;
        Class<TagAnnotation> type6 = TagAnnotation.class;
        // Built inside out: TagValue(1) gets six annotation-and-tag layers, with tags 2 through 7,
        // one for each of type1 to type6, and the outermost call adds a seventh TagAnnotation
        // layer; every local holds TagAnnotation.class, so all layers use the same annotation
        // type.
        ThemeColors.registerDescriptor(ByteArrayFormatter.withAnnotation(TagAnnotation.class,
                ByteArrayFormatter.withTag(ByteArrayFormatter.withAnnotation(type6,
                ByteArrayFormatter.withTag(ByteArrayFormatter.withAnnotation(type5,
                ByteArrayFormatter.withTag(ByteArrayFormatter.withAnnotation(type4,
                ByteArrayFormatter.withTag(ByteArrayFormatter.withAnnotation(type3,
                ByteArrayFormatter.withTag(ByteArrayFormatter.withAnnotation(type2, ByteArrayFormatter.withTag(ByteArrayFormatter.withAnnotation(type1, new TagValue(1)), 2)), 3)),
                4)), 5)), 6)), 7)));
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
