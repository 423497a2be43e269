/*
 * Singleton StructEncoder whose class initialization registers one Element descriptor, with no
 * withTag nesting, and passes it to Descriptors.build.
 */
package com.mimezo.support;

import com.mimezo.common.ByteArrayFormatter;
import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.Descriptors;

public final class DepthZeroAltChainRegistrar implements StructEncoder {

    /**
     * Created before the static block runs, since static initializers run in textual order on
     * first class initialization.
     */
    public static final DepthZeroAltChainRegistrar INSTANCE = new DepthZeroAltChainRegistrar();

    // Builds the Element field descriptor.
    static {
        Descriptors.build(ByteArrayFormatter.registerTypeInfo(Element.class, new FieldTypeInfo(1)));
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
