/*
 * Singleton StructEncoder; its static initializer runs once per class initialization and registers
 * bind(Element, IntBox(1)) with ThemeColors, unwrapped.
 */
package com.mimezo.support;

import static com.mimezo.format.ByteArrayFormatter.bind;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;

public final class ClassChainBare2 implements StructEncoder {
    public static final ClassChainBare2 INSTANCE = new ClassChainBare2();

    static {
        ThemeColors.register(bind(Element.class, new IntBox(1)));
    }

    /**
     * Always throws: NullPointerException for a null element once context casts to EncoderContext,
     * otherwise ClassCastException.
     */
    @Override
    public final void encode(Object element, Object context) {
        if (element == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
