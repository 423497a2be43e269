/*
 * A StructEncoder shared through INSTANCE. When the class is initialized, it registers with
 * ArrayToString a ClassHolder chain with eight tagged levels, tags 9 down to 2 from the outside
 * in, ending in ChainLink(1). Registration runs once, when the class is initialized.
 */
package com.mimezo.homecountry;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.ArrayToString;

public final class ClassChainBinder8 implements StructEncoder {
    public static final ClassChainBinder8 INSTANCE = new ClassChainBinder8();

    static {
        // The eight cls locals and the outermost argument are all ClassHolder.class. The levels
        // differ only in their nesting: each tag is one more than the tag it wraps, from 2 around
        // the innermost chain up to 9.
        Class<ClassHolder> cls = ClassHolder.class;
        Class<ClassHolder> cls2 = ClassHolder.class;
        Class<ClassHolder> cls3 = ClassHolder.class;
        Class<ClassHolder> cls4 = ClassHolder.class;
        Class<ClassHolder> cls5 = ClassHolder.class;
        Class<ClassHolder> cls6 = ClassHolder.class;
        Class<ClassHolder> cls7 = ClassHolder.class;
        Class<ClassHolder> cls8 = ClassHolder.class;
        ArrayToString.register(ArrayToString.chain(ClassHolder.class, ArrayToString.tagged(ArrayToString.chain(cls8, ArrayToString.tagged(ArrayToString.chain(cls7, ArrayToString.tagged(ArrayToString.chain(cls6, ArrayToString.tagged(ArrayToString.chain(cls5, ArrayToString.tagged(ArrayToString.chain(cls4, ArrayToString.tagged(ArrayToString.chain(cls3, ArrayToString.tagged(ArrayToString.chain(cls2, ArrayToString.tagged(ArrayToString.chain(cls, new ChainLink(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every call throws. context is cast first, so a wrong context type ends in
        // ClassCastException; then a null value gets NullPointerException from throw null, and any
        // other value gets ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
