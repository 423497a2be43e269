package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.ThemeColors;

public final class SchemaEncoder4 implements StructEncoder {
    public static final SchemaEncoder4 INSTANCE = new SchemaEncoder4();

    static {
        // Runs once, at class initialization. There is a single Element wrapper around IntBox(1)
        // and no index.
        ThemeColors.register(ByteArrayFormatter.wrap(Element.class, new IntBox(1)));
    }

    // Never encodes: a null source fails after the context cast, anything else is rejected.
    @Override
    public final void encode(Object source, Object context) {
        if (source == null) {
            // A context of the wrong type throws ClassCastException here, before throw null can
            // raise NullPointerException.
            EncoderContext ctx = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
