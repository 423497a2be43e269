/*
 * Exposes a shared StructEncoder instance and, when the class is initialized, registers a binding
 * of Element with ThemeColors.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.ThemeColors;

public final class ElementRootAdapter implements StructEncoder {
    public static final ElementRootAdapter INSTANCE = new ElementRootAdapter();

    static {
        // A single bind of Element to IntBox(1) with no withOrder layer; it runs once, when the
        // class is first initialized.
        Class<Element> cls = Element.class;
        ThemeColors.registerAdapter(ByteArrayFormatter.bind(
                cls, new IntBox(1)));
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
