/*
 * Provides a singleton StructEncoder; loading the class also registers a tag chain for ClassHolder
 * through SchemaChains.
 */
package com.mimezo.homecountry;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.SchemaChains;

public final class ClassChainRegistrarA implements StructEncoder {
    /**
     * Static initializers run in source order, so this instance exists before the chain below is
     * registered.
     */
    public static final ClassChainRegistrarA instance = new ClassChainRegistrarA();

    // Builds the nested tag chain 1..6 over ClassHolder.
    static {
        Class<ClassHolder> innermost = ClassHolder.class;
        Class<ClassHolder> second = ClassHolder.class;
        Class<ClassHolder> third = ClassHolder.class;
        Class<ClassHolder> fourth = ClassHolder.class;
        Class<ClassHolder> fifth = ClassHolder.class;
        // Evaluated inside out: the innermost bind carries FieldTag(1), each enclosing tag call
        // wraps it with 2 through 6, and finish receives the outermost binding.
        SchemaChains.finish(SchemaChains.bind(ClassHolder.class,
                SchemaChains.tag(SchemaChains.bind(fifth, SchemaChains.tag(SchemaChains.bind(fourth, SchemaChains.tag(SchemaChains.bind(third, SchemaChains.tag(SchemaChains.bind(second, SchemaChains.tag(SchemaChains.bind(innermost, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)));
    }

    // Always fails: a null value raises a NullPointerException, any other value a ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // With a null value, a context that is not an EncoderContext raises ClassCastException
            // here rather than the NullPointerException below.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
