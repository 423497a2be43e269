/*
 * Registers a FieldTag descriptor chain with DescriptorRegistry once, when the class initializes,
 * and offers a shared INSTANCE whose encode throws on every call.
 */
package com.mimezo.homecountry;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.DescriptorRegistry;

public final class ClassTokenRegistry3B implements StructEncoder {

    public static final ClassTokenRegistry3B INSTANCE = new ClassTokenRegistry3B();

    static {
        Class<FieldTag> h0 = FieldTag.class;
        Class<FieldTag> h1 = FieldTag.class;
        // Built from the inside out: ChainLink(1) is bound to h0, wrapped with 2, bound to h1,
        // wrapped with 3, then bound to FieldTag.class and registered; h0 and h1 are both
        // FieldTag.class.
        DescriptorRegistry.register(DescriptorRegistry.bind(FieldTag.class,
                DescriptorRegistry.wrap(DescriptorRegistry.bind(h1,
                DescriptorRegistry.wrap(DescriptorRegistry.bind(h0, new ChainLink(1)), 2)), 3)));
    }

    @Override  // com.mimezo.encoding.StructEncoder
    public void encode(Object object, Object encoder_context) {
        // Any non-null value fails the type check; a null value still checks the context's type.
        if (object == null) {
            EncoderContext context = (EncoderContext) encoder_context;
            // throw null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
