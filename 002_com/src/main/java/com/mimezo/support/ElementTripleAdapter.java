/*
 * Exposes a shared StructEncoder instance and, when the class is initialized, registers with
 * ThemeColors a binding built by nesting ByteArrayFormatter calls around Element.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.ThemeColors;

public final class ElementTripleAdapter implements StructEncoder {
    public static final ElementTripleAdapter INSTANCE = new ElementTripleAdapter();

    static {
        // Built inside out with four binds of Element: the innermost binds IntBox(1), and each
        // outer layer wraps the one before in withOrder with orders 2, 3 and then 4; this runs
        // once, on class initialization.
        Class<Element> cls = Element.class;
        Class<Element> cls2 = Element.class;
        Class<Element> cls3 = Element.class;
        ThemeColors.registerAdapter(ByteArrayFormatter.bind(
                Element.class, ByteArrayFormatter.withOrder(ByteArrayFormatter.bind(
                cls3, ByteArrayFormatter.withOrder(ByteArrayFormatter.bind(
                cls2, ByteArrayFormatter.withOrder(ByteArrayFormatter.bind(
                cls, new IntBox(1)), 2)), 3)), 4)));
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
