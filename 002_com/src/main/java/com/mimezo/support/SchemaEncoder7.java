/*
 * A single shared encoder that never encodes; on class load it registers with ThemeColors two
 * ByteArrayFormatter wrappers over Element, the inner one around an IntBox of 1, linked by
 * withIndex 2.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.ThemeColors;

public final class SchemaEncoder7 implements StructEncoder {
    public static final SchemaEncoder7 INSTANCE = new SchemaEncoder7();

    static {
        ThemeColors.register(ByteArrayFormatter.wrap(Element.class, ByteArrayFormatter.withIndex(ByteArrayFormatter.wrap(Element.class, new IntBox(1)), 2)));
    }

    // Never encodes: a null source fails after the context cast, anything else is rejected.
    @Override
    public final void encode(Object source, Object context) {
        if (source == null) {
            // This cast runs before the throw, so a non-EncoderContext context fails with
            // ClassCastException rather than NullPointerException.
            EncoderContext ctx = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
