/*
 * Exposes a shared StructEncoder instance and, when the class is initialized, registers with
 * ThemeColors a binding built by nesting ByteArrayFormatter calls around Element.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.ThemeColors;

public final class ElementSingleAdapterAlt implements StructEncoder {
    public static final ElementSingleAdapterAlt INSTANCE = new ElementSingleAdapterAlt();

    static {
        // Inside out: bind(Element, IntBox(1)) is wrapped by withOrder(..., 2) and bound to
        // Element again; this runs once, on class initialization.
        Class<Element> cls = Element.class;
        ThemeColors.registerAdapter(
                ByteArrayFormatter.bind(Element.class, ByteArrayFormatter.withOrder(
                ByteArrayFormatter.bind(cls, new IntBox(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
