/*
 * Singleton StructEncoder; its static initializer runs once per class initialization and registers
 * with ThemeColors an Element binding wrapped four times, with 2 through 5, around bind(Element,
 * IntBox(1)).
 */
package com.mimezo.support;

import static com.mimezo.format.ByteArrayFormatter.bind;
import static com.mimezo.format.ByteArrayFormatter.wrap;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ThemeColors;

public final class ClassChain4 implements StructEncoder {
    public static final ClassChain4 INSTANCE = new ClassChain4();

    static {
        ThemeColors.register(bind(Element.class, wrap(bind(Element.class, wrap(bind(Element.class, wrap(bind(Element.class, wrap(bind(Element.class, new IntBox(1)), 2)), 3)), 4)), 5)));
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
