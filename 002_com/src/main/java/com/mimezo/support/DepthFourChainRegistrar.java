/*
 * Singleton StructEncoder whose class initialization builds a four-level Element descriptor chain
 * and passes it to Descriptors.build.
 */
package com.mimezo.support;

import com.mimezo.common.ByteArrayFormatter;
import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.Descriptors;

public final class DepthFourChainRegistrar implements StructEncoder {

    /**
     * Declared above the static block, so this instance exists before the chain is built; both run
     * once, when the class is first initialized.
     */
    public static final DepthFourChainRegistrar INSTANCE = new DepthFourChainRegistrar();

    // Builds the nested Element field descriptors.
    static {
        // Read inside out: FieldTypeInfo(1) is registered for Element, then each outer level wraps
        // the last result with withTag using tags 2, 3 and 4 and registers it again.
        Descriptors.build(
                ByteArrayFormatter.registerTypeInfo(Element.class, ByteArrayFormatter.withTag(
                ByteArrayFormatter.registerTypeInfo(Element.class, ByteArrayFormatter.withTag(
                ByteArrayFormatter.registerTypeInfo(Element.class, ByteArrayFormatter.withTag(
                ByteArrayFormatter.registerTypeInfo(Element.class, new FieldTypeInfo(1)),
                2)), 3)), 4)));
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
