/*
 * Registers a FieldTag descriptor chain with DescriptorRegistry once, when the class initializes,
 * and offers a shared INSTANCE whose encode throws on every call.
 */
package com.mimezo.homecountry;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.DescriptorRegistry;

public final class ClassTokenRegistry2A implements StructEncoder {

    public static final ClassTokenRegistry2A INSTANCE = new ClassTokenRegistry2A();

    static {
        Class<FieldTag> h0 = FieldTag.class;
        // Built from the inside out: FieldTag is bound to ChainLink(1), wrapped with 2, then bound
        // to FieldTag.class again and registered.
        DescriptorRegistry.register(DescriptorRegistry.bind(FieldTag.class,
                DescriptorRegistry.wrap(DescriptorRegistry.bind(h0, new ChainLink(1)), 2)));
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
