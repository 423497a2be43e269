/*
 * A StructEncoder shared through INSTANCE. When the class is initialized, it registers with
 * ArrayToString a ClassHolder chain with one tagged level, tag 2, ending in ChainLink(1).
 */
package com.mimezo.homecountry;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ArrayToString;

public final class ClassChainBinder1 implements StructEncoder {
    public static final ClassChainBinder1 INSTANCE = new ClassChainBinder1();

    static {
        Class<ClassHolder> cls = ClassHolder.class;
        ArrayToString.register(ArrayToString.chain(ClassHolder.class, ArrayToString.tagged(ArrayToString.chain(cls, new ChainLink(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every call throws. context is cast first; then a null value gets NullPointerException
        // from throw null, and any other value gets ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
