package com.mimezo.homecountry;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.SchemaChains;

public final class ClassChainRegistrarB implements StructEncoder {
    public static final ClassChainRegistrarB instance = new ClassChainRegistrarB();

    // Builds the nested tag chain 1..2 over ClassHolder.
    static {
        Class<ClassHolder> innermost = ClassHolder.class;
        // Two levels: FieldTag(1) is bound innermost, with tag 2 around it. finish is applied to
        // the outer binding.
        SchemaChains.finish(SchemaChains.bind(ClassHolder.class, SchemaChains.tag(SchemaChains.bind(innermost, new FieldTag(1)), 2)));
    }

    // Always fails: a null value raises a NullPointerException, any other value a ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // This cast runs first, so a wrong context type gives a ClassCastException rather than
            // a NullPointerException.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
