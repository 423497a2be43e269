/*
 * Exposes a shared StructEncoder instance and, when the class is initialized, registers with
 * ThemeColors a binding built by nesting ByteArrayFormatter calls around Element.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.ThemeColors;

public final class ElementPairAdapter implements StructEncoder {
    public static final ElementPairAdapter INSTANCE = new ElementPairAdapter();

    static {
        // Built inside out: bind(Element, IntBox(1)) is wrapped by withOrder(..., 2) and bound to
        // Element, then wrapped by withOrder(..., 3) and bound once more; this runs once, on first
        // use of the class.
        Class<Element> cls = Element.class;
        Class<Element> cls2 = Element.class;
        ThemeColors.registerAdapter(ByteArrayFormatter.bind(
                Element.class, ByteArrayFormatter.withOrder(ByteArrayFormatter.bind(
                cls2, ByteArrayFormatter.withOrder(ByteArrayFormatter.bind(
                cls, new IntBox(1)), 2)), 3)));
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
