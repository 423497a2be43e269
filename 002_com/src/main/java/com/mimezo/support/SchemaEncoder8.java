/*
 * A single shared encoder whose encode always throws. Its static block registers with ThemeColors,
 * once per class load, four nested ByteArrayFormatter wrappers over Element, with withIndex 2
 * innermost through 4 outermost, around an IntBox of 1.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.ThemeColors;

public final class SchemaEncoder8 implements StructEncoder {
    public static final SchemaEncoder8 INSTANCE = new SchemaEncoder8();

    static {
        ThemeColors.register(ByteArrayFormatter.wrap(Element.class, ByteArrayFormatter.withIndex(ByteArrayFormatter.wrap(Element.class, ByteArrayFormatter.withIndex(ByteArrayFormatter.wrap(Element.class, ByteArrayFormatter.withIndex(ByteArrayFormatter.wrap(Element.class, new IntBox(1)), 2)), 3)), 4)));
    }

    // Never encodes: a null source fails after the context cast, anything else is rejected.
    @Override
    public final void encode(Object source, Object context) {
        if (source == null) {
            // The cast precedes the throw, so a context of the wrong type yields
            // ClassCastException instead of NullPointerException.
            EncoderContext ctx = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
